package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Something that paints itself, such as a level's background or a sprite.
 */
public interface Layer {
	void paint(Graphics g);
}
