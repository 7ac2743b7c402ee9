package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * A screen that loads its sprites on a thread of its own once shown. Until loading is done keys
 * keep it; after that a key press returns the scene that createScene builds.
 */
public abstract class LoadingScreen implements Screen {
	public LoadingScreen(Canvas canvas) {
		this.canvas = canvas;
	}

	public void init() {
		sprite = new FrameList();
	}

	public abstract void prepareSprites();

	public abstract Screen createScene();

	public void onShow() {
		new Thread() {
			public void run() {
				prepareSprites();
				onFinished();
			}
		}.start();
	}

	public void onFinished() {
		loaded = true;
	}

	public void onHide() {
	}

	public Screen onKeyPressed(int gameAction, int keyCode) {
		return loaded ? createScene() : this;
	}

	public void onKeyReleased(int gameAction, int keyCode) {
	}

	public void paint(Graphics g) {
		g.setColor(0x000000);
		g.fillRect(bounds.x, bounds.y, bounds.width, bounds.height);
	}

	public Canvas canvas;

	public Bounds bounds;

	public FrameList sprite;

	private volatile boolean loaded = false;
}
