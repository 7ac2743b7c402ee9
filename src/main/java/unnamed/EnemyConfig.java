package unnamed;

/**
 * One enemy type: its idle, moving, dying and shooting frame sets, their box tables and the
 * position of its hit flash.
 */
public final class EnemyConfig {
	public EnemyConfig(FrameSet idle, FrameSet moving, FrameSet dying, FrameSet shooting,
			int[][] idleBoxes, int[][] movingBoxes, int[][] dyingBoxes, int[][] shootingBoxes,
			int offsetX, int offsetY) {
		this.idle = idle;
		this.moving = moving;
		this.dying = dying;
		this.shooting = shooting;
		this.idleBoxes = idleBoxes;
		this.movingBoxes = movingBoxes;
		this.dyingBoxes = dyingBoxes;
		this.shootingBoxes = shootingBoxes;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
	}

	public FrameSet idle;

	public FrameSet moving;

	public FrameSet dying;

	public FrameSet shooting;

	public int[][] idleBoxes;

	public int[][] movingBoxes;

	public int[][] dyingBoxes;

	public int[][] shootingBoxes;

	public int offsetX;

	public int offsetY;
}
