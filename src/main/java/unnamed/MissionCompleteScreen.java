package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;

public final class MissionCompleteScreen extends TextScreen {

	private SoldierManager nextStage;
	
	public MissionCompleteScreen(Canvas canvas, SoldierManager nextStage) {
		super(canvas);
		this.nextStage = nextStage;
		lines.addElement("MISSION COMPLETE");
		// Proportional face, bold style, medium size, set before layoutText runs.
		font = Font.getFont(64, 1, 0);
		layoutText();
	}

	public final Screen onKeyPressed(int x, int y) {
		return new BriefingScreen(
			canvas, nextStage);
	}

}
