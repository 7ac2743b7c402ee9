package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

/**
 * maxFrame is the magazine size and frame the rounds left. Callers set frame, shotFrames and the
 * drawing fields after construction.
 */
public final class Weapon {
	public Weapon(Canvas canvas, FrameSet animation, int delay,
			int speed, int shots, int duration) {
		this.canvas = canvas;
		setAnimation(animation);
		this.delay = delay;
		this.duration = duration;
		this.speed = speed;
		maxFrame = shots;
	}

	public void setAnimation(FrameSet animation) {
		// Each call replaces the sprite with one looping animation built from all of the frame
		// set's images.
		this.animation = new Sprite(canvas);
		Image[] images = new Image[animation.images.size()];

		animation.images.copyInto(images);
		Animation frame = new Animation(canvas, images, null);

		this.animation.animations.addElement(frame);
	}

	private Canvas canvas;

	public Sprite animation;

	public int speed;

	public int delay;

	public int duration;

	public int maxFrame;

	public int frame;

	public int shotFrames;

	public int width;

	public int height;

	public int centerX;

	public int centerY;
}
