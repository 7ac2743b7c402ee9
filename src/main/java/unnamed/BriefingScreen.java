/*
 * Shows a level's briefing text centred on the full screen and prepares the level's sprites before
 * play. prepareSprites appends four frame sets per enemy, then one weapon animation, to the
 * inherited sprite, and stores the matching hitbox tables and offset pairs alongside. createScene
 * reads all three back in that same order to rebuild the enemy configs, hands them to the level,
 * and builds the ShootingScene with its weapon and aim cursor. Text layout needs lines and font
 * set first, as the constructor does.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class BriefingScreen extends LoadingScreen {
	public BriefingScreen(Canvas canvas, SoldierManager level) {
		super(canvas);
		this.level = level;

		bounds = new Bounds(0, 0, canvas.getWidth(), canvas.getHeight());
		init();

		lines = level.getBriefingLines();
		font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN,
				Font.SIZE_SMALL);

		layoutText();
	}

	/**
	 * Centres the text block, taking textX from the widest line and textY from the block's total
	 * height plus 16. For a 128-wide, 160-high screen with a widest line of 100 and ten 12-pixel
	 * lines, textX = 14 and textY = 16 + 20 = 36. A line wider than the screen makes textX
	 * negative.
	 */
	public final void layoutText() {
		int maxWidth = 0;
		for (int i = 0; i < lines.length; ++i) {
			if (maxWidth < font.stringWidth(lines[i])) {
				maxWidth = font.stringWidth(lines[i]);
			}
		}

		textX = (bounds.width - maxWidth) / 2;
		textY = 16
				+ (bounds.height - font.getHeight() * lines.length) / 2;
	}

	public final void onFinished() {
		super.onFinished();

		((GameCanvas) canvas).dispatchKeyPressed(Canvas.KEY_NUM5); // Simulated key
															// press triggers
															// the scene
															// switch.
	}

	/**
	 * Frames go in per enemy as idle, moving, dying and shooting, with the hitbox tables in the
	 * same order and two offsets per enemy. createScene depends on this order and on the sprite
	 * starting with no frames.
	 */
	public final void prepareSprites() {
		EnemyConfig[] enemyConfig;

		spriteImages = new Vector();
		enemyConfig = level.createTargets();
		spriteData = new int[enemyConfig.length * 2];

		for (int i = 0, j = 0; i < enemyConfig.length; ++i) {
			sprite.addFrame(enemyConfig[i].idle);
			sprite.addFrame(enemyConfig[i].moving);
			sprite.addFrame(enemyConfig[i].dying);
			sprite.addFrame(enemyConfig[i].shooting);

			spriteImages.addElement(enemyConfig[i].idleBoxes);
			spriteImages.addElement(enemyConfig[i].movingBoxes);
			spriteImages.addElement(enemyConfig[i].dyingBoxes);
			spriteImages.addElement(enemyConfig[i].shootingBoxes);

			spriteData[j++] = enemyConfig[i].offsetX;
			spriteData[j++] = enemyConfig[i].offsetY;
		}
		// Counts frames rather than enemies: five enemies give 20, so the weapon frame added next
		// sits at index 20.
		targetCount = enemyConfig.length * 4;

		// Add weapon
		sprite.addFrame(new FrameSet("/Guns/akshoot/akshoot", 0, 1, 4));
	}

	/**
	 * The first line is drawn green as a title, and each later line white, one font height lower
	 * per index.
	 */
	public final void paint(Graphics g) {
		super.paint(g);

		g.setFont(font);
		g.setColor(0x00FF00);
		g.drawString(lines[0], textX, textY, 0);
		g.setColor(0xFFFFFF);
		for (int i = 1; i < lines.length; ++i) {
			g.drawString(lines[i], textX, textY + i
					* g.getFont().getHeight(), 0);
		}
	}

	public final Screen createScene() {
		FrameSet[] frameSetList = new FrameSet[targetCount];
		for (int i = 0; i < targetCount; ++i) {
			frameSetList[i] = (FrameSet) sprite.getFrame(i);
		}

		// This local shadows the field and holds the enemy count, four frames per enemy; the
		// weapon frame lookup below still uses the field, which is the index just past the enemy
		// frames.
		int targetCount = this.targetCount / 4;
		EnemyConfig[] configList = new EnemyConfig[targetCount];
		int ia = 0;
		// ia and ic step four per enemy and ie steps two, so enemy 1 gets frames 4 to 7, tables 4
		// to 7 and offsets 2 and 3.
		for (int ic = 0, i = 0, ie = 0; i < targetCount; ++i) {
			configList[i] = new EnemyConfig(
				(FrameSet) sprite.getFrame(ia++),
				(FrameSet) sprite.getFrame(ia++),
				(FrameSet) sprite.getFrame(ia++),
				(FrameSet) sprite.getFrame(ia++),
				(int[][]) spriteImages.elementAt(ic++),
				(int[][]) spriteImages.elementAt(ic++),
				(int[][]) spriteImages.elementAt(ic++),
				(int[][]) spriteImages.elementAt(ic++),
				spriteData[ie++], spriteData[ie++]
			);
		}

		// setTargets builds the Enemy objects and spawns the first soldier.
		level.setTargets(
			configList
		);

		// The ShootingScene constructor starts the soldier timers, so the level begins ticking
		// here.
		ShootingScene scene = new ShootingScene(canvas, level, bounds);

		// The arguments are power 30, speed 1, 30 shots (the capacity) and 360 total shells, which
		// setShells passes as the HUD maximum.
		Weapon weapon = new Weapon(canvas, (FrameSet) sprite
				.getFrame(this.targetCount), 30, 1, 30, 360);
		// These are the drawing offsets for the muzzle flash and weapon centre. shotFrames 2 makes
		// a burst last two 110 ms ticks, and shells starts at the full 30-round magazine.
		weapon.flashX = 36;
		weapon.centerX = 44;
		weapon.centerY = 67;
		weapon.flashY = 60;
		weapon.shotFrames = 2;
		weapon.shells = weapon.capacity;

		scene.aim.addWeapon(weapon);
		scene.aim.addSprite("/Guns/target.png", new Bounds(60, 79, 0, 0));
		// The player timer must start here, because onHide cancels it unconditionally.
		scene.startPlayerTimer();
		scene.aim.reload();

		// Pushes the weapon's total and loaded shells to the HUD after the reload.
		level.setShells(scene.aim.getWeapon().totalShells, scene.aim.getWeapon().shells);

		return scene;
	}

	private SoldierManager level;

	private Font font;

	private String[] lines;

	private Vector spriteImages;

	private int[] spriteData;

	private int textX;

	private int textY;

	private int targetCount;
}
