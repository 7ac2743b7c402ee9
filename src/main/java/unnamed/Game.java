package unnamed;

/**
 * The chosen difficulty: powerLoss is taken off every shot's power, and spawnRange (positive) is
 * the range of the random spawn delay in ticks.
 */
public final class Game {
	public Game(int powerLoss, int spawnRange) {
		this.powerLoss = powerLoss;
		this.spawnRange = spawnRange;
	}

	public int powerLoss;

	public int spawnRange;
}
