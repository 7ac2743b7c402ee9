/*
 * Stand-in for the phone maker's full canvas class, which no registry serves: a canvas that fills
 * the whole screen.
 */
package com.nokia.mid.ui;

import com.hellomoto.fullscreen.FullCn;

public abstract class FullCanvas extends FullCn {
	protected FullCanvas() {
		setFullScreenMode(true);
	}
}
