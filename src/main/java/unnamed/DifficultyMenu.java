package unnamed;

import javax.microedition.lcdui.Canvas;

/**
 * Difficulty selection menu (basic / medium / hard).
 */
public final class DifficultyMenu extends MenuScreen {

  public DifficultyMenu(final Canvas canvas, final String splashImage) {
    super(canvas, splashImage);

    // Each preset carries its own Difficulty; the last item returns to the main menu instead of
    // starting a game.
    addItem(new DifficultyItem(this, "基本", true, new Difficulty(0, 35)));
    addItem(new DifficultyItem(this, "中等", false, new Difficulty(5, 30)));
    addItem(new DifficultyItem(this, "困难", false, new Difficulty(15, 20)));

    addItem(new MenuItem("游戏目录", false) {
      public final Screen activate() {
        return new MainMenu(canvas, "/env/logo.png");
      }
    });

    initMenu();
  }

}
