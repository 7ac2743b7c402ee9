/*
 * Plays levels by hand: Phone.startLevel cancels the scene's timers and Phone.tick runs one
 * soldier step and then one scene step, so each test sets the exact number of ticks. The tests
 * cover moving the sight, firing, reloading, wounding and killing an enemy, the cap on active
 * soldiers, level changes on the 30th kill, enemy fire ending the game, and Animation drawing a
 * frame at each region. Key presses only mark keys; their effect shows on the next tick.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static unnamed.Phone.getInt;
import static unnamed.Phone.press;
import static unnamed.Phone.release;
import static unnamed.Phone.screen;
import static unnamed.Phone.tick;
import static unnamed.Phone.waitFor;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

public class PlayTest {
	@BeforeClass
	public static void start() throws Exception {
		Phone.start();
	}

	@Test
	public void heldArrowMovesTheSightSevenPixelsATickUntilTheEdge() throws Exception {
		// The sight starts at x 60: one tick of a held LEFT moves it 7 to 53 and the offset to -7.
		ShootingScene scene = Phone.startLevel(0);
		int left = Phone.canvas().getKeyCode(Canvas.LEFT);
		press(left);
		tick(scene, 1);
		assertEquals(53, scene.aim.position.x);
		assertEquals(-7, scene.aim.aimOffset.x);
		// Seven more ticks reach 4 and -56; the next step would give -3, which Player.move
		// refuses, so the last thirteen ticks change nothing.
		tick(scene, 20);
		assertEquals(4, scene.aim.position.x);
		assertEquals(-56, scene.aim.aimOffset.x);
		release(left);
		// A press released before the tick is expected to move the sight once, from y 86 up 7 to
		// 79.
		press(Phone.canvas().getKeyCode(Canvas.UP));
		release(Phone.canvas().getKeyCode(Canvas.UP));
		tick(scene, 1);
		assertEquals(79, scene.aim.position.y);
	}

	@Test
	public void oneFiresOneRoundOnlyWhenLoadedAndIdle() throws Exception {
		ShootingScene scene = Phone.startLevel(0);
		Weapon weapon = scene.aim.getWeapon();
		// The first tick starts a shot with burstTicks 2; the second, with the key still held,
		// only counts down to 1, so holding does not start another shot.
		press(Canvas.KEY_NUM1);
		tick(scene, 1);
		assertEquals(2, getInt(scene, "burstTicks"));
		tick(scene, 1);
		// Still held, but a shot is running.
		assertEquals(1, getInt(scene, "burstTicks"));
		// After the third tick one round is spent, and the level's shellsLeft matches the weapon.
		release(Canvas.KEY_NUM1);
		tick(scene, 1);
		assertEquals(29, weapon.shells);
		assertEquals(29, getInt(scene.soldiers, "shellsLeft"));

		// Neither key 4 nor key 3 is expected to start a shot here.
		press(Canvas.KEY_NUM4);
		tick(scene, 1);
		release(Canvas.KEY_NUM4);
		press(Canvas.KEY_NUM3);
		tick(scene, 1);
		release(Canvas.KEY_NUM3);
		assertEquals(0, getInt(scene, "burstTicks"));

		// After nine more ticks the weapon is emptied by hand, and key 1 is expected to start no
		// shot.
		tick(scene, 9);
		weapon.shells = 0;
		press(Canvas.KEY_NUM1);
		tick(scene, 1);
		release(Canvas.KEY_NUM1);
		assertEquals(0, getInt(scene, "burstTicks"));
	}

	@Test
	public void fourReloadsOnlyAWeaponThatIsNotFull() throws Exception {
		ShootingScene scene = Phone.startLevel(0);
		Weapon weapon = scene.aim.getWeapon();
		// Key 4 on a full weapon starts no reload.
		press(Canvas.KEY_NUM4);
		tick(scene, 1);
		release(Canvas.KEY_NUM4);
		assertEquals(0, getInt(scene, "reloadTicks"));

		// At 12 shells key 6 starts a 10-tick reload: shells stay 12 through nine ticks and reach
		// 30 on the tenth.
		weapon.shells = 12;
		press(Canvas.KEY_NUM6);
		tick(scene, 1);
		release(Canvas.KEY_NUM6);
		assertEquals(10, getInt(scene, "reloadTicks"));
		tick(scene, 9);
		assertEquals(12, weapon.shells);
		tick(scene, 1);
		assertEquals(30, weapon.shells);
		assertEquals(30, getInt(scene.soldiers, "shellsLeft"));
	}

	/** Medium difficulty: each shot of power 30 takes 30 - 5 off the enemy's health. */
	@Test
	public void shotsUnderTheSightWoundThenKillTheEnemy() throws Exception {
		ShootingScene scene = Phone.startLevel(1);
		// The kill may respawn the same enemy at once, so its entry, not the enemy, must go.
		Vector active = (Vector) Phone.get(scene.soldiers, "activeSoldiers");
		ActiveSoldier entry = (ActiveSoldier) active.elementAt(0);
		Enemy enemy = scene.soldiers.getTarget(entry.soldier);
		// Waits up to 100 ticks for the moving frames, then puts the sight at the current region's
		// corner plus (8, 16).
		for (int i = 0; i < 100 && enemy.getCurrent() != enemy.getMoving(); ++i) {
			tick(scene, 1);
		}
		assertSame(enemy.getMoving(), enemy.getCurrent());
		Animation animation = (Animation) enemy.getCurrent().animations.elementAt(0);
		scene.aim.position.x = animation.frameRegions[animation.frameIndex][0] + 8;
		scene.aim.position.y = animation.frameRegions[animation.frameIndex][1] + 16;

		// Four shots take health from 100 to 75, 50, 25 and 0.
		for (int health = 75; health >= 0; health -= 25) {
			fire(scene);
			assertEquals(health, enemy.health);
		}
		// At 0 health the enemy still moves; only the fifth shot switches it to its dying frames.
		tick(scene, 1);
		assertSame(enemy.getMoving(), enemy.getCurrent());
		fire(scene);
		tick(scene, 1);
		assertSame(enemy.getDying(), enemy.getCurrent());

		// Up to 50 ticks for the death to end and its entry to leave; the kill is counted by both
		// the level and the enemy.
		for (int i = 0; i < 50 && active.contains(entry); ++i) {
			tick(scene, 1);
		}
		assertFalse(active.contains(entry));
		assertEquals(1, getInt(scene.soldiers, "soldiersKilled"));
		assertEquals(1, enemy.kills);
	}

	@Test
	public void atMostTwoSoldiersAreActiveAndASpawnAtTheCapWaitsForAKill() throws Exception {
		// One soldier is active at start; two spawns reach the cap of two, so the second waits.
		SoldierManager level = Phone.startLevel(0).soldiers;
		assertEquals(1, Phone.active(level).size());
		level.spawnSoldier();
		level.spawnSoldier();
		Vector active = Phone.active(level);
		assertEquals(2, active.size());
		// The first kill is expected to let the waiting spawn in, keeping two active; only the
		// second kill drops to one.
		level.killSoldier((Enemy) active.elementAt(0));
		assertEquals(2, Phone.active(level).size());
		level.killSoldier((Enemy) Phone.active(level).elementAt(0));
		assertEquals(1, Phone.active(level).size());
	}

	@Test
	public void the30thKillEndsEachLevelUntilTheWinScreen() throws Exception {
		ShootingScene scene = Phone.startLevel(0);
		Class[] next = {Level2Scene.class, Level3.class};
		for (int level = 0; level < 3; ++level) {
			// Twenty-nine kills keep the scene on screen; the 30th ends the level.
			for (int kill = 1; kill < 30; ++kill) {
				scene.soldiers.killSoldier(scene.soldiers.getTarget(0));
			}
			assertSame(scene, screen());
			scene.soldiers.killSoldier(scene.soldiers.getTarget(0));
			if (level == 2) {
				break;
			}
			// Key 0 leaves the mission screen; the next scene is frozen too, so its timers cannot
			// race the test.
			waitFor(MissionCompleteScreen.class);
			Phone.tap(Canvas.KEY_NUM0);
			scene = Phone.freeze((ShootingScene) waitFor(ShootingScene.class));
			assertSame(next[level], scene.soldiers.getClass());
		}
		// After the third level's 30th kill comes the win screen, and key 0 returns to the main
		// menu.
		waitFor(WinScreen.class);
		Phone.tap(Canvas.KEY_NUM0);
		waitFor(MainMenu.class);
	}

	@Test
	public void enemyShotsEndTheGameAtZeroHealth() throws Exception {
		// The third difficulty; up to 3000 ticks for the first hit on the player, then up to 30000
		// until the game-over screen replaces the scene.
		ShootingScene scene = Phone.startLevel(2);
		for (int i = 0; i < 3000 && getInt(scene.soldiers, "health") == 100; ++i) {
			tick(scene, 1);
		}
		assertTrue(getInt(scene.soldiers, "health") < 100);
		assertSame(scene, screen());
		for (int i = 0; i < 30000 && screen() == scene; ++i) {
			tick(scene, 1);
		}
		assertTrue(screen() instanceof GameOverScreen);
		assertTrue(getInt(scene.soldiers, "health") <= 0);
		Phone.tap(Canvas.KEY_NUM0);
		waitFor(MainMenu.class);
	}

	/** A region row with two groups of four draws the frame at each group's corner. */
	@Test
	public void aFrameIsDrawnAtEveryRegionOfItsRow() throws Exception {
		// A one-pixel red frame; the region row holds two groups of four, with corners (2, 3) and
		// (7, 8), and the pixel at (7, 8) shows the second group was drawn.
		Image frame = Image.createRGBImage(new int[] {0xFFFF0000}, 1, 1, true);
		// A null view is accepted, since paint never touches it.
		Animation animation = new Animation(null, new Image[] {frame},
				new int[][] {{2, 3, 3, 4, 7, 8, 8, 9}});
		Image target = Image.createImage(10, 10);
		animation.paint(target.getGraphics());
		int[] rgb = new int[1];
		target.getRGB(rgb, 0, 1, 7, 8, 1, 1);
		assertEquals(0xFF0000, rgb[0] & 0xFFFFFF);
	}

	/** Press and release 1; the shot lands two ticks later. */
	private static void fire(ShootingScene scene) {
		// One tick with key 1 held, then two more so the shot lands.
		press(Canvas.KEY_NUM1);
		tick(scene, 1);
		release(Canvas.KEY_NUM1);
		tick(scene, 2);
	}
}
