package unnamed;

import SWAT.MainMIDlet;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Represents a brief splash screen that shows two pictures in turn.
 */
public final class SplashScreen implements Screen {
	/**
   * Model & view specifications
   */
	private Image image1, image2; 						    // Images to display
	private Bounds image1Box, image2Box;			    // Dimensions (relative to bounds)
	private Canvas canvas; 						          // Parent canvas
	private boolean isFirstPic = true;			    // True if first or second pic displayed
	public Bounds bounds;				     					    // Bounds of the view relative to canvas

	/**
	 * Constructs splash screen and sets the two pictures to show.
	 */
	public SplashScreen(Canvas aCanvas, String pic1, String pic2) {
		// Set view bounds to cover the entire screen.
		Bounds aBounds = new Bounds(0, 0, aCanvas.getWidth(), aCanvas.getHeight());

		canvas = aCanvas; bounds = aBounds;

		//Try to create
		try {
			image1 = Image.createImage(pic1);
			image2 = Image.createImage(pic2);
		} catch (Exception e) {}
		image1Box = centeredRect(image1, bounds);
		image2Box = centeredRect(image2, bounds);
	}

	/**
	 * Computes the center bounds for a given image and view bounds. Sets a
	 * border given by view bounds. All the co-ordinates given by the Rect
	 * returned are relative to view.
	 * 
	 * @param image specifies which to center the rect.
	 * @param bound specifies what the bound of the rect will be.
	 */
	public final Bounds centeredRect(Image image, Bounds bound) {
		// Each offset is half the spare space. A 176x208 bound and a 100x50 image give (38, 79).
		// An image larger than the bound gives negative offsets.
		final int newX = (bound.width - image.getWidth()) / 2;
		final int newY = (bound.height - image.getHeight()) / 2;

		return new Bounds(newX, newY, image.getWidth(), image.getHeight());
	}

	// Screen interface
	public final void onShow() {
		// Sleeps on the calling thread, so onShow returns only after roughly four seconds.
		canvas.repaint();

		// Delay to show the first image for two seconds.
		try {
			Thread.sleep(2000);
		} catch (Exception e) {   }
		// Flipped before the second repaint so that paint picks the second image.
		isFirstPic = false;
		canvas.repaint();

		// Delay to show the second image for two seconds.
		try {
			Thread.sleep(2000);
		} catch (Exception e) {   }

		// Transition to the main menu.
		MainMIDlet.getInstance().getCanvas().setScreen(
				new MainMenu(canvas, "/env/logo.png"));
		canvas.repaint();
	}

	public final void onHide() {}

	/**
	 * Returning this keeps GameCanvas from switching screens, so keys have no effect here.
	 */
	public final Screen onKeyPressed(int gameAction, int keyCode) {
		return this;
	}

	public final void onKeyReleased(int gameAction, int keyCode) {
	  // Ignore.
	}

	public final void paint(Graphics g) {
		// Draw a black background.
		g.setColor(0);
		g.fillRect(bounds.x, bounds.y, bounds.width, bounds.height);

		if (isFirstPic) {
			// Anchor 0 is top-left, so the box x and y are the top-left corner.
			g.drawImage(image1, image1Box.x, image1Box.y, 0);
		} else {
			g.drawImage(image2, image2Box.x, image2Box.y, 0);
		}
	}
}
