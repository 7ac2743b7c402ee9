/*
 * A Layer that draws its BackgroundImage into fixed bounds. The url constructor sets both; after
 * the empty constructor, view and bounds stay null until assigned.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class BackgroundLayer implements Layer {

  public BackgroundLayer() {

  }

  public BackgroundLayer(String url, Bounds bounds) {
    this.bounds = bounds;
    setView(new BackgroundImage(url));
  }

  public void setView(BackgroundImage view) {
    this.view = view;
  }

  public void paint(Graphics g) {
    view.paint(g, bounds);
  }

  public BackgroundImage view;

  public Bounds bounds;
}
