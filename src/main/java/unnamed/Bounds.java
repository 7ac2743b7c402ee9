package unnamed;

/**
 * A rectangle on the canvas; also used as a movable point, such as the aim point.
 */
public final class Bounds {
	public Bounds(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public int x;

	public int y;

	public int width;

	public int height;
}
