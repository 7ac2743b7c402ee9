/*
 * Defines a level the same way as the first. The constructor sets a background and the hit image,
 * and createTargets returns five enemy configurations anchored by half the hit image.
 * getBriefingLines returns fixed briefing text, and nextScene returns no following scene. Its box
 * rows give only the first two values and leave zeros in the last two.
 */
package unnamed;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

public final class Level3 extends SoldierManager {

	public Level3(Canvas canvas, Game game) {
		super(canvas, game);
		background = new BackgroundLayer(
				"/level3/castle.png",
				new Bounds(0, 16, canvas.getWidth(), canvas.getHeight()));
		// As in Level1, a failed load only prints the stack trace, and createTargets then depends
		// on hitImage being set.
		try {
			hitImage = Image.createImage("/Guns/firesoldier.png");
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}

	public final EnemyConfig[] createTargets() {
		final int offX = hitImage.getWidth() / 2;
		final int offY = hitImage.getHeight() / 2;
		Vector enemies = new Vector();
		// After Enemy.scaleBoxes, the zero columns end up as 0 and 4, so {136, 128, 0, 0} becomes
		// {98, 97, 0, 4}.
		int Level3IraqIdleBoxes[][] = {{136, 128, 0, 0},
				{53, 116, 0, 0}, };
		int Level3IraqMovingBoxes[][] = {{53, 116, 0, 0},
				};
		// Three of the four dying rows are identical, so those frames keep one position.
		int Level3IraqDyingBoxes[][] = {{54, 118, 0, 0},
				{18, 146, 0, 0}, {18, 146, 0, 0}, {18, 146, 0, 0}, };
		FrameSet Level3IraqIdle = new FrameSet(
				"/level3/Level3Iraq/Level3IraqRun/Level3IraqRun", 1, 3, 4);
		FrameSet Level3IraqMoving = new FrameSet(
				"/level3/Level3Iraq/Level3IraqRun/Level3IraqRun", 2, 3, 4);
		FrameSet Level3IraqDying = new FrameSet(
				"/level3/Level3Iraq/Level3IraqDeath/Level3IraqDeath", 1, 5, 4);
		FrameSet Level3IraqShooting = new FrameSet(
				"/level3/Level3Iraq/Level3IraqDeath/Level3IraqDeath", 4, 5, 4);
		// Same argument layout as Level1: four frame sets, three box arrays, null, then the anchor
		// at 74, 136 before the half-image shift.
		EnemyConfig Level3Iraq = new EnemyConfig(Level3IraqIdle, Level3IraqMoving,
				Level3IraqDying, Level3IraqShooting, Level3IraqIdleBoxes, 
				Level3IraqMovingBoxes, Level3IraqDyingBoxes, null,
				74 - offX, 136 - offY);
		enemies.addElement(Level3Iraq);
		//1:
		int Level3ThugIdleBoxes[][] = {{153, 28, 0, 0},
				{147, 30, 0, 0}, {146, 29, 0, 0}, {141, 25, 0, 0},
				{133, 28, 0, 0}, {128, 30, 0, 0}, {126, 26, 0, 0},
					{120, 22, 0, 0}, {118, 26, 0, 0}, };
		int Level3ThugMovingBoxes[][] = {{118, 26, 0, 0},
				};
		// Ten dying rows; y drops from 26 to 166 as the figure falls.
		int Level3ThugDyingBoxes[][] = {{118, 26, 0, 0}, 
				{119, 25, 0, 0}, {117, 26, 0, 0}, {115, 26, 0, 0},
				{113, 30, 0, 0}, {114, 54, 0, 0}, {121, 87, 0, 0},
					{118, 119, 0, 0}, {110, 158, 0, 0}, {107, 166, 0, 0}, };
		FrameSet Level3ThugIdle = new FrameSet(
				"/level3/Level3Thug/Level3ThugRun/Level3ThugRun", 1, 10, 4);
		FrameSet Level3ThugMoving = new FrameSet(
				"/level3/Level3Thug/Level3ThugRun/Level3ThugRun", 9, 10, 4);
		FrameSet Level3ThugDying = new FrameSet(
				"/level3/Level3Thug/LevelThugDeath/Level3ThugDeath", 1, 11, 4);
		FrameSet Level3ThugShooting = new FrameSet(
				"/level3/Level3Thug/LevelThugDeath/Level3ThugDeath", 10, 11, 4);
		// Anchor at 131, 41 before the half-image shift.
		EnemyConfig Level3Thug = new EnemyConfig(Level3ThugIdle, Level3ThugMoving,
				Level3ThugDying, Level3ThugShooting, Level3ThugIdleBoxes, 
				Level3ThugMovingBoxes, Level3ThugDyingBoxes, null,
				131 - offX, 41 - offY);
		enemies.addElement(Level3Thug);
		//2:
		int Level3Soviet1IdleBoxes[][] = {{54, 139, 0, 0},
				{57, 147, 0, 0}, {57, 144, 0, 0}, {58, 139, 0, 0},
				{57, 142, 0, 0}, {57, 143, 0, 0}, {57, 143, 0, 0},
					{57, 144, 0, 0}, {57, 144, 0, 0}, {58, 146, 0, 0},
					{51, 148, 0, 0}, {52, 148, 0, 0}, {48, 140, 0, 0},};
		int Level3Soviet1MovingBoxes[][] = {{48, 140, 0, 0},
				};
		int Level3Soviet1DyingBoxes[][] = {{49, 140, 0, 0},
				{50, 140, 0, 0}, {52, 143, 0, 0}, {59, 147, 0, 0},
				{71, 155, 0, 0}, };
		// Idle starts at 2 in the second argument here, where most other frame sets start at 1.
		FrameSet Level3Soviet1Idle = new FrameSet(
				"/level3/Soviet1/soviet1run/soviet1run", 2, 14, 4);
		FrameSet Level3Soviet1Moving = new FrameSet(
				"/level3/Soviet1/soviet1run/soviet1run", 13, 14, 4);
		FrameSet Level3Soviet1Dying = new FrameSet(
				"/level3/Soviet1/soviet1death/soviet1death", 1, 6, 4);
		FrameSet Level3Soviet1Shooting = new FrameSet(
				"/level3/Soviet1/soviet1death/soviet1death", 5, 6, 4);
		// Anchor at 69, 171 before the half-image shift.
		EnemyConfig Level3Soviet1 = new EnemyConfig(Level3Soviet1Idle,
				Level3Soviet1Moving, Level3Soviet1Dying, 
				Level3Soviet1Shooting, Level3Soviet1IdleBoxes, 
				Level3Soviet1MovingBoxes, Level3Soviet1DyingBoxes, null, 
				69 - offX, 171 - offY);
		enemies.addElement(Level3Soviet1);
		// 3: 
		int Level3Soviet2IdleBoxes[][] = {{71, 139, 0, 0},
				{75, 140, 0, 0}, {79, 145, 0, 0}, {85, 145, 0, 0},
				{98, 142, 0, 0}, {106, 148, 0, 0}, {113, 153, 0, 0},
					{116, 155, 0, 0}, };
		int Level3Soviet2MovingBoxes[][] = {{116, 155, 0, 0},
				};
		int Level3Soviet2DyingBoxes[][] = {{115, 155, 0, 0}, 
				{112, 163, 0, 0}, {113, 169, 0, 0}, {106, 175, 0, 0},};
		// Like Soviet1, idle starts at 2 in the second argument.
		FrameSet Level3Soviet2Idle = new FrameSet(
				"/level3/Soviet2/Soviet2Run/soviet2Run", 2, 10, 4);
		FrameSet Level3Soviet2Moving = new FrameSet(
				"/level3/Soviet2/Soviet2Run/soviet2Run", 9, 10, 4);
		FrameSet Level3Soviet2Dying = new FrameSet(
				"/level3/Soviet2/Soviet2Death/soviet2DEath", 1, 5, 4);
		FrameSet Level3Soviet2Shooting = new FrameSet(
				"/level3/Soviet2/Soviet2Death/soviet2DEath", 4, 5, 4);
		// Anchor at 126, 175 before the half-image shift.
		EnemyConfig Level3Soviet2 = new EnemyConfig(Level3Soviet2Idle,
				Level3Soviet2Moving, Level3Soviet2Dying, 
				Level3Soviet2Shooting, Level3Soviet2IdleBoxes, 
				Level3Soviet2MovingBoxes, Level3Soviet2DyingBoxes, null, 
				126 - offX, 175 - offY);
		enemies.addElement(Level3Soviet2);
		//4: 
		int Level3SovietDoorIdleBoxes[][] = {{30, 86, 0, 0},
				{30, 86, 0, 0}, {30, 86, 0, 0}, {30, 76, 0, 0},
				{30, 86, 0, 0}, {30, 86, 0, 0}, };
		int Level3SovietDoorMovingBoxes[][] = {{30, 86, 0, 0},
				};
		// Fourteen dying rows, several with negative x; scaling truncates toward zero, so -7
		// becomes -5.
		int Level3SovietDoorDyingBoxes[][] = {{22, 63, 0, 0}, 
				{22, 64, 0, 0}, {22, 64, 0, 0}, {22, 64, 0, 0},
				{22, 64, 0, 0}, {6, 67, 0, 0}, {-7, 79, 0, 0}, 
					{-7, 75, 0, 0}, {6, 75, 0, 0}, {0, 80, 0, 0}, 
					{-7, 89, 0, 0}, {-7, 80, 0, 0}, {-7, 89, 0, 0}, {6, 64, 0, 0},};
		FrameSet Level3SovietDoorIdle = new FrameSet(
				"/level3/SovietDoor/SovietDoorRun/sovietDoorRun", 1, 7, 4);
		FrameSet Level3SovietDoorMoving = new FrameSet(
				"/level3/SovietDoor/SovietDoorRun/sovietDoorRun", 6, 7, 4);
		FrameSet Level3SovietDoorDying = new FrameSet(
				"/level3/SovietDoor/SovietDoorDeath/sovietDoorRunDeath", 1, 15, 4);
		FrameSet Level3SovietDoorShooting = new FrameSet(
				"/level3/SovietDoor/SovietDoorDeath/sovietDoorRunDeath", 14, 15, 4);
		// Anchor at 54, 102 before the half-image shift.
		EnemyConfig Level3SovietDoor = new EnemyConfig(Level3SovietDoorIdle,
				Level3SovietDoorMoving, Level3SovietDoorDying, 
				Level3SovietDoorShooting, Level3SovietDoorIdleBoxes, 
				Level3SovietDoorMovingBoxes, Level3SovietDoorDyingBoxes, null, 
				54 - offX, 102 - offY);
		enemies.addElement(Level3SovietDoor);		
		// The array is sized to the Vector so copyInto fits all five configurations.
		EnemyConfig[] result = new EnemyConfig[enemies.size()];
		enemies.copyInto(result);
		return result;
	}

	public final String[] getBriefingLines() {
		Vector lines = new Vector();
		lines.addElement("Operation: Inferno");
		lines.addElement("Few rebel groups are");
		lines.addElement("trying to unleash to");
		lines.addElement("civil war in");
		lines.addElement("Eastern Europe.");
		lines.addElement("Counter-Terrorist:");
		lines.addElement("take controll of");
		lines.addElement("major object. Prevent");
		lines.addElement("any armed groups");
		lines.addElement("movement.");
		lines.addElement("Terrorists: take");
		lines.addElement("control of the city,");
		lines.addElement("suppress any resistance.");
		String[] result = new String[lines.size()];
		lines.copyInto(result);
		return result;
	}

	/**
	 * No scene follows this one, so callers receive null.
	 */
	public final SoldierManager nextScene() {
		return null;
	}
}
