package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;

/**
 * Game over screen.
 */
public final class GameOverScreen extends TextScreen {

  /**
   * layoutText runs last, after the line and the large font are set.
   */
  public GameOverScreen(final Canvas canvas) {
    super(canvas);
    lines.addElement("游戏结束");
    font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD,
        Font.SIZE_LARGE);
    layoutText();
  }

}
