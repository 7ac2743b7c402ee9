package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Encapsulates a set of animations and allows consumers to render the entire
 * set in a convenient package.
 *
 */
public final class Sprite implements Layer {
	/**
   * Animation group structure.
   */
	private Image buffer; 		// Double buffer in case current canvas no support.
	public Vector animations;  // Animation set.

	/**
	 * Constructs a Sprite object with no animations.
	 *
	 * @param canvasView the canvas whose size the back buffer takes.
	 */
	public Sprite(Canvas canvasView) {
		animations = new Vector();
		// A back buffer is made only when the platform does not double buffer. Its size is fixed
		// to the canvas size at construction.
		if (!canvasView.isDoubleBuffered()) {
			buffer = Image.createImage(canvasView.getWidth(), canvasView.getHeight());
		}
	}

	/**
	 * Renders all the animations in the Vector to the Graphics object.
	 *
	 * @param g the target Graphics object.
	 */
	public final void paint(Graphics g) {
		Graphics originalG = g;

		// Render to the back buffer if no double buffering exists.
		if (buffer != null) g = buffer.getGraphics();

		// Paint all the animations in the vector in order.
		final int animCount = animations.size();
		for (int i = 0; i < animCount; i++) {
			// Every element must be an Animation, or the cast throws. Later elements are drawn
			// over earlier ones.
			Animation renderRegion = (Animation) animations.elementAt(i);
			renderRegion.paint(g);
		}

		// Draw the buffered images on the Graphics object if it's not identical to the
		// incoming Graphics.
		if (g != originalG) originalG.drawImage(buffer, 0, 0, Graphics.LEFT|Graphics.TOP);
	}
}
