package unnamed;

/**
 * Told by an Enemy when it shoots the player and when its death ends.
 */
public interface EnemyListener {
	void damage(Enemy soldier, int damage);

	void killSoldier(Enemy soldier);
}
