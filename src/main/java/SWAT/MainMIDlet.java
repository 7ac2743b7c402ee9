package SWAT;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import unnamed.GameCanvas;
import unnamed.GameOverScreen;
import unnamed.SplashScreen;

/**
 * The start: makes the GameCanvas once and shows the splash screen, which hands on to the main
 * menu.
 */
public final class MainMIDlet extends MIDlet {
	public MainMIDlet() {
		instance = this;
	}

	public static MainMIDlet getInstance() {
		return instance;
	}

	public GameCanvas getCanvas() {
		return canvas;
	}

	protected void startApp() {
		if (canvas != null) {
			return;
		}
		canvas = new GameCanvas();
		canvas.setScreen(new SplashScreen(canvas, "/env/splash1.png", "/env/splash2.png"));
		Display.getDisplay(this).setCurrent(canvas);
		// SplashScreen.onShow sleeps while it shows its pictures, so it runs off the caller's
		// thread.
		new Thread() {
			public void run() {
				canvas.showCurrent();
			}
		}.start();
	}

	protected void pauseApp() {
	}

	public void destroyApp(boolean unconditional) {
	}

	/**
	 * Hides the current screen, which stops a level's timers, and shows GameOverScreen.
	 */
	public void setGameOver() {
		canvas.hideCurrent();
		canvas.setScreen(new GameOverScreen(canvas));
		canvas.showCurrent();
	}

	private static MainMIDlet instance;

	private GameCanvas canvas;
}
