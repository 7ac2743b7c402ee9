package unnamed;

import SWAT.MainMIDlet;

import com.nokia.mid.ui.DeviceControl;

import java.util.Enumeration;
import java.util.Random;
import java.util.TimerTask;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Base class for all game levels.
 */
public abstract class LevelBase extends TimerTask implements Updatable {
	/** Max concurrent enemies. */
	private static final int FARM_MAX_CONCURRENT = 2;

	/** Kills shown as the level's target. */
	private static final int FARM_KILL_TARGET = 30;

	/** An active enemy: its index in targets, spawn countdown and hit-flash frames. */
	private static final class Spawn {
		/**
		 * enemyIndex points into targets, not into activeEnemies.
		 */
		public int enemyIndex;
		public int spawnDelay;
		public int hitFlash = 0;
	}

	/** Difficulty settings. */
	public Difficulty config;

	public Image hitImage;

	/** All generated enemies. */
	private Vector targets;

	/** Game display area. */
	public Canvas canvas;

	/** Enemies killed this level. */
	private int killCount;

	/** Ammo total shown on the HUD. */
	private int maxAmmo;

	/** Current remaining bullets. */
	private int ammo;

	/** Random source for spawning. */
	private static Random random = new Random();

	/** Set when a spawn was deferred because too many enemies were active; the next kill spawns one. */
	private boolean respawnPending;

	/** Background image drawn behind enemies. */
	public Overlay background;

	/** Player's remaining health, starts at 100. */
	private int health;

	/** Currently active enemies (Spawn entries). */
	private volatile Vector activeEnemies;

	public GameScreen gameScreen;

	/**
	 * health here is the player's; it drops through damage and the HUD shows it as a percentage.
	 */
	public LevelBase(final Canvas canvas, final Difficulty config) {
		targets = new Vector();
		respawnPending = false;
		killCount = 0;
		maxAmmo = 0;
		ammo = 0;
		health = 100;
		activeEnemies = new Vector();
		this.canvas = canvas;
		this.config = config;
	}

	/**
	 * Leaves canvas and config null; spawnEnemy reads config and paintHud reads canvas, so both
	 * must be set before use.
	 */
	public LevelBase() {
		this(null, null);
	}

	public final void paint(final Graphics g) {
		if (background != null) {
			background.paint(g);
		}

		// Each paint call takes one frame off hitFlash, so a hit set to 2 by damage shows for two
		// paints.
		for (int i = 0, size = activeEnemies.size(); i < size; ++i) {
			Spawn spawn = (Spawn) activeEnemies
					.elementAt(i);
			getTarget(spawn.enemyIndex).paint(g);

			if (hitImage != null && spawn.hitFlash > 0) {
				final Enemy enemy = getTarget(spawn.enemyIndex);
				g.drawImage(hitImage, enemy.x, enemy.y, 0);

				spawn.hitFlash--;
			}
		}
	}

