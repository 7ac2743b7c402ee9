/*
 * Defines the first level. The constructor sets the background and loads the hit image, and
 * createTargets uses that image's size to shift the anchor of each of six enemy configurations.
 * Each configuration pairs four frame sets with per-frame box arrays for idle, moving and dying,
 * followed by a null. getBriefingLines returns the fixed mission text, and nextScene moves on to a
 * Level2Scene with the same canvas and game.
 */
package unnamed;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

public final class Level1 extends SoldierManager {

	public Level1(Canvas canvas, Game game) {
		super(canvas, game);
		background = new BackgroundLayer(
				"/level1/fon.png",
				new Bounds(0, 4, canvas.getWidth(), canvas.getHeight()));
		// A missing gun image only prints the stack trace. Construction still completes, and
		// createTargets then depends on hitImage being set.
		try {
			hitImage = Image.createImage("/Guns/firesoldier.png");
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}

	public final EnemyConfig[] createTargets() {
		// Half the gun image's width and height, subtracted from each target's last two arguments.
		// For a 40 by 30 image they are 20 and 15, so 102 - offX is 82 and 135 - offY is 120.
		final int offX = hitImage.getWidth() / 2;
		final int offY = hitImage.getHeight() / 2;
		// Configurations are gathered in a Vector and copied into an array at the end, so the
		// target count is whatever gets added below.
		Vector enemies = new Vector();
		// 0:
		int Level1SwatKnifeIdleBoxes[][] = {
				{ 33, 115, 47, 153 }, { 39, 120, 53, 152 }, { 45, 117, 62, 152 },
				{ 48, 120, 73, 152 }, { 61, 119, 80, 150 }, { 73, 118, 87, 150 },
				{ 82, 120, 95, 154 }, { 91, 120, 105, 152 }, { 92, 125, 105, 152 }, };
		// The single moving box repeats the last idle box. All these arrays are built anew on
		// every call, so the in-place scaling in Enemy never compounds across calls.
		int Level1SwatKnifeMovingBoxes[][] = { { 92, 125, 105, 152 }, };
		// Seven dying rows, one box of four ints per row.
		int Level1SwatKnifeDyingBoxes[][] = { { 84, 125, 106, 154 },
				{ 84, 125, 106, 154 }, { 84, 126, 106, 154 }, { 85, 126, 106, 155 },
				{ 88, 126, 107, 154 }, { 87, 129, 108, 154 }, { 82, 144, 110, 157 },

		};
		// Idle and moving read the same run image path and differ only in the second argument;
		// dying and shooting likewise share the death path.
		FrameSet Level1SwatKnifeIdle = new FrameSet("/level1/SWAT/Run/run", 1, 10, 4);
		FrameSet Level1SwatKnifeMoving = new FrameSet("/level1/SWAT/Run/run", 9, 10, 4);
		FrameSet Level1SwatKnifeDying = new FrameSet("/level1/SWAT/death/death", 3, 10, 4);
		FrameSet Level1SwatKnifeShooting = new FrameSet("/level1/SWAT/death/death", 9,
				10, 4);
		// The three box arrays are followed by null, which Enemy.scaleBoxes returns from at once.
		// The anchor here is 102, 135 before the half-image shift.
		EnemyConfig Level1SwatKnife = new EnemyConfig(Level1SwatKnifeIdle,
				Level1SwatKnifeMoving, Level1SwatKnifeDying, Level1SwatKnifeShooting,
				Level1SwatKnifeIdleBoxes, Level1SwatKnifeMovingBoxes,
				Level1SwatKnifeDyingBoxes, null, 102 - offX, 135 - offY);
		// Order of addition sets each target's index in the returned array, matching the numbered
		// headings.
		enemies.addElement(Level1SwatKnife);
		// 1: Swat Shield
		int Level1SwatShieldIdleBoxes[][] = { { 25, 116, 54, 162 },
				{ 32, 123, 61, 166 }, { 39, 124, 68, 166 }, { 44, 122, 70, 169 },
				{ 46, 128, 72, 174 }, { 45, 125, 82, 175 }, { 46, 125, 86, 176 },
				{ 46, 127, 87, 176 }, { 46, 127, 86, 185 }, { 45, 129, 82, 185 },
				{ 44, 134, 90, 198 }, { 38, 133, 87, 200 }, { 26, 130, 67, 197 },
				{ 14, 134, 72, 195 }, { 13, 136, 71, 193 }, };
		// As with the first target, the moving box equals the last of the fifteen idle boxes.
		int Level1SwatShieldMovingBoxes[][] = { { 15, 137, 70, 191 }, };
		int Level1SwatShieldDyingBoxes[][] = { { 15, 132, 76, 191 },
				{ 9, 127, 60, 170 }, { 23, 127, 70, 170 }, { 25, 130, 70, 190 },
				{ 45, 140, 98, 198 }, { 45, 150, 94, 198 }, { 45, 160, 97, 200 },
				{ 45, 160, 96, 199 }, { 45, 165, 96, 203 }, };
		FrameSet Level1SwatShieldIdle = new FrameSet(
				"/level1/SWAT1/run/swatrun", 1, 16, 4);
		// Unlike the other targets here, moving reads a separate move image path rather than the
		// idle run images.
		FrameSet Level1SwatShieldMoving = new FrameSet(
				"/level1/SWAT1/move/SwatMove", 4, 5, 4);
		FrameSet Level1SwatShieldDying = new FrameSet(
				"/level1/SWAT1/Death/SwatDeath", 1, 10, 4);
		FrameSet Level1SwatShieldShooting = new FrameSet(
				"/level1/SWAT1/Death/SwatDeath", 9, 10, 4);
		// Anchor at 20, 148 before the half-image shift.
		EnemyConfig Level1SwatShield = new EnemyConfig(Level1SwatShieldIdle,
				Level1SwatShieldMoving, Level1SwatShieldDying,
				Level1SwatShieldShooting, Level1SwatShieldIdleBoxes,
				Level1SwatShieldMovingBoxes, Level1SwatShieldDyingBoxes, null,
				20 - offX, 148 - offY);
		enemies.addElement(Level1SwatShield);
		// 2: Iraq Knife
		int Level1IraqKnifeIdleBoxes[][] = { { 133, 125, 175, 178 },
				{ 137, 123, 175, 185 }, { 113, 116, 175, 181 }, { 90, 120, 164, 176 },
				{ 70, 127, 138, 175 }, { 60, 121, 123, 174 }, { 55, 132, 120, 184 },
				{ 53, 141, 102, 189 }, { 40, 147, 96, 192 }, { 35, 143, 86, 187 },
				{ 25, 133, 70, 185 }, { 8, 128, 62, 194 }, { 5, 130, 60, 198 }, };
		// Matches the last of the thirteen idle boxes.
		int Level1IraqKnifeMovingBoxes[][] = { { 5, 130, 60, 198 }, };
		// Five dying rows; y grows from 114 to 158 as the figure falls.
		int Level1IraqKnifeDyingBoxes[][] = { { 15, 114, 50, 161 },
				{ 12, 116, 52, 161 }, { 20, 130, 56, 186 }, { 41, 152, 85, 188 },
				{ 44, 158, 85, 194 }, };
		FrameSet Level1IraqKnifeIdle = new FrameSet(
				"/level1/IRAQ/IraqRun/IraqRun", 1, 14, 4);
		FrameSet Level1IraqKnifeMoving = new FrameSet(
				"/level1/IRAQ/IraqRun/IraqRun", 13, 14, 4);
		FrameSet Level1IraqKnifeDying = new FrameSet(
				"/level1/IRAQ/IraqDeath/iraqDeath", 1, 6, 4);
		FrameSet Level1IraqKnifeShooting = new FrameSet(
				"/level1/IRAQ/IraqDeath/iraqDeath", 5, 6, 4);
		// Anchor at 36, 141 before the half-image shift.
		EnemyConfig Level1IraqKnife = new EnemyConfig(Level1IraqKnifeIdle,
				Level1IraqKnifeMoving, Level1IraqKnifeDying, Level1IraqKnifeShooting,
				Level1IraqKnifeIdleBoxes, Level1IraqKnifeMovingBoxes,
				Level1IraqKnifeDyingBoxes, null, 36 - offX, 141 - offY);
		enemies.addElement(Level1IraqKnife);
		// 3: Swat Okno Small
		int Level1SwatOknoSmallIdleBoxes[][] = { { -8, 61, 10, 87 },
				{ -5, 60, 15, 85 }, { -1, 60, 20, 87 }, { 0, 58, 25, 86 },
				{ 2, 61, 30, 86 }, { 4, 62, 29, 84 }, { 5, 62, 34, 88 }, };
		// The idle boxes above begin at negative x, and scaling truncates toward zero, so -8
		// becomes -5.
		int Level1SwatOknoSmallMovingBoxes[][] = { { 5, 62, 34, 88 }, };
		int Level1SwatOknoSmallDyingBoxes[][] = { { 0, 63, 28, 84 },
				{ -2, 63, 29, 85 }, };
		FrameSet Level1SwatOknoSmallIdle = new FrameSet(
				"/level1/SWAToknoLeft/move/SwatOknoLeftMove", 1, 8, 4);
		FrameSet Level1SwatOknoSmallMoving = new FrameSet(
				"/level1/SWAToknoLeft/move/SwatOknoLeftMove", 7, 8, 4);
		FrameSet Level1SwatOknoSmallDying = new FrameSet(
				"/level1/SWAToknoLeft/death/SwatOknoLeftDeath", 1, 3, 4);
		FrameSet Level1SwatOknoSmallShooting = new FrameSet(
				"/level1/SWAToknoLeft/death/SwatOknoLeftDeath", 2, 3, 4);
		// Anchor at 19, 76 before the half-image shift.
		EnemyConfig Level1SwatOknoSmall = new EnemyConfig(Level1SwatOknoSmallIdle,
				Level1SwatOknoSmallMoving, Level1SwatOknoSmallDying,
				Level1SwatOknoSmallShooting, Level1SwatOknoSmallIdleBoxes,
				Level1SwatOknoSmallMovingBoxes, Level1SwatOknoSmallDyingBoxes, null,
				19 - offX, 76 - offY);
		enemies.addElement(Level1SwatOknoSmall);
		// 4: Swat Okno Medium
		int Level1SwatOknoMediumIdleBoxes[][] = { { 158, 109, 180, 137 },
				{ 154, 111, 178, 135 }, { 152, 111, 175, 135 },
				{ 148, 111, 175, 134 }, { 147, 114, 173, 139 }, };
		// Repeats the last idle box; the idle x values shrink from 158 to 147 across the five
		// frames.
		int Level1SwatOknoMediumMovingBoxes[][] = { { 147, 114, 173, 139 }, };
		int Level1SwatOknoMediumDyingBoxes[][] = { { 147, 116, 174, 141 },
				{ 147, 115, 174, 140 }, };
		FrameSet Level1SwatOknoMediumIdle = new FrameSet(
				"/level1/SWAToknoRight/move/SwatOknoRightMove", 1, 6, 4);
		FrameSet Level1SwatOknoMediumMoving = new FrameSet(
				"/level1/SWAToknoRight/move/SwatOknoRightMove", 5, 6, 4);
		FrameSet Level1SwatOknoMediumDying = new FrameSet(
				"/level1/SWAToknoRight/death/SwatOknoRightDeath", 1, 3, 4);
		FrameSet Level1SwatOknoMediumShooting = new FrameSet(
				"/level1/SWAToknoRight/death/SwatOknoRightDeath", 2, 3, 4);
		// Anchor at 158, 129 before the half-image shift.
		EnemyConfig Level1SwatOknoMedium = new EnemyConfig(Level1SwatOknoMediumIdle,
				Level1SwatOknoMediumMoving, Level1SwatOknoMediumDying,
				Level1SwatOknoMediumShooting, Level1SwatOknoMediumIdleBoxes,
				Level1SwatOknoMediumMovingBoxes, Level1SwatOknoMediumDyingBoxes, null,
				158 - offX, 129 - offY);
		enemies.addElement(Level1SwatOknoMedium);
		// 5: Sniper Krisha
		int Level1SniperKrishaIdleBoxes[][] = { { 97, 22, 120, 44 },
				{ 94, 15, 119, 42 }, };
		// Two idle boxes and one moving box, the smallest sequences in this level.
		int Level1SniperKrishaMovingBoxes[][] = { { 94, 15, 119, 42 }, };
		int Level1SniperKrishaDyingBoxes[][] = { { 98, 19, 124, 44 },
				{ 96, 17, 119, 42 }, };
		FrameSet Level1SniperKrishaIdle = new FrameSet(
				"/level1/SniperKrisha/move/move", 1, 3, 4);
		FrameSet Level1SniperKrishaMoving = new FrameSet(
				"/level1/SniperKrisha/move/move", 2, 3, 4);
		FrameSet Level1SniperKrishaDying = new FrameSet(
				"/level1/SniperKrisha/death/sniperKrishaDeath", 1, 3, 4);
		FrameSet Level1SniperKrishaShooting = new FrameSet(
				"/level1/SniperKrisha/death/sniperKrishaDeath", 2, 3, 4);
		// Anchor at 104, 29, the highest on screen of the six targets.
		EnemyConfig Level1SniperKrisha = new EnemyConfig(Level1SniperKrishaIdle,
				Level1SniperKrishaMoving, Level1SniperKrishaDying,
				Level1SniperKrishaShooting, Level1SniperKrishaIdleBoxes,
				Level1SniperKrishaMovingBoxes, Level1SniperKrishaDyingBoxes, null,
				104 - offX, 29 - offY);
		enemies.addElement(Level1SniperKrisha);
		// copyInto needs an array at least as large as the Vector, so the array is sized from
		// enemies.size().
		EnemyConfig[] result = new EnemyConfig[enemies.size()];
		enemies.copyInto(result);
		return result;
	}

	/**
	 * Each string is one line of text, already broken to length, and a fresh array is returned on
	 * every call.
	 */
	public final String[] getBriefingLines() {
		Vector lines = new Vector();
		lines.addElement("Operation: Nuke");
		lines.addElement("Nuclear weapons is now in");
		lines.addElement("terrorist hands. Theyr");
		lines.addElement("requests has gone too far...");
		lines.addElement("Counter-Terrorist: locate");
		lines.addElement("the terrorists lodge before");
		lines.addElement("they leave.");
		lines.addElement("Prevent the detonation.");
		lines.addElement("Terrorists: Plant the bomb");
		lines.addElement("in downtown. In case of");
		lines.addElement("asault explode it immediately.");
		String[] result = new String[lines.size()];
		lines.copyInto(result);
		return result;
	}

	/**
	 * A new Level2Scene is built on each call, receiving this scene's canvas and game.
	 */
	public final SoldierManager nextScene() {
		return new Level2Scene(canvas, game);
	}
}
