/*
 * One active enemy slot: its index into the targets list, a spawn countdown in ticks, and the
 * hit-flash paints left.
 */
package unnamed;

public class ActiveSoldier {
	public int soldier;

	public int timer;

	public int flash = 0;
}
