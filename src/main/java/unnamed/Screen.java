package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * What GameCanvas drives: the current screen paints the canvas and receives its keys. A key press
 * returns the screen that comes next, or the screen itself to stay.
 */
public interface Screen {
	void paint(Graphics g);

	void onShow();

	void onHide();

	Screen onKeyPressed(int gameAction, int keyCode);

	void onKeyReleased(int gameAction, int keyCode);
}
