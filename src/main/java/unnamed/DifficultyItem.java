package unnamed;

/**
 * A difficulty choice: the game starts at the level 1 briefing with this item's Game.
 */
public final class DifficultyItem extends MenuItem {
	public DifficultyItem(Menu menu, String text, boolean selected, Game game) {
		super(text, selected);
		this.menu = menu;
		this.game = game;
	}

	public Screen createScene() {
		return new BriefingScreen(menu.canvas, new Level1(menu.canvas, game));
	}

	private Menu menu;

	private Game game;
}
