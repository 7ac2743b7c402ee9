package unnamed;

import java.util.Vector;

/**
 * The frame sets a loading screen has loaded, in the order added.
 */
public final class FrameList {
	public void addFrame(FrameSet frameSet) {
		frames.addElement(frameSet);
	}

	public Object getFrame(int index) {
		return frames.elementAt(index);
	}

	private Vector frames = new Vector();
}
