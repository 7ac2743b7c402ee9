package unnamed;

import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Animation that renders a set of images from a frames array.
 */
public final class Animation extends TimerTask implements Layer {
	/**
	 * Animation structure.
	 */
	public Image[] frames;   // Frame set images.
	public int[][] frameRegions; // Regions of the frame sets that changes.

	private Canvas view;  // Associated view. Repaints after each frame advancement.

	public int frameIndex; // Index of current frame within frames array.

	private int originX, originY; // Position of the animation.
	private int frameWidth, frameHeight;

	public volatile boolean paused = false;

	/**
	 * Constructs Animation with view, frames, and regions given.
	 *
	 * @param view represents view to perform a repaint() after a frame change.
	 * @param frames represents individual frames of the animation.
	 * @param frameRegions represents regions of the animation that change.
	 */
	public Animation(Canvas view, Image[] frames,
											 int[][] frameRegions) {
		            this.view = view;
								this.frames = frames;
								this.frameRegions = frameRegions;

								// Each frame needs its own region entry, so fewer region rows than
								// frames is rejected. Either array may be null, which skips this
								// check.
								if (frames != null && frameRegions != null &&
										frameRegions.length < frames.length)
											throw new IllegalArgumentException();

								// Determines frame dimensions based on the dimensions
								// of the first frame.
								if (frames != null && frames.length > 0) {
									frameWidth = frames[0].getWidth();
									frameHeight = frames[0].getHeight();
								}
	}

	/**
	 * Iterates to the next frame by one. Does not paint otherwise.
	 *
	 * @param updateView indicates whether view should be updated.
	 */
	public final void advance(boolean updateView) {
		// Wraps after the last frame. With 4 frames the index runs 0, 1, 2, 3, 0. The next index is
		// worked out first, so a paint never reads one past the last frame.
		int next = frameIndex + 1;
		if (next >= frames.length) next = 0;
		frameIndex = next;

		// Repaints only while the view is on screen. serviceRepaints returns only after the
		// pending repaint is processed.
		if (updateView && view != null && view.isShown()) {
			// Repaints the frame area
			view.repaint(originX, originY, frameWidth, frameHeight);
			view.serviceRepaints();
		}
	}

	/**
	 * Paints the current frame on the given Graphics object.
	 */
	public final void paint(Graphics g) {
		if (frameWidth == 0 || frameHeight == 0)
			return;

		// Reads the index once, so an advance from the timer during paint cannot mix two frames.
		final int i = frameIndex;
		if (frameRegions == null || frameRegions[i] == null)
			g.drawImage(frames[i], originX, originY,
					            Graphics.LEFT|Graphics.TOP);
		else {
			final int[] regions = frameRegions[i];
			for (int j = 0; j + 3 <= regions.length; j += 4)
				g.drawImage(frames[i], regions[j], regions[j + 1],
						                Graphics.LEFT | Graphics.TOP);
		}
	}

	/**
	 * Sets the Graphics co-ordinates for the animation start.
	 */
	public final void setPosition(int x, int y) {
		originX = x; originY = y;
	}

	/**
	 * Advances the animation by one frame unless it is paused.
	 */
	public final void run() {
		// Zero size means no usable frames, so nothing advances even when not paused.
		if (frameWidth != 0 && frameHeight != 0) {
			if (paused)
				return;

			advance(true);
		}
	}
}
