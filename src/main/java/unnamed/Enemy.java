/*
 * Animates one enemy as a timer task that moves through up to four sequences held in an array.
 * Idle plays to its last frame, then moving runs until a hit is registered. Dying then plays out,
 * calls the listener's killSoldier, counts a kill and starts over at idle. While moving, the
 * listener is asked at random to deal damage, and checkHit samples the current frame's pixels near
 * a point to lower health and mark the hit. configure or setSequences must run first, since run
 * and checkHit dereference the current sequence.
 */
package unnamed;

import java.util.Random;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Enemy target; a timer task that advances its current animation
 * sequence on every tick.
 */
public final class Enemy extends TimerTask {
	private Canvas canvas;

	private int frameIndex = 0;

	/**
	 * Slots are 0 idle, 1 moving, 2 dying and 3 shooting, and frameIndex picks the current one;
	 * run only ever moves frameIndex from 0 through 2 and back to 0.
	 */
	private Sprite[] sequences = new Sprite[4];

	private static Random random = new Random();

	public EnemyListener listener;

	public int kills = 0;

	private boolean hit = false;

	public Enemy(Canvas canvas) {
		this.canvas = canvas;
	}

	/**
	 * A null frame set yields null, so that sequence slot stays empty; otherwise one Sprite is
	 * built holding a single Animation over the set's images.
	 */
	public Sprite createSequence(FrameSet frameSet, 
			int[][] boxes) {
		if (frameSet == null)
			return null;
		Image[] images = new Image[frameSet.images.size()];
		frameSet.images.copyInto(images);
		Sprite result = new Sprite(canvas);
		result.animations.addElement(new Animation(canvas, images,
				boxes));
		return result;
	}

	public void setSequences(FrameSet idle, 
			int[][] idleBoxes, FrameSet moving, int[][] movingBoxes,
			FrameSet dying, int[][] dyingBoxes, FrameSet shooting,
			int[][] shootingBoxes) {

		scaleBoxes(dyingBoxes);
		scaleBoxes(shootingBoxes);
		scaleBoxes(movingBoxes);
		scaleBoxes(idleBoxes);
		setIdle(createSequence(idle, idleBoxes));
		setMoving(createSequence(moving, movingBoxes));
		setDying(createSequence(dying, dyingBoxes));
		setShooting(createSequence(shooting, shootingBoxes));
		frameIndex = 0;
	}

	/**
	 * Scales each non-null box in place, so passing the same arrays again scales them again. For
	 * example, {33, 115, 47, 153} becomes {24, 88, 34, 115}: x values are multiplied by 8/11 and
	 * truncated, and y values by the second factor, truncated, plus 4.
	 */
	private void scaleBoxes(int[][] boxes) {
		if (boxes == null)
			return;
		float x = 8f / 11f;
		float y = 0.7307692f;
		for (int i = 0; i < boxes.length; i++) {
			int[] box = boxes[i];
			if (box == null)
				continue;
			box[0] *= x;
			box[2] *= x;
			box[1] = (int) (box[1] * y) + 4;
			box[3] = (int) (box[3] * y) + 4;
		}
	}

	public void configure(EnemyConfig config) {
		flashX = config.offsetX;
		flashY = config.offsetY;
		setSequences(config.idle, config.idleBoxes, config.moving,
			config.movingBoxes, config.dying, config.dyingBoxes,
			config.shooting, config.shootingBoxes);
	}

	public Sprite getCurrent() {
		return sequences[frameIndex];
	}

	public Sprite getIdle() {
		return sequences[0];
	}

	public void setIdle(Sprite idle) {
		sequences[0] = idle;
	}

	public Sprite getDying() {
		return sequences[2];
	}

	public void setDying(Sprite dying) {
		sequences[2] = dying;
	}

	public Sprite getMoving() {
		return sequences[1];
	}

	public void setMoving(Sprite moving) {
		sequences[1] = moving;
	}

	public void setShooting(Sprite shooting) {
		sequences[3] = shooting;
	}
	
	public int health = 100;

	private static int[][] offsets = new int[][] { 
		{-1, -1}, {1, 1}, {1, 0}, {0, 1}, {-1, 0}, {0, -1}, {-1, 1}, {1, -1}, {0, 0},
		{-2, -2}, {2, 2}, {2, -2}, {-2, 2}
	};
	
	/**
	 * Tests up to 13 points from offsets around (x, y), and only those inside the current frame.
	 * The first point with a nonzero alpha byte ends the call. With health 100 and power 40, three
	 * such calls take health to -20 and the fourth sets hit.
	 */
	public void checkHit(int x, int y, int power) {
		if (hit) {
			return;
		}
		Animation animation = (Animation) getCurrent().animations.elementAt(0);
		Image image = animation.frames[animation.frameIndex];
		int rgb[] = new int[1];
		int ox = animation.frameRegions[animation.frameIndex][0];
		int oy = animation.frameRegions[animation.frameIndex][1];
		int right = ox + image.getWidth();
		int bottom = oy + image.getHeight();
		
		for (int i = 0; i < offsets.length; i++) {
			int lx = x + offsets[i][0];
			int ly = y + offsets[i][1];
			if (lx < ox || lx >= right || ly < oy || ly >= bottom) {
				continue;
			}
			image.getRGB(rgb, 0, 1, lx - ox, ly - oy, 1, 1);
			if ((rgb[0] & ~0xffffff) != 0) {
				if (health > 0) {
					health -= power;
					return;
				}
				if (health <= 0) {
					hit = true;
					return;
				}
			}
		}
	}

	public int flashX;

	public int flashY;

	public void paint(Graphics g) {
		if (getCurrent() != null) {
			getCurrent().paint(g);
		}
	}

	public void run() {
		Sprite seq = getCurrent();
		Animation animation = (Animation) seq.animations.elementAt(0);
		if (seq == getIdle()) {
			if (animation.frameIndex == animation.frames.length - 1) {
				frameIndex++;
			}
		} else if (seq == getMoving()) {
			// On about one tick in 15 while moving, the listener is asked to deal 0, 1 or 2
			// damage.
			if (listener != null
					&& Math.abs(random.nextInt() % 15) == 0) {
				listener.damage(this, Math.abs(random.nextInt() % 3));
			}
			// A hit switches to dying and restores full health for the next round.
			if (hit) {
				frameIndex++;
				hit = false;
				health = 100;
			}
		} else if (seq == getDying()) {
			if (animation.frameIndex == animation.frames.length - 1) {
				listener.killSoldier(this);
				frameIndex = 0;
				kills++;
			}
		}

		// The frame advances only after the checks above, so they judge the frame that was just
		// shown.
		animation.run();
	}
}
