package unnamed;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Image;

/**
 * Loads prefix + i + ".png" for first <= i < end, i zero-padded to digits, so ("run", 1, 3, 4)
 * loads run0001.png and run0002.png. A box table needs one row per image.
 */
public final class FrameSet {
	public FrameSet(String prefix, int first, int end, int digits) {
		for (int i = first; i < end; ++i) {
			String number = String.valueOf(i);
			while (number.length() < digits) {
				number = "0" + number;
			}
			try {
				images.addElement(Image.createImage(prefix + number + ".png"));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public Vector images = new Vector();
}
