/*
 * Choosing Quit from a fresh main menu ends the MIDlet: MicroEmulator holds a context for it
 * before and none after.
 */
package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import SWAT.MainMIDlet;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class QuitTest {
	@Test
	public void quitEndsTheMidlet() throws Exception {
		Phone.start();
		assertNotNull(MIDletBridge.getMIDletContext(MainMIDlet.getInstance()));
		// UP wraps from the first item to Quit, the last.
		Phone.tapAction(Canvas.UP);
		Phone.tapAction(Canvas.FIRE);
		assertNull(MIDletBridge.getMIDletContext(MainMIDlet.getInstance()));
	}
}
