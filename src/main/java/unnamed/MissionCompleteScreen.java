/*
 * Shows a single bold MISSION COMPLETE line, and any key press returns a briefing for the stored
 * next stage.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;

public final class MissionCompleteScreen extends TextScreen {

	private SoldierManager nextStage;
	
	public MissionCompleteScreen(Canvas canvas, SoldierManager nextStage) {
		super(canvas);
		this.nextStage = nextStage;
		lines.addElement("MISSION COMPLETE");
		// Set before layoutText runs.
		font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
		layoutText();
	}

	/**
	 * Every key leads to the briefing, whatever its action or code.
	 */
	public final Screen onKeyPressed(int gameAction, int keyCode) {
		return new BriefingScreen(
			canvas, nextStage);
	}

}
