/*
 * Base class for a level's enemies, run as a TimerTask by ShootingScene. Each tick advances every
 * active enemy and counts down the first spawn timer still above zero. Spawning keeps at most two
 * active soldiers, picked at random from the targets list, and sets waitingToSpawn when full so
 * the next kill spawns instead. It also holds the player's health, the kill count that ends the
 * level at 30, and the shell figures for the HUD. Subclasses supply the briefing text, the enemy
 * configs and the next level.
 */
package unnamed;

import SWAT.MainMIDlet;

import java.util.Enumeration;
import java.util.Random;
import java.util.TimerTask;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public abstract class SoldierManager extends TimerTask implements EnemyListener {
	public abstract String[] getBriefingLines();

	public abstract EnemyConfig[] createTargets();

	public SoldierManager() {
		this(null, null);
	}

	public SoldierManager(Canvas canvas, Game game) {
		this.canvas = canvas;
		this.game = game;
	}

	public final void run() {
		int i;

		Enumeration e = activeSoldiers.elements();
		while (e.hasMoreElements()) {
			int soldier = ((ActiveSoldier) e.nextElement()).soldier;
			Enemy enemy = getTarget(soldier);
			enemy.run();
		}

		// Only the first soldier with a timer above zero counts down, so each soldier triggers one
		// spawn and the timers run one after another. Once every active timer is 0, nothing spawns
		// until a kill.
		i = findActiveSoldier();

		// Count down the first waiting soldier and spawn a new one when it runs out
		if (i != -1) {
			ActiveSoldier activeSoldier = (ActiveSoldier) activeSoldiers
					.elementAt(i);

			if (--activeSoldier.timer <= 0) {
				spawnSoldier();
			}
		} else {
			// Spawn when there are no active soldiers at all
			if (activeSoldiers.size() == 0) {
				spawnSoldier();
			}
		}
	}

	public final void paintSoldiers(Graphics g) {
		// Render background
		if (background != null) {
			background.paint(g);
		}

		int size = activeSoldiers.size();

		for (int i = 0; i < size; ++i) {
			ActiveSoldier activeSoldier = (ActiveSoldier) activeSoldiers
					.elementAt(i);
			Enemy enemy = getTarget(activeSoldier.soldier);
			enemy.paint(g);

			// Hit flash
			if (hitImage != null && activeSoldier.flash > 0)
			{
				// The flash is drawn at the enemy's flashX/flashY and lasts as many paints
				// as flash holds, 2 after a hit.
				g.drawImage(hitImage, enemy.flashX, enemy.flashY, 0);

				--activeSoldier.flash;
			}
		}
	}

	public final void paintHud(Graphics g) {
		Font hudFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN,
				Font.SIZE_SMALL);

		g.setFont(hudFont);
		g.setColor(0xFF1010);

		// HUD content
		String hudKills = "Soldiers: "
				+ String.valueOf(soldiersKilled) + "/"
				+ String.valueOf(30);
		String hudHealth = "Health: " + String.valueOf(health) + "%";
		String hudShells = "Shells: " + String.valueOf(shellsLeft) + "/"
				+ String.valueOf(shellsMax);
		// The HUD lines sit 16 pixels in from the top and bottom of a fixed 160-high screen, with
		// health right-aligned on a 128-wide one.
		int hudY = 160 - hudFont.getHeight()
				- 16;

		// Render HUD
		g.drawString(hudKills, 0, 16, 0);
		g.drawString(hudHealth, 128
				- hudFont.stringWidth(hudHealth), hudY, 0);
		g.drawString(hudShells, 0, hudY, 0);
	}

	public final Enemy getTarget(int index) {
		return (Enemy) targets.elementAt(index);
	}

	public final void damage(Enemy soldier, int damage) {
		// Lowers the player's health, marks the matching active entry to flash, vibrates for 70 ms
		// and ends the game at 0 or below. An enemy not in targets gives index -1, so no entry
		// flashes.
		health -= damage;

		int index = targets.indexOf(soldier);
		for (Enumeration e = activeSoldiers.elements(); e
				.hasMoreElements();) {
			ActiveSoldier activeSoldier = (ActiveSoldier) e.nextElement();
			if (activeSoldier.soldier == index) {
				activeSoldier.flash = 2;
			}
		}

		MainMIDlet instance = MainMIDlet.getInstance();
		Display disp = Display.getDisplay(instance);
		disp.vibrate(70);

		if (health <= 0) {
			instance.setGameOver();
		}
	}

	public final void killSoldier(Enemy soldier) {
		// Every kill from the 30th on calls requestExit, and nothing happens if the scene has not
		// been set.
		++soldiersKilled;

		// Enable exit when enough soldiers are dead
		if (soldiersKilled >= 30 &&
				scene != null) {
			scene.requestExit();
		}

		// Remove soldier from active queue
		int index = targets.indexOf(soldier);
		for (Enumeration e = activeSoldiers.elements(); e
				.hasMoreElements();) {
			ActiveSoldier activeSoldier = (ActiveSoldier) e.nextElement();
			if (activeSoldier.soldier == index) {
				synchronized (activeSoldiers) {
					activeSoldiers.removeElement(activeSoldier);
				}

				// Spawn new soldier if there's already something waiting for it
				if (waitingToSpawn) {
					waitingToSpawn = false;
					spawnSoldier();
				}
				// The new soldier may take the freed index; going on would remove it too.
				break;
			}
		}
	}

	public final void setShells(int shellsMax, int shellsLeft) {
		this.shellsLeft = shellsLeft;
		this.shellsMax = shellsMax;
	}

	public final void setTargets(EnemyConfig[] enemyConfig) {
		// Replaces the enemies but keeps the existing active entries, then spawns one soldier;
		// each enemy reports back through its listener.
		targets.removeAllElements();

		for (int i = 0; i < enemyConfig.length; ++i) {
			Enemy enemy = new Enemy(canvas);
			enemy.configure(enemyConfig[i]);
			enemy.listener = this;

			targets.addElement(enemy);
		}

		spawnSoldier();
	}

	public final void spawnSoldier() {
		int soldier;
		boolean foundNew = false;
		int size = targets.size();
		ActiveSoldier activeSoldier;

		// Wait if there's too many active soldiers
		int activeSize = activeSoldiers.size();
		// With two soldiers active, the request is deferred; killSoldier spawns it after the next
		// removal.
		if (activeSize >= 2) {
			waitingToSpawn = true;
			return;
		}

		activeSoldier = new ActiveSoldier();

		// Find unused soldier
		soldier = 0;
		// targets must hold more enemies than are active, otherwise no free index exists and this
		// loop never ends; an empty list fails on the modulo.
		while (!foundNew) {
			foundNew = true;
			// The remainder lies between -(size-1) and size-1, so its absolute value is a valid
			// index; with 5 targets, it is 0 to 4.
			soldier = Math.abs(random.nextInt() % size);

			for (int i = 0; i < activeSize; ++i) {
				if (((ActiveSoldier) activeSoldiers.elementAt(i)).soldier == soldier) {
					foundNew = false;
				}
			}
		}

		// Reset soldier
		Enemy enemy = (Enemy) targets.elementAt(soldier);
		enemy.health = 100;

		// Create active soldier
		activeSoldier.soldier = soldier;
		// The delay is 10 to spawnRange + 9 ticks; with spawnRange 20 that is 10 to 29 ticks,
		// about 1.1 to 3.2 seconds at 110 ms.
		activeSoldier.timer = Math.abs(random.nextInt() % game.spawnRange) + 10;
		activeSoldiers.addElement(activeSoldier);
	}

	public final void shootAt(int x, int y, int power) {
		Enemy target;
		ActiveSoldier activeSoldier;

		synchronized (activeSoldiers) {
			for (int i = 0; i < activeSoldiers.size(); ++i) {
				activeSoldier = (ActiveSoldier) activeSoldiers.elementAt(i);
				target = getTarget(activeSoldier.soldier);
				// Every active enemy tests the hit with the weapon power minus game.powerLoss, so
				// overlapping enemies each get the test.
				target.checkHit(x, y, power - game.powerLoss);
			}
		}
	}

	/**
	 * Returning null makes ShootingScene show WinScreen; subclasses return the following level.
	 */
	public SoldierManager nextScene() {
		return null;
	}

	/**
	 * Returns the index of the first entry whose timer is still above zero, or -1.
	 */
	private int findActiveSoldier() {
		int size = activeSoldiers.size();

		for (int i = 0; i < size; ++i) {
			ActiveSoldier activeSoldier = (ActiveSoldier) activeSoldiers
					.elementAt(i);

			if (activeSoldier.timer > 0) {
				return i;
			}
		}

		return -1;
	}

	public Image hitImage;

	public Layer background;

	public Canvas canvas;

	public Game game;

	public ShootingScene scene;

	/**
	 * Player health in percent as shown on the HUD; damage ends the game at 0 or below.
	 */
	private int health = 100;

	private Vector targets = new Vector();

	/**
	 * At most two entries, each pointing at a distinct index in targets.
	 */
	private volatile Vector activeSoldiers = new Vector();

	/**
	 * Set when a spawn was refused because two soldiers were active.
	 */
	private boolean waitingToSpawn = false;

	private static Random random = new Random();

	private int soldiersKilled = 0;

	private int shellsMax = 0;

	private int shellsLeft = 0;
}
