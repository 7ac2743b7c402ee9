package unnamed;

/**
 * One enemy type: its idle, moving, dying and shooting frame sets (A to D), their box tables (1 to
 * 4) and the position of its hit flash.
 */
public final class EnemyConfig {
	public EnemyConfig(FrameSet frameA, FrameSet frameB, FrameSet frameC,
			FrameSet frameD, int[][] boxes1, int[][] boxes2, int[][] boxes3,
			int[][] boxes4, int offsetX, int offsetY) {
		this.frameA = frameA;
		this.frameB = frameB;
		this.frameC = frameC;
		this.frameD = frameD;
		this.boxes1 = boxes1;
		this.boxes2 = boxes2;
		this.boxes3 = boxes3;
		this.boxes4 = boxes4;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
	}

	public FrameSet frameA;

	public FrameSet frameB;

	public FrameSet frameC;

	public FrameSet frameD;

	public int[][] boxes1;

	public int[][] boxes2;

	public int[][] boxes3;

	public int[][] boxes4;

	public int offsetX;

	public int offsetY;
}
