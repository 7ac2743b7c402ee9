/*
 * Stand-in for the phone maker's full-screen canvas class, which no registry serves. It passes the
 * canvas key events on to KEYPRESSED, KEYREPEATED and KEYRELEASED, which a subclass overrides.
 */
package com.hellomoto.fullscreen;

import javax.microedition.lcdui.Canvas;

public abstract class FullCn extends Canvas {
	protected void keyPressed(int keyCode) {
		KEYPRESSED(keyCode);
	}

	protected void keyRepeated(int keyCode) {
		KEYREPEATED(keyCode);
	}

	protected void keyReleased(int keyCode) {
		KEYRELEASED(keyCode);
	}

	public void KEYPRESSED(int keyCode) {
	}

	public void KEYREPEATED(int keyCode) {
	}

	public void KEYRELEASED(int keyCode) {
	}
}
