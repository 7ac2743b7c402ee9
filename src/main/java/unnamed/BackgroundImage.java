package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A level's background picture, drawn at the top-left of the bounds it is given.
 */
public final class BackgroundImage {
	public BackgroundImage(String url) {
		try {
			image = Image.createImage(url);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void paint(Graphics g, Bounds bounds) {
		g.drawImage(image, bounds.x, bounds.y, Graphics.LEFT | Graphics.TOP);
	}

	private Image image;
}
