/*
 * Drives the menus through Phone, which starts the game once per JVM and sends keys through
 * GameCanvas. The tests cover the splash-to-main-menu handover, selection wrapping, the Controls
 * and About text screens, the difficulty menu and its back item, and the level 1 briefing handing
 * over to a loaded ShootingScene. Each test begins from a fresh main menu set by toMainMenu, so no
 * test depends on the screen another one left.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static unnamed.Phone.screen;
import static unnamed.Phone.tap;
import static unnamed.Phone.tapAction;
import static unnamed.Phone.waitFor;

import javax.microedition.lcdui.Canvas;

import org.junit.BeforeClass;
import org.junit.Test;

public class MenuTest {
	@BeforeClass
	public static void start() throws Exception {
		// Later calls return the running canvas without relaunching, so every test in the class
		// shares one game.
		Phone.start();
	}

	@Test
	public void startShowsSplashThenMainMenu() throws Exception {
		assertTrue(Phone.firstScreen instanceof SplashScreen);
		assertTrue(Phone.afterSplash instanceof MainMenu);
	}

	/** New Game, Controls, About, Quit. */
	@Test
	public void upAndDownMoveTheSelectionAndWrap() throws Exception {
		Phone.toMainMenu();
		Screen menu = screen();
		// From index 0, UP wraps to index 3, the last of four items; DOWN then wraps 3 to 0, and
		// another DOWN gives 1, Controls.
		tapAction(Canvas.UP);
		assertEquals(3, Phone.getInt(menu, "selected"));
		tapAction(Canvas.DOWN);
		assertEquals(0, Phone.getInt(menu, "selected"));
		tapAction(Canvas.DOWN);
		assertEquals(1, Phone.getInt(menu, "selected"));
		// Key 1 is expected to leave the same menu object in place, while key 5 acts like FIRE on
		// the selection.
		tap(Canvas.KEY_NUM1);
		assertSame(menu, screen());
		tap(Canvas.KEY_NUM5);
		assertEquals("Game Controls", ((TextScreen) screen()).lines.elementAt(0));
	}

	@Test
	public void controlsAndAboutShowTextAndAnyKeyReturns() throws Exception {
		// One DOWN selects Controls and two select About; key 7 stands for any key that returns to
		// the main menu.
		for (int down = 1; down <= 2; ++down) {
			Phone.toMainMenu();
			for (int i = 0; i < down; ++i) {
				tapAction(Canvas.DOWN);
			}
			tapAction(Canvas.FIRE);
			TextScreen text = (TextScreen) waitFor(TextScreen.class);
			assertEquals(down == 1 ? "Game Controls" : "1st operation: Condition Zero",
					text.lines.elementAt(0));
			tap(Canvas.KEY_NUM7);
			waitFor(MainMenu.class);
		}
	}

	@Test
	public void newGameOpensDifficultyMenuWhoseLastItemGoesBack() throws Exception {
		Phone.toMainMenu();
		tapAction(Canvas.FIRE);
		waitFor(DifficultyMenu.class);
		// UP from the first item wraps to the last, the back item.
		tapAction(Canvas.UP);
		tapAction(Canvas.FIRE);
		waitFor(MainMenu.class);
	}

	@Test
	public void difficultyStartsLevel1BriefingWithItsGame() throws Exception {
		Phone.toMainMenu();
		tapAction(Canvas.FIRE);
		waitFor(DifficultyMenu.class);
		// The second difficulty item is expected to carry powerLoss 5 and spawnRange 30.
		tapAction(Canvas.DOWN);
		tapAction(Canvas.FIRE);
		// The briefing may already have handed over when this runs, so either screen passes.
		assertTrue(screen() instanceof BriefingScreen || screen() instanceof ShootingScene);
		ShootingScene scene = (ShootingScene) waitFor(ShootingScene.class);
		assertSame(Level1.class, scene.soldiers.getClass());
		assertEquals(5, scene.soldiers.game.powerLoss);
		assertEquals(30, scene.soldiers.game.spawnRange);
		scene.onHide();
	}

	@Test
	public void briefingLoadsThenHandsOverToAFullyLoadedScene() throws Exception {
		// The first difficulty; the scene's timers are cancelled, so nothing moves unless the test
		// ticks it.
		ShootingScene scene = Phone.startLevel(0);
		assertSame(scene.soldiers.scene, scene);
		assertEquals(6, ((java.util.Vector) Phone.get(scene.soldiers, "targets")).size());
		assertEquals(1, Phone.active(scene.soldiers).size());
		assertEquals(30, scene.aim.getWeapon().shells);
		assertEquals(30, scene.aim.getWeapon().capacity);
		// shellsMax 360 is twelve times the weapon capacity of 30.
		assertEquals(30, Phone.getInt(scene.soldiers, "shellsLeft"));
		assertEquals(360, Phone.getInt(scene.soldiers, "shellsMax"));
	}
}