	public final void paintHud(final Graphics g) {
		Font font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD,
				Font.SIZE_SMALL);
		g.setFont(font);
		g.setColor(0xFF1010);
		final String killStr = new StringBuffer().append("恐怖分子: ")
				.append(String.valueOf(killCount)).append("/")
				.append(String.valueOf(FARM_KILL_TARGET)).toString();
		final String hpStr = new StringBuffer().append("血: ")
				.append(String.valueOf(health)).append("%").toString();
		final String ammoStr = new StringBuffer().append("子弹: ")
				.append(String.valueOf(ammo)).append("/")
				.append(String.valueOf(maxAmmo)).toString();
		// Health and ammo share a baseline 15 pixels above the bottom; the kill count sits 15
		// pixels from the top.
		final int y = canvas.getHeight() - font.getHeight() - 15;
		g.drawString(killStr, 0, 15, 0);
		g.drawString(hpStr, canvas.getWidth() - font.stringWidth(hpStr), y, 0);
		g.drawString(ammoStr, 0, y, 0);
	}

	public final Enemy getTarget(final int index) {
		return (Enemy) targets.elementAt(index);
	}

	/**
	 * Lowers the player's health by amount and flashes the enemy that dealt it; an enemy not in
	 * targets gets index -1 and flashes nothing. Game over is signalled on every call once health
	 * is at or below zero.
	 */
	public final void damage(final Enemy enemy, final int amount) {
		health -= amount;
		final int index = targets.indexOf(enemy);
		final Enumeration iter = activeEnemies.elements();
		while (iter.hasMoreElements()) {
			final Spawn spawn = (Spawn) iter.nextElement();
			if (spawn.enemyIndex == index) {
				spawn.hitFlash = 2;
			}
		}

		DeviceControl.startVibra(20, 70L);

		if (health <= 0) {
			MainMIDlet.getInstance().setGameOver();
		}
	}

	public final void onKilled(final Enemy enemy) {
		killCount++;
		// Requested once the count reaches the shown target, so the 30th kill triggers it, and
		// every later kill repeats the request.
		if (killCount >= FARM_KILL_TARGET && gameScreen != null) {
			gameScreen.requestNextLevel();
		}
		final int index = targets.indexOf(enemy);
		final Enumeration iter = activeEnemies.elements();
		while (iter.hasMoreElements()) {
			final Spawn spawn = (Spawn) iter.nextElement();
			if (spawn.enemyIndex == index) {
				synchronized (activeEnemies) {
					activeEnemies.removeElement(spawn);
				}
				// The removal frees a slot, so a spawn deferred earlier runs now.
				if (respawnPending) {
					respawnPending = false;
					spawnEnemy();
				}
				// The new enemy may take the freed index; going on would remove it too.
				break;
			}
		}
	}

	public final void setAmmo(final int max, final int current) {
		ammo = current;
		maxAmmo = max;
	}

	/**
	 * Creates the level's enemy sprite sets.
	 */
	public abstract SpriteSet[] createEnemies();

	/**
	 * Target i comes from sets[i]. sets must not be empty, since spawnEnemy divides by the target
	 * count.
	 */
	public final void loadEnemies(final SpriteSet[] sets) {
		targets.removeAllElements();
		for (int i = 0; i < sets.length; i++) {
			Enemy enemy = new Enemy(canvas);
			enemy.load(sets[i]);
			enemy.level = this;
			targets.addElement(enemy);
		}
		spawnEnemy();
	}

	/**
	 * Activate a new random enemy: reset its health and add it to the
	 * active set with a random spawn delay. If too many enemies are
	 * active, the spawn is deferred until the next kill.
	 */
	public final void spawnEnemy() {
		final int total = targets.size();
		final int active = activeEnemies.size();
		// At most two enemies are active; a further request is only remembered and served on the
		// next kill.
		if (active >= FARM_MAX_CONCURRENT) {
			respawnPending = true;
		} else {
			final Spawn spawn = new Spawn();
			boolean found = false;
			int tries = 0;
			int newIndex = 0;
			// There must be more targets than active spawns, or no free index exists and this loop
			// never ends.
			while (!found) {
				found = true;
				// The remainder lies strictly between -total and total, so abs gives 0 to total-1;
				// -13 % 6 is -1, giving index 1.
				newIndex = Math.abs(random.nextInt() % total);
				for (int j = 0; j < active; j++) {
					if (((Spawn) activeEnemies
							.elementAt(j)).enemyIndex == newIndex) {
						found = false;
					}
				}
			}
			Enemy enemy = (Enemy) targets.elementAt(newIndex);
			// A reused enemy starts at full health again.
			enemy.health = 100;
			spawn.enemyIndex = newIndex;
			// The delay ranges from 10 to maxSpawnDelay + 9 ticks; maxSpawnDelay 30 gives 10 to
			// 39, about 1.1 to 4.3 s at 110 ms. It must be positive.
			spawn.spawnDelay = Math.abs(random.nextInt() % config.maxSpawnDelay) + 10;
			activeEnemies.addElement(spawn);
		}
	}

	/**
	 * Applies a shot covering the given area to every active enemy.
	 */
	public final void drawEnemies(int startingX, int startingY, int width, int height, int offset) {
		// Every active enemy gets the same shot area; damage is cut by damageReduction and drops
		// to zero or below when the reduction is at least as large.
		synchronized (activeEnemies) {
			for (int i = 0; i < activeEnemies.size(); i++) {
				getTarget(((Spawn) activeEnemies
						.elementAt(i)).enemyIndex)
						.hit(startingX, startingY, width, height,
								offset - config.damageReduction);
			}
		}
	}
	
	/** Next playable level in the progression, or null if game is over. */
	public LevelBase getNextLevel() {
		return null;
	}

	/**
	 * Find the first active enemy whose spawn delay is still running
	 * (spawnDelay > 0). Returns the index into activeEnemies, or -1 if none.
	 */
	private int findReadyEnemy() {
		final int size = activeEnemies.size();
		for (int j = 0; j < size; j++) {
			final Spawn spawn = (Spawn) activeEnemies
					.elementAt(j);
			if (spawn.spawnDelay > 0) {
				return j;
			}
		}
		return -1;
	}

	/**
	 * Timer tick: runs every active enemy, counts down the pending spawn
	 * delay and spawns enemies as needed.
	 */
	public final void run() {

		// Update all active enemy animations
		final Enumeration iter = activeEnemies.elements();
		while (iter.hasMoreElements()) {
			final Spawn spawn = (Spawn) iter.nextElement();
			getTarget(spawn.enemyIndex).run();
		}

		int i;
		// Only the first pending delay counts down each tick, so delays run one after another;
		// when one expires another enemy spawns, or is deferred if two are active.
		if ((i = findReadyEnemy()) != -1) {

			// Count down the first running spawn delay
			final Spawn spawn = (Spawn) activeEnemies
					.elementAt(i);

			spawn.spawnDelay--;
			if (spawn.spawnDelay <= 0) {
				spawnEnemy();
			}
		} else if (activeEnemies.size() == 0) {

			// No active enemies

			spawnEnemy();
		}

	}

	/** Briefing text lines shown at level start. */
	public abstract String[] getBriefing();
}
