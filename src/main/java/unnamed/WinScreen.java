/*
 * Final screen shown when the last level has no next one: three lines in a bold medium font, the
 * second blank, laid out after the font is set.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;

public final class WinScreen extends TextScreen {
	public WinScreen(Canvas canvas) {
		super(canvas);

		lines.addElement("CONGRATULATIONS");
		lines.addElement("");
		lines.addElement("YOU ARE WINNER!");

		font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD,
				Font.SIZE_MEDIUM);
		layoutText();
	}
}
