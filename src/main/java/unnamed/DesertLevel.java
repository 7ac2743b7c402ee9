/*
 * Sets up the desert level on top of LevelBase: the constructor fills the inherited background and
 * hitImage fields, createEnemies describes six enemies as SpriteSets, getBriefing supplies the
 * intro text, and getNextLevel chains to the following level. createEnemies reads hitImage's size,
 * so it only works after the constructor has loaded that image. Each SpriteSet bundles four frame
 * sequences, three lists of per-frame rectangles and an anchor point that is shifted by half the
 * hit image.
 */
package unnamed;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

/**
 * Level 1: desert.
 */
public final class DesertLevel extends LevelBase {

  public DesertLevel(final Canvas canvas, final Difficulty difficulty) {
    // LevelBase's constructor stores canvas and config and creates the empty target and
    // active-enemy vectors, so canvas is usable on the next line.
    super(canvas, difficulty);
    // The rectangle is taken from the canvas size at construction, so the background covers the
    // whole screen as it measured then.
    background = new Background(
        "/level1/fon.png", new Rect(0, 0, canvas.getWidth(), canvas.getHeight()));
    try {
      // If loading fails, the exception is only printed and hitImage stays null. LevelBase.paint
      // then skips the hit flash, but createEnemies would throw a NullPointerException when it
      // reads the width.
      hitImage = Image.createImage("/Guns/firesoldier.png");
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  @Override
  public final SpriteSet[] createEnemies() {
    // Each enemy's last two arguments subtract these halves from a fixed point. For a 40 by 30
    // image, the first SWAT anchor becomes 102 - 20 = 82 and 135 - 15 = 120. An image drawn at
    // that corner is then centred on the original point.
    final int halfW = hitImage.getWidth() / 2;
    final int halfH = hitImage.getHeight() / 2;
    // The Vector collects the sets in the order written, and that order fixes each enemy's index
    // once the array is built.
    final Vector list = new Vector();

    // SWAT soldier
    list.addElement(new SpriteSet(
        new SpriteFrames("/level1/SWAT/Run/run", 1, 10, 4),
        new SpriteFrames("/level1/SWAT/Run/run", 9, 10, 4),
        new SpriteFrames("/level1/SWAT/death/death", 3, 10, 4),
        new SpriteFrames("/level1/SWAT/death/death", 9, 10, 4),
        new int[][] {
            { 33, 115, 47, 153 }, { 39, 120, 53, 152 }, { 45, 117, 62, 152 },
            { 48, 120, 73, 152 }, { 61, 119, 80, 150 }, { 73, 118, 87, 150 },
            { 82, 120, 95, 154 }, { 91, 120, 105, 152 }, { 99, 129, 105, 152 }
        },
        new int[][] { { 99, 129, 105, 152 } },
        new int[][] {
            { 84, 125, 106, 154 }, { 84, 125, 106, 154 }, { 84, 126, 106, 154 },
            { 85, 126, 106, 155 }, { 88, 126, 107, 154 }, { 87, 129, 108, 154 },
            { 82, 144, 110, 157 }
        },
        null,
        102 - halfW, 135 - halfH));

    // Second SWAT soldier
    list.addElement(new SpriteSet(
        new SpriteFrames("/level1/SWAT1/run/swatrun", 1, 16, 4),
        new SpriteFrames("/level1/SWAT1/move/SwatMove", 4, 5, 4),
        new SpriteFrames("/level1/SWAT1/Death/SwatDeath", 1, 10, 4),
        new SpriteFrames("/level1/SWAT1/Death/SwatDeath", 9, 10, 4),
        new int[][] {
            { 25, 116, 54, 162 }, { 32, 123, 61, 166 }, { 39, 124, 68, 166 },
            { 44, 122, 70, 169 }, { 46, 128, 72, 174 }, { 45, 125, 82, 175 },
            { 46, 125, 86, 176 }, { 46, 127, 87, 176 }, { 46, 127, 86, 185 },
            { 45, 129, 82, 185 }, { 44, 134, 90, 198 }, { 38, 133, 87, 200 },
            { 26, 130, 67, 197 }, { 14, 134, 72, 195 }, { 13, 136, 71, 193 }
        },
        new int[][] { { 15, 142, 70, 191 } },
        new int[][] {
            { 15, 132, 76, 191 }, { 9, 127, 60, 170 }, { 23, 127, 70, 170 },
            { 25, 130, 70, 190 }, { 45, 140, 98, 198 }, { 45, 150, 94, 198 },
            { 45, 160, 97, 200 }, { 45, 160, 96, 199 }, { 45, 165, 96, 203 }
        },
        null,
        20 - halfW, 148 - halfH));

    // IRAQ soldier
    list.addElement(new SpriteSet(
        new SpriteFrames("/level1/IRAQ/IraqRun/IraqRun", 1, 14, 4),
        new SpriteFrames("/level1/IRAQ/IraqRun/IraqRun", 13, 14, 4),
        new SpriteFrames("/level1/IRAQ/IraqDeath/iraqDeath", 1, 6, 4),
        new SpriteFrames("/level1/IRAQ/IraqDeath/iraqDeath", 5, 6, 4),
        new int[][] {
            { 133, 125, 175, 178 }, { 137, 123, 175, 185 }, { 113, 116, 175, 181 },
            { 90, 120, 164, 176 }, { 70, 127, 138, 175 }, { 60, 121, 123, 174 },
            { 55, 132, 120, 184 }, { 53, 141, 102, 189 }, { 40, 147, 96, 192 },
            { 35, 143, 86, 187 }, { 25, 133, 70, 185 }, { 8, 128, 62, 194 },
            { 26, 137, 60, 198 }
        },
        new int[][] { { 26, 137, 60, 198 } },
        new int[][] {
            { 15, 114, 50, 161 }, { 12, 116, 52, 161 }, { 20, 130, 56, 186 },
            { 41, 152, 85, 188 }, { 44, 158, 85, 194 }
        },
        null,
        36 - halfW, 141 - halfH));

    // SWAToknoLeft - window left soldier
    list.addElement(new SpriteSet(
        new SpriteFrames("/level1/SWAToknoLeft/move/SwatOknoLeftMove", 1, 8, 4),
        new SpriteFrames("/level1/SWAToknoLeft/move/SwatOknoLeftMove", 7, 8, 4),
        new SpriteFrames("/level1/SWAToknoLeft/death/SwatOknoLeftDeath", 1, 3, 4),
        new SpriteFrames("/level1/SWAToknoLeft/death/SwatOknoLeftDeath", 2, 3, 4),
        new int[][] {
              { -8, 61, 10, 87 }, { -5, 60, 15, 85 }, { -1, 60, 20, 87 },
              { 0, 58, 25, 86 }, { 2, 61, 30, 86 }, { 4, 62, 29, 84 },
              { 11, 69, 34, 88 } },
              new int[][] { { 11, 69, 34, 88 } },
              new int[][] { { 0, 63, 28, 84 }, { -2, 63, 29, 85 } },
        null,
        19 - halfW, 76 - halfH));

    // SWAToknoRight - window right soldier
    list.addElement(new SpriteSet(
        new SpriteFrames("/level1/SWAToknoRight/move/SwatOknoRightMove", 1, 6, 4),
        new SpriteFrames("/level1/SWAToknoRight/move/SwatOknoRightMove", 5, 6, 4),
        new SpriteFrames("/level1/SWAToknoRight/death/SwatOknoRightDeath", 1, 3, 4),
        new SpriteFrames("/level1/SWAToknoRight/death/SwatOknoRightDeath", 2, 3, 4),
        new int[][] {
              { 158, 109, 180, 137 }, { 154, 111, 178, 135 }, { 152, 111, 175, 135 },
              { 148, 111, 175, 134 }, { 147, 111, 173, 139 } },
              new int[][] { { 147, 111, 173, 139 } },
              new int[][] { { 147, 116, 174, 141 }, { 147, 115, 174, 140 } },
        null,
        158 - halfW, 129 - halfH));

    // SniperKrisha - roof sniper
    list.addElement(new SpriteSet(
        new SpriteFrames("/level1/SniperKrisha/move/move", 1, 3, 4),
        new SpriteFrames("/level1/SniperKrisha/move/move", 2, 3, 4),
        new SpriteFrames("/level1/SniperKrisha/death/sniperKrishaDeath", 1, 3, 4),
        new SpriteFrames("/level1/SniperKrisha/death/sniperKrishaDeath", 2, 3, 4),
        new int[][] { 
           { 97, 22, 120, 44 }, { 102, 20, 119, 42 } },
        new int[][] { 
           { 102, 20, 119, 42 } },
        new int[][] { 
           { 98, 19, 124, 44 }, { 96, 17, 119, 42 }},
        null,
        104 - halfW, 29 - halfH));    

    // The array is sized from the Vector, so it holds exactly the six sets added above. Adding or
    // removing a block needs no other change here.
    final SpriteSet[] result = new SpriteSet[list.size()];
    list.copyInto(result);
    return result;
  }

  @Override
  public final String[] getBriefing() {
    // The lines are kept in the order added, and each string becomes one element of the returned
    // array.
    final Vector lines = new Vector();
    lines.addElement("军事任务: 沙漠");
    lines.addElement("恐怖分子统治队尝试");
    lines.addElement("控制遥远部分的");
    lines.addElement("国家边界.");
    lines.addElement("反恐精英: 渗透");
    lines.addElement("进入敌方的防卫地区以及");
    lines.addElement("破坏所有的防御工事");
    lines.addElement("恐怖分子: 守护相关位置");
    lines.addElement("直到结队跨过边界");
    // Sizing the array from the Vector means the line count can change without touching this code.
    // Nine lines are returned now.
    final String[] result = new String[lines.size()];
    lines.copyInto(result);
    return result;
  }

  @Override
  public final LevelBase getNextLevel() {
    // This replaces LevelBase's null default, which marks the end of the progression. It passes on
    // the same canvas and difficulty config, so the settings carry over. A new instance is built
    // on every call.
    return new NextLevel(canvas, config);
  }

}
