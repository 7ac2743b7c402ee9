/*
 * Stand-in for the phone maker's full canvas class, which no registry serves: a canvas that fills
 * the whole screen.
 */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Canvas;

public abstract class FullCanvas extends Canvas {
	protected FullCanvas() {
		setFullScreenMode(true);
	}
}
