package unnamed;

import static org.junit.Assert.assertTrue;

import SWAT.MainMIDlet;

import java.lang.reflect.Field;
import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;

import org.microemu.app.Headless;

/**
 * Starts the game once per test JVM in MicroEmulator's headless phone and presses its keys through
 * GameCanvas, as the phone does.
 */
final class Phone {
	static Screen firstScreen;

	static Screen afterSplash;

	static synchronized GameCanvas start() throws Exception {
		if (firstScreen == null) {
			Headless.main(new String[] {"--rms", "memory", "--resizableDevice", "128", "160",
					"--appclassloader", "system", "SWAT.MainMIDlet"});
			long end = System.currentTimeMillis() + 10000;
			while (firstScreen == null && System.currentTimeMillis() < end) {
				MainMIDlet midlet = MainMIDlet.getInstance();
				if (midlet != null && midlet.getCanvas() != null) {
					firstScreen = midlet.getCanvas().currentScreen;
				}
				Thread.sleep(5);
			}
			afterSplash = waitFor(MainMenu.class);
		}
		return canvas();
	}

	static GameCanvas canvas() {
		return MainMIDlet.getInstance().getCanvas();
	}

	static Screen screen() {
		return canvas().currentScreen;
	}

	/** Shows a new main menu, as a text screen does on any key. */
	static void toMainMenu() {
		canvas().setScreen(new MainMenu(canvas(), "/env/logo.png"));
	}

	static void press(int keyCode) {
		canvas().dispatchKeyPressed(keyCode);
	}

	static void release(int keyCode) {
		canvas().keyReleased(keyCode);
	}

	static void tap(int keyCode) {
		press(keyCode);
		release(keyCode);
	}

	static void tapAction(int gameAction) {
		tap(canvas().getKeyCode(gameAction));
	}

	static Screen waitFor(Class type) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (!type.isInstance(screen()) && System.currentTimeMillis() < end) {
			Thread.sleep(10);
		}
		assertTrue("expected " + type.getName() + ", have " + screen(), type.isInstance(screen()));
		return screen();
	}

	/**
	 * From the main menu: New Game, the difficulty item `down` steps below the first, then waits
	 * for the briefing to hand over. The scene's timers are stopped so that the test ticks it.
	 */
	static ShootingScene startLevel(int down) throws Exception {
		toMainMenu();
		tapAction(Canvas.FIRE);
		waitFor(DifficultyMenu.class);
		for (int i = 0; i < down; ++i) {
			tapAction(Canvas.DOWN);
		}
		tapAction(Canvas.FIRE);
		return freeze((ShootingScene) waitFor(ShootingScene.class));
	}

	static ShootingScene freeze(ShootingScene scene) throws Exception {
		((Timer) get(scene, "soldierTimer")).cancel();
		((Timer) get(scene, "playerTimer")).cancel();
		return scene;
	}

	/** One 110 ms tick, in the order the scene's timer runs its two tasks. */
	static void tick(ShootingScene scene, int ticks) {
		for (int i = 0; i < ticks; ++i) {
			scene.soldiers.run();
			scene.run();
		}
	}

	static Object get(Object object, String name) throws Exception {
		for (Class c = object.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field field = c.getDeclaredField(name);
				field.setAccessible(true);
				return field.get(object);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		throw new NoSuchFieldException(name);
	}

	static int getInt(Object object, String name) throws Exception {
		return ((Integer) get(object, name)).intValue();
	}

	/** The enemies that SoldierManager has active, in its order. */
	static Vector active(SoldierManager level) throws Exception {
		Vector enemies = new Vector();
		Vector active = (Vector) get(level, "activeSoldiers");
		for (int i = 0; i < active.size(); ++i) {
			enemies.addElement(level.getTarget(((ActiveSoldier) active.elementAt(i)).soldier));
		}
		return enemies;
	}

	private Phone() {
	}
}
