/*
 * Builds the main menu from four items in order. Each item builds its screen only when createScene
 * is called: New Game a DifficultyMenu, Controls and About text screens of fixed lines, and Quit
 * shuts the MIDlet down.
 */
package unnamed;

import SWAT.MainMIDlet;

import javax.microedition.lcdui.Canvas;

public final class MainMenu extends Menu {

	public MainMenu(Canvas canvas, String logoImage) {
		super(canvas, logoImage);
		// Only this item passes true as the second argument.
		addItem(new MenuItem("New Game", true) {
			public final Screen createScene() {
				return new DifficultyMenu(canvas,
					"/env/logo.png");
			}
		});
		addItem(new MenuItem("Controls", false) {
			public final Screen createScene() {
				TextScreen ms = new TextScreen(
					canvas);
				ms.lines.addElement("Game Controls");
				ms.lines.addElement("");
				ms.lines.addElement("Key        Action");
				ms.lines.addElement("1, 3      - Fire");
				ms.lines.addElement("4          - Reload");
				ms.lines.addElement("Joystick - Move target");
				// Layout runs once, after every line has been added.
				ms.layoutText();
				return ms;
			}
		});
		addItem(new MenuItem("About", false) {
			public final Screen createScene() {
				TextScreen ms = new TextScreen(
					canvas);
				ms.lines.addElement("1st operation: Condition Zero");
				ms.lines.addElement("v. 1.0, Build 1 ");
				ms.lines.addElement("July 15, 2005");
				ms.lines.addElement("Copyright 2005");
				ms.lines.addElement("All right reserved.");
				ms.lines.addElement("www.gamestudio.example");
				ms.layoutText();
				return ms;
			}
		});
		addItem(new MenuItem("Quit", false) {
			public final Screen createScene() {
				// destroyApp runs before notifyDestroyed, and createScene still returns a fresh
				// MainMenu afterwards.
				MainMIDlet.getInstance().destroyApp(true);
				MainMIDlet.getInstance().notifyDestroyed();
				return new MainMenu(
					canvas, "/env/logo.png");
			}
		});
		// Items are laid out once, after all four have been added.
		layoutItems();
	}
}
