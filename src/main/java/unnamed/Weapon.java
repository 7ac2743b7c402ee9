package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

/**
 * capacity is the magazine size and shells the rounds left. Callers set shells, shotFrames and the
 * drawing fields after construction.
 */
public final class Weapon {
	public Weapon(Canvas canvas, FrameSet animation, int power,
			int speed, int shots, int totalShells) {
		this.canvas = canvas;
		setAnimation(animation);
		this.power = power;
		this.totalShells = totalShells;
		this.speed = speed;
		capacity = shots;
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

	public int power;

	public int totalShells;

	public int capacity;

	public int shells;

	public int shotFrames;

	public int flashX;

	public int flashY;

	public int centerX;

	public int centerY;
}
