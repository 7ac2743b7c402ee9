package unnamed;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Screen that allows combat of the game. It shows a level and the player for
 * the duration of the screen.
 * <p>
 * After <code>requestNextLevel()</code>, the next key press moves to a
 * MissionCompleteScreen with the next level, or to the WinScreen if there is none.
 */
public final class CombatScreen extends TimerTask implements Screen {
	/**
   * Model and view controls.
   */
	public SoldierManager level;
	private Image fireImage;
	private Canvas canvas;
	private Timer playerTimer, gameTimer;
	public Player player;
	/**
	 * Both counters count 110 ms ticks, so a reload of 10 ticks lasts about 1.1 s.
	 */
	private int reloadTicks = 0, fireTicks = 0;
	private int pendingKey = 0;
	private boolean keyPending = false;
	private int pendingAction = 0;
	public boolean firing = false;
	private boolean nextLevelRequested = false;
	private Font reloadFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD,
																					Font.SIZE_MEDIUM);


	/**
	 * Constructs the combat screen for the given level and starts the game
	 * timer.
	 */
	public CombatScreen(Canvas canvas, SoldierManager level, Bounds bounds) {
		try {
			fireImage = Image.createImage("/Guns/fire.png");
		} catch (IOException e1) {}

		this.canvas = canvas;

		// Prepare level as an animation.
		this.level = level;
		// Only the game timer starts here. The player timer starts through startPlayerTimer.
		startGameTimer();

		// Create player
		player = new Player(canvas);
	}

	/**
	 * Starts the game timer and enables combat in the level.
	 */
	public final void startGameTimer() {
		gameTimer = new Timer();
		// Both tasks share one Timer thread, so the level and this screen never run at the same
		// time.
		gameTimer.schedule(level, 0, 110);
		gameTimer.schedule(this, 0, 110);
	}

	/**
	 * Starts the player timer.
	 */
	public final void startPlayerTimer() {
		playerTimer = new Timer();
		playerTimer.schedule(player, 0, 110);
	}

	public Screen onKeyPressed(int gameAction, int keyCode) {
		// After a next-level request, the next key of any kind leaves the screen. The flag is cleared
		// so this happens only once.
		if (nextLevelRequested) {
			// "Transition" to a new game screen with a fresh level when the next level
			// has been requested.
			nextLevelRequested = false;
			SoldierManager nextLevel = level.nextScene();

			// With no next level the game ends in the win screen.
			if (nextLevel == null)
				return new WinScreen(canvas);
			else
				return new MissionCompleteScreen(canvas, nextLevel);
		} else {
			// The game action and the raw key code are stored together, so run reads them as a
			// pair.
			synchronized (this) {
				pendingAction = gameAction;
				pendingKey = keyCode;
				keyPending = true;
			}

			return this;
		}
	}

	public final void onKeyReleased(int gameAction, int keyCode) {
		// A key stays pending until release, so a held key acts again on every tick.
		keyPending = false;
	}

	public final void onShow() {}

	public final void onHide() {
		playerTimer.cancel();
		gameTimer.cancel();
		gameTimer = playerTimer = null;
	}

	public final void paint(Graphics g) {
		// Paint the changing level content.
		level.paintSoldiers(g);
		// firing toggles each tick, so the flash is drawn on alternate ticks only.
		if (firing && fireTicks > 0 && player.getWeapon().shells > 0 && reloadTicks == 0) {
			// This is the same as offset.y >= 0. A negative offset draws the flash at the player's
			// own y.
			if (player.getWeapon().flashY + player.aimOffset.y >= player.getWeapon().flashY)
				g.drawImage(fireImage, player.getWeapon().flashX + player.aimOffset.x, player.getWeapon().flashY + player.aimOffset.y, 0);
			else
				g.drawImage(fireImage, player.getWeapon().flashX + player.aimOffset.x, player.getWeapon().flashY, 0);
		}
		// Paint the player.
		player.paint(g);

		// Paint the level overlay last so that the other screen overlays display
		// on the level.
		level.paintHud(g);

		if (reloadTicks > 0) {
			// Paint reload indicator.
			g.setFont(reloadFont);
			g.setColor(0xFF0000);
			g.drawString("RELOAD",
										(canvas.getWidth() - reloadFont.stringWidth("RELOAD")) / 2,
										(canvas.getHeight() - reloadFont.getHeight()) / 2,
										0);
		}
	}
	
	/**
	 * Iterates the game.
	 */
	public final void run() {
		if (reloadTicks > 0) {
			reloadTicks--;
			// When the reload ends, the player is restored and the view updated.
			if (reloadTicks == 0) {
				player.reload();
				level.setShells(player.getWeapon().totalShells, player.getWeapon().shells);
			}
		}

		if (fireTicks > 0) {
			fireTicks--;
			// The flash blinks while fireTicks counts down. With a delay of 4, firing is set on
			// the key press, then goes false, true, false, and finally stays false at zero.
			firing = !firing;
			if (fireTicks == 0) {
				firing = false;
				// The shot lands only when canFire takes a round.
				if (player.canFire()) {
					level.shootAt(
							player.position.x, player.position.y,
							player.getWeapon().power);
					level.setShells(player.getWeapon().totalShells, player.getWeapon().shells);
				}
			}
		}

		if (keyPending) {
	 		synchronized(this) {
				// Movement is read only from negative raw codes, and KEY_NUM codes are positive.
				// Arrows move the player 7 px per tick.
				if (pendingKey < 0) {
					// Determine whether player is being moved.
					switch (pendingAction) {
						case Canvas.UP: player.move(0, -7); break;
						case Canvas.DOWN: player.move(0, 7); break;
						case Canvas.LEFT: player.move(-7, 0); break;
						case Canvas.RIGHT: player.move(7, 0); break;
					}
				}

				// Check to see whether to reload or fire.
				switch (pendingKey) {
					case Canvas.KEY_NUM1:
					case Canvas.KEY_NUM3:
						// Firing needs an idle gun and a round loaded.
						if (reloadTicks == 0 && fireTicks == 0 && player.getWeapon().shells > 0) {
							fireTicks = player.getWeapon().shotFrames;
							firing = true;
						} break;
					case Canvas.KEY_NUM4:
					case Canvas.KEY_NUM6:
						// Reloading needs a magazine that is not full.
						if (reloadTicks == 0 && player.getWeapon().shells < player.getWeapon().capacity) reloadTicks = 10;
						break;
					case Canvas.KEY_NUM7:
					case Canvas.KEY_NUM9:
						if (reloadTicks == 0 &&fireTicks == 0) {
							player.nextWeapon();
							level.setShells(player.getWeapon().totalShells, player.getWeapon().shells);
						} break;

				}
			}
		}

		// Repaints on every tick, whether or not anything changed.
		canvas.repaint();
	}

	/**
	 * Requests a move to the next level; a simulated key press makes the
	 * canvas leave this screen.
	 */
	public final void requestNextLevel() {
		// Set before the dispatch, because the dispatch calls onKeyPressed on this thread and that
		// call reads the flag. The canvas must be a GameCanvas.
		nextLevelRequested = true;

		((GameCanvas) canvas).dispatchKeyPressed(Canvas.KEY_NUM5);
	}
}
