package unnamed;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A logo over a list of items. UP and DOWN move the selection, wrapping at the ends; FIRE or 5
 * returns the selected item's scene. layoutItems must run after the last addItem.
 */
public abstract class Menu implements Screen {
	public Menu(Canvas canvas, String logoImage) {
		this.canvas = canvas;
		try {
			logo = Image.createImage(logoImage);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * An item made selected becomes the selection.
	 */
	public void addItem(MenuItem item) {
		if (item.selected) {
			selected = items.size();
		}
		items.addElement(item);
	}

	/**
	 * Centres the items in the space below the logo. Quit builds a menu after the MIDlet is
	 * destroyed, when the logo can no longer be loaded.
	 */
	public void layoutItems() {
		int top = logo == null ? 0 : logo.getHeight();
		itemsY = top + (canvas.getHeight() - top - font.getHeight() * items.size()) / 2;
	}

	public void onShow() {
	}

	public void onHide() {
	}

	public Screen onKeyPressed(int gameAction, int keyCode) {
		if (gameAction == Canvas.UP) {
			selected = (selected + items.size() - 1) % items.size();
		} else if (gameAction == Canvas.DOWN) {
			selected = (selected + 1) % items.size();
		} else if (gameAction == Canvas.FIRE || keyCode == Canvas.KEY_NUM5) {
			return ((MenuItem) items.elementAt(selected)).createScene();
		}
		return this;
	}

	public void onKeyReleased(int gameAction, int keyCode) {
	}

	public void paint(Graphics g) {
		g.setColor(0x000000);
		g.fillRect(0, 0, canvas.getWidth(), canvas.getHeight());
		g.drawImage(logo, canvas.getWidth() / 2, 0, Graphics.HCENTER | Graphics.TOP);

		g.setFont(font);
		for (int i = 0; i < items.size(); ++i) {
			g.setColor(i == selected ? 0xFF1010 : 0xFFFFFF);
			g.drawString(((MenuItem) items.elementAt(i)).text, canvas.getWidth() / 2, itemsY + i
					* font.getHeight(), Graphics.HCENTER | Graphics.TOP);
		}
	}

	public Canvas canvas;

	private Image logo;

	private Vector items = new Vector();

	private int selected = 0;

	private int itemsY;

	private Font font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD,
			Font.SIZE_SMALL);
}
