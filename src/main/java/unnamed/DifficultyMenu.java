package unnamed;

import javax.microedition.lcdui.Canvas;

/**
 * Difficulty selection menu (basic / medium / hard).
 */
public final class DifficultyMenu extends Menu {

  public DifficultyMenu(final Canvas canvas, final String splashImage) {
    super(canvas, splashImage);

    // Each preset carries its own Game; the last item returns to the main menu instead of
    // starting a game.
    addItem(new DifficultyItem(this, "基本", true, new Game(0, 35)));
    addItem(new DifficultyItem(this, "中等", false, new Game(5, 30)));
    addItem(new DifficultyItem(this, "困难", false, new Game(15, 20)));

    addItem(new MenuItem("游戏目录", false) {
      public final Screen createScene() {
        return new MainMenu(canvas, "/env/logo.png");
      }
    });

    layoutItems();
  }

}
