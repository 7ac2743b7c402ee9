package unnamed;

/**
 * A menu entry: its text, whether it starts selected, and the scene it opens.
 */
public abstract class MenuItem {
	public MenuItem(String text, boolean selected) {
		this.text = text;
		this.selected = selected;
	}

	public abstract Screen createScene();

	public String text;

	public boolean selected;
}
