/*
 * Defines level two: a background starting 16 pixels down, a hit-flash image, five enemy types,
 * the briefing text and Level3 as the next level. createTargets builds each enemy from two pairs
 * of frame sets, four hitbox tables (the last one null) and a position. The order in which enemies
 * are added fixes each one's index, which spawnSoldier picks at random. hitImage must be loaded
 * before createTargets runs, since the positions are derived from its size.
 */
package unnamed;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

public final class Level2Scene extends SoldierManager {

  public Level2Scene(Canvas canvas, Game game) {
    super(canvas, game);

    // The background bounds start at y 16 but keep the full canvas height.
    this.background = new BackgroundLayer("/level2/fon.png", new Bounds(0, 16,
        canvas.getWidth(), canvas.getHeight()));

    // If loading fails, the stack trace is printed and hitImage stays null; paintSoldiers then
    // draws no hit flash.
    try {
      hitImage = Image.createImage("/Guns/firesoldier.png");
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  public final EnemyConfig[] createTargets() {
    // Each enemy's last two arguments are a point shifted left and up by half the hit image's
    // size; with a 20 by 20 image, 145, 152 becomes 135, 142.
    int offX = hitImage.getWidth() / 2;
    int offY = hitImage.getHeight() / 2;

    Vector vVect = new Vector();

    //////////Iraq Start///////////
    int headImage[][] = { {153, 140, 180, 200}, {147, 126, 180, 205}, {134, 131, 180, 205},
        {127, 136, 175, 206} };

    // For every enemy here, the single row of the second table repeats the last row of the first
    // table.
    int torsoImage[][] = { {127, 136, 175, 206} };

    int hipsImage[][] = { {113, 129, 175, 206}, {103, 130, 175, 206}, {96, 142, 175, 206},
        {95, 149, 175, 206}, {95, 149, 175, 206} };

    // Every enemy in this level passes null as its fourth hitbox table.
    int legsImage[][] = null;

    // The A and B sets of each pair share a path and differ only in the second argument.
    FrameSet iraqMoveA = new FrameSet("/level2/IRAQ/IraqMove/Level2IraqMove", 1, 5, 4);
    FrameSet iraqMoveB = new FrameSet("/level2/IRAQ/IraqMove/Level2IraqMove", 4, 5, 4);
    FrameSet iraqDeathA = new FrameSet("/level2/IRAQ/IraqDeath/Level2IraqDeath", 1, 6, 4);
    FrameSet iraqDeathB = new FrameSet("/level2/IRAQ/IraqDeath/Level2IraqDeath", 5, 6, 4);
    // EnemyConfig takes four frame sets, four hitbox tables and an x, y pair, in that order.
    vVect.addElement(new EnemyConfig(iraqMoveA, iraqMoveB, iraqDeathA, iraqDeathB, headImage,
        torsoImage, hipsImage, legsImage, 145 - offX, 152 - offY));

    //////////Swat Start///////////
    int iHImage[][] = { {1, 119, 0, 0}, {0, 120, 0, 0}, {4, 123, 0, 0}, {8, 131, 0, 0},
        {7, 136, 0, 0}, {6, 141, 0, 0}, {3, 150, 0, 0} };

    int pTImage[][] = { {3, 150, 0, 0} };

    int pHImage[][] = { {9, 141, 0, 0}, {7, 137, 0, 0}, {16, 154, 0, 0}, {15, 169, 0, 0} };

    int pLImage[][] = null;

    FrameSet swatRunA = new FrameSet("/level2/Swat/swatRun/level2SwatRun", 1, 8, 4);
    FrameSet swatRunB = new FrameSet("/level2/Swat/swatRun/level2SwatRun", 7, 8, 4);
    FrameSet swatDeathA = new FrameSet("/level2/Swat/swatDeath/Level2swatDeath", 1, 5, 4);
    FrameSet swatDeathB = new FrameSet("/level2/Swat/swatDeath/Level2swatDeath", 4, 5, 4);

    vVect.addElement(new EnemyConfig(swatRunA, swatRunB, swatDeathA, swatDeathB, iHImage, pTImage,
        pHImage, pLImage, 23 - offX, 167 - offY));

    //////////Thug1 Start///////////
    int hImage[][] = { {37, 27, 0, 0}, {48, 38, 0, 0}, {40, 40, 0, 0}, {41, 57, 0, 0},
        {48, 59, 0, 0}, {51, 57, 0, 0}, {48, 57, 0, 0}, {55, 57, 0, 0}, {65, 57, 0, 0},
        {70, 57, 0, 0}, {76, 55, 0, 0}, {85, 47, 0, 0}, {93, 47, 0, 0} };

    int pTImage1[][] = { {93, 47, 0, 0} };

    int pHImage1[][] = { {93, 57, 0, 0}, {93, 56, 0, 0}, {93, 55, 0, 0}, {92, 57, 0, 0},
        {92, 59, 0, 0}, {81, 68, 0, 0}, {79, 74, 0, 0}, {70, 113, 0, 0}, {77, 130, 0, 0},
        {73, 147, 0, 0} };

    int pLImage1[][] = null;

    FrameSet thug1RunA = new FrameSet("/level2/Thug1/Thug1Run/Thug1Run", 1, 14, 4);
    FrameSet thug1RunB = new FrameSet("/level2/Thug1/Thug1Run/Thug1Run", 13, 14, 4);
    FrameSet thug1DeathA = new FrameSet("/level2/Thug1/Thug1Death/Thug1Death", 1, 11, 4);
    FrameSet thug1DeathB = new FrameSet("/level2/Thug1/Thug1Death/Thug1Death", 10, 11, 4);
    vVect.addElement(new EnemyConfig(thug1RunA, thug1RunB, thug1DeathA, thug1DeathB, hImage,
        pTImage1, pHImage1, pLImage1, 106 - offX, 72 - offY));

    //////////Thug2 Start///////////
    int h2Image[][] = { {39, 25, 0, 0}, {39, 27, 0, 0}, {39, 41, 0, 0}, {37, 46, 0, 0},
        {38, 49, 0, 0}, {38, 45, 0, 0}, {37, 46, 0, 0}, {33, 55, 0, 0}, {33, 55, 0, 0} };

    int pTImage2[][] = { {33, 55, 0, 0} };

    int pHImage2[][] = { {20, 52, 0, 0}, {16, 54, 0, 0}, {16, 64, 0, 0}, {16, 71, 0, 0} };

    int pLImage2[][] = null;

    FrameSet thug2MoveA = new FrameSet("/level2/Thug2/Thug2Move/level2thug2move", 1, 10, 4);
    FrameSet thug2MoveB = new FrameSet("/level2/Thug2/Thug2Move/level2thug2move", 9, 10, 4);
    FrameSet thug2DeathA = new FrameSet("/level2/Thug2/Thug2death/Thug2death", 1, 5, 4);
    FrameSet thug2DeathB = new FrameSet("/level2/Thug2/Thug2death/Thug2death", 4, 5, 4);
    vVect.addElement(new EnemyConfig(thug2MoveA, thug2MoveB, thug2DeathA, thug2DeathB, h2Image,
        pTImage2, pHImage2, pLImage2, 50 - offX, 69 - offY));

    //////////Thug Start///////////
    int h22Image[][] = { {4, 121, 0, 0}, {3, 123, 0, 0}, {13, 129, 0, 0}, {25, 128, 0, 0},
        {32, 126, 0, 0}, {50, 127, 0, 0}, {68, 134, 0, 0}, {69, 132, 0, 0}, {72, 137, 0, 0},
        {75, 137, 0, 0} };

    int pTImage22[][] = { {75, 137, 0, 0} };

    int pHImage22[][] = { {75, 137, 0, 0}, {73, 128, 0, 0}, {70, 136, 0, 0}, {56, 144, 0, 0},
        {53, 153, 0, 0} };

    int pLImage22[][] = null;

    // This A set's second argument is 2, where every other A set in this level uses 1.
    FrameSet thugRunA = new FrameSet("/level2/THUG/ThugRun/ThugRUN1", 2, 11, 4);
    FrameSet thugRunB = new FrameSet("/level2/THUG/ThugRun/ThugRUN1", 10, 11, 4);
    FrameSet thugDeathA = new FrameSet("/level2/THUG/THUGDEATH/Thugdeath", 1, 6, 4);
    FrameSet thugDeathB = new FrameSet("/level2/THUG/THUGDEATH/Thugdeath", 5, 6, 4);

    vVect.addElement(new EnemyConfig(thugRunA, thugRunB, thugDeathA, thugDeathB, h22Image,
        pTImage22, pHImage22, pLImage22, 106 - offX, 152 - offY));

    // Copying into an array keeps the add order, so Iraq is index 0 and Thug is index 4.
    EnemyConfig[] targets = new EnemyConfig[vVect.size()];

    vVect.copyInto(targets);
    return targets;
  }

  /**
   * BriefingScreen draws the first line as a green title and the rest in white below it.
   */
  public final String[] getBriefingLines() {

    Vector lines = new Vector();
    lines.addElement("Operation: Dust");
    lines.addElement("Hierlings gang is trying to");
    lines.addElement("controll remote parts of");
    lines.addElement("the state border.");
    lines.addElement("Counter-Terorrists: infiltrate");
    lines.addElement("into the enemy defences and");
    lines.addElement("destroy all fortifications.");
    lines.addElement("Terorrists: Hold positions");
    lines.addElement("untill caravan crossed the");
    lines.addElement("border.");

    String[] strLines = new String[lines.size()];
    lines.copyInto(strLines);

    return strLines;
  }

  /**
   * A non-null next level makes ShootingScene show MissionCompleteScreen rather than WinScreen
   * when the exit is requested.
   */
  public final SoldierManager nextScene() {
    return new Level3(canvas, game);
  }
}
