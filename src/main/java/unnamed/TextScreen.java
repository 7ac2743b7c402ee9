package unnamed;

import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Represents a screen that contains some text. A TextScreen transitions to
 * <code>MainMenu</code> after a key press.
 *
 */
public class TextScreen implements Screen {
	/**
   * Control models.
   */
	public Vector lines;     // Vector of text lines.
	public Canvas canvas; 	 // Current canvas.
	public Font font; // Font of the text.

	/**
	 * Bounds of the text. Determined during construct of view. Held to minimize
	 * calculations.
	 */
	private int textX, textY;
	public int textColor = 0xFFFFFF, backgroundColor = 0x4080;
	private Bounds bounds;                   // Bounds of the view overall.

	/**
	 * Constructs view with no lines and colors defaulted to white on dark
	 * blue.
	 */
	public TextScreen(Canvas canvas) {
		bounds = new Bounds(0, 0, canvas.getWidth(), canvas.getHeight());

		lines = new Vector();
		font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN,
											 Font.SIZE_SMALL);
		this.canvas = canvas;
	}

	/**
	 * Lays out the text lines based on center-sized margins and sets text
	 * coordinates.
	 */
	public final void layoutText() {
		int maxWidth = 0;

		for (Enumeration iter = lines.elements(); iter.hasMoreElements();) {
			final String line = (String) iter.nextElement();
			if (maxWidth < font.stringWidth(line))
				maxWidth = font.stringWidth(line);
		}

		// Centres the widest line. A width of 176 and a widest line of 100 give textX 38. Lines
		// wider than the bounds give a negative x.
		textX = (bounds.width - maxWidth) / 2;
		textY = (bounds.height - font.getHeight() * lines.size()) / 2;
	}

	// Screen interface
	public final void onShow() {}

	public final void onHide() {}

	/**
	 * Any key leaves this screen, and each press builds a new MainMenu.
	 */
	public Screen onKeyPressed(int gameAction, int keyCode) {
		return new MainMenu(canvas, "/env/logo.png");
	}

	public final void onKeyReleased(int gameAction, int keyCode) {}

	public final void paint(Graphics g) {
		// The Graphics object is shared with other painters, so its colour and font are restored
		// at the end.
		final int oldColor = g.getColor();
		final Font oldFont = g.getFont();

		// Draw the background.
		g.setColor(backgroundColor);
		g.fillRect(bounds.x, bounds.y, bounds.width, bounds.height);

		// Draw text lines.
		int i = 0;
		for (Enumeration iter = lines.elements(); iter.hasMoreElements(); i++) {
			final String line = (String) iter.nextElement();
			g.setFont(font);
			g.setColor(textColor);
			// Line i sits i font heights below textY. Anchor 0 means top-left.
			g.drawString(line, textX, textY + i * g.getFont().getHeight(), 0);
		}

		// Restore graphics state.
		g.setColor(oldColor);
		g.setFont(oldFont);
	}
}
