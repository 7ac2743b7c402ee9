package unnamed;

import com.nokia.mid.ui.FullCanvas;

import javax.microedition.lcdui.Graphics;

/**
 * Represents the main screen canvas. This is where most rendering should be
 * performed to from game code.
 * <p>
 * Games interface with the GameCanvas by setting a <code>Screen</code>. This
 * <code>Screen</code> will then receive all input and draw itself until the
 * next screen is set.
 */
public final class GameCanvas extends FullCanvas {
	/**
	 * Screen that receives all input and paints the canvas.
	 */
	public Screen currentScreen;

	/**
	 * Sets the current screen and repaints.
	 */
	public final void setScreen(Screen screen) {
		// Neither onShow nor onHide is called here, so callers handle them.
		currentScreen = screen;
		repaint();
	}

	/**
	 * Paints the current screen.
	 */
	public final void paint(Graphics g) {
		// Invoke the current screen's drawing callback.
		if (currentScreen != null) currentScreen.paint(g);
	}

	/**
	 * Hides the current screen.
	 */
	public final void hideCurrent() {
		if (currentScreen != null) currentScreen.onHide();
	}

	/**
	 * Shows the current screen.
	 */
	public final void showCurrent() {
		if (currentScreen != null) currentScreen.onShow();
		repaint();
	}

	/**
	 * Requests that the canvas repaints itself when possible.
	 */
	public final void requestRepaint() {
		repaint();
	}

	/**
	 * Simulates a key press.
	 */
	public final void dispatchKeyPressed(int keyCode) {
		// Runs on the caller's thread, which may be a timer thread.
		keyPressed(keyCode);
	}

	// Input.
	public final void keyPressed(int keyCode) {
		// Update state of the current screen.
		if (currentScreen != null) {
			// Screens receive the game action first and the raw key code second.
			Screen newScreen = currentScreen.onKeyPressed(
												getGameAction(keyCode), keyCode);

			// A screen stays by returning itself. Any other object, even a new instance of the
			// same class, hides this screen, switches to the new one and shows it.
			if (newScreen != currentScreen) {
				currentScreen.onHide();
				setScreen(newScreen);
				showCurrent();
			}
		}

		super.keyPressed(keyCode);
		repaint();
	}

	public final void keyRepeated(int keyCode) {
		// Repeats are not passed on to screens.
		super.keyRepeated(keyCode);
	}

	public final void keyReleased(int keyCode) {
		// Inform the current screen of the release event.
		if (currentScreen != null)
			currentScreen.onKeyReleased(getGameAction(keyCode), keyCode);
	}
}
