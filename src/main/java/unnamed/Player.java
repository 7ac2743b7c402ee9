package unnamed;

import java.io.IOException;
import java.util.TimerTask;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The player's weapons and sight. position is the aim point; aimOffset is how far the sight has
 * moved from its start, and the weapon is drawn moved by the same amount. Each run advances the
 * current weapon's animation by one frame.
 */
public final class Player extends TimerTask {
	public Player(Canvas canvas) {
		this.canvas = canvas;
	}

	/**
	 * The first weapon added is the current one.
	 */
	public void addWeapon(Weapon weapon) {
		weapons.addElement(weapon);
	}

	public Weapon getWeapon() {
		return (Weapon) weapons.elementAt(current);
	}

	public void nextWeapon() {
		current = (current + 1) % weapons.size();
	}

	/**
	 * Loads the sight, which is drawn centred on position.
	 */
	public void addSprite(String url, Bounds position) {
		try {
			sight = Image.createImage(url);
		} catch (IOException e) {
			e.printStackTrace();
		}
		this.position = position;
	}

	public void reload() {
		getWeapon().shells = getWeapon().capacity;
	}

	/**
	 * Takes one round and answers true, or answers false when none is left.
	 */
	public boolean canFire() {
		if (getWeapon().shells <= 0) {
			return false;
		}
		--getWeapon().shells;
		return true;
	}

	/**
	 * The aim point stays put when the move would take it off the canvas.
	 */
	public void move(int dx, int dy) {
		int x = position.x + dx;
		int y = position.y + dy;
		if (x < 0 || y < 0 || x >= canvas.getWidth() || y >= canvas.getHeight()) {
			return;
		}
		position.x = x;
		position.y = y;
		aimOffset.x += dx;
		aimOffset.y += dy;
	}

	public void paint(Graphics g) {
		Weapon weapon = getWeapon();
		((Animation) weapon.animation.animations.elementAt(0)).setPosition(
				weapon.centerX + aimOffset.x, weapon.centerY + aimOffset.y);
		weapon.animation.paint(g);

		g.drawImage(sight, position.x, position.y, Graphics.HCENTER | Graphics.VCENTER);
	}

	public void run() {
		((Animation) getWeapon().animation.animations.elementAt(0)).run();
	}

	public Bounds position;

	public Bounds aimOffset = new Bounds(0, 0, 0, 0);

	private Canvas canvas;

	private Vector weapons = new Vector();

	private int current = 0;

	private Image sight;
}
