package unnamed;

/**
 * The chosen difficulty: offsetY is taken off every shot's power, and spawnRange (positive) is the
 * range of the random spawn delay in ticks.
 */
public final class Game {
	public Game(int offsetY, int spawnRange) {
		this.offsetY = offsetY;
		this.spawnRange = spawnRange;
	}

	public int offsetY;

	public int spawnRange;
}
