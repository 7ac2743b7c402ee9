/*
 * Sets up the second level: the constructor gives it a background sized to the whole view and
 * loads the soldier image, and createActors then uses that image's size to place five actors built
 * from fixed coordinate tables. The level also supplies briefing text and creates the level that
 * follows it, passing on the same canvas and model. createActors reads soldierImage, so it depends
 * on the constructor having run first.
 */
package unnamed;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

/**
 * Represents level two.
 */
public final class Level2 extends Level {
	/**
	 * Constructs second level with specified view and model.
	 */
	public Level2(Canvas view, GameModel model) {
		super(view, model);
		// The background rectangle starts at 0, 0 and takes the view's width and height, so it
		// covers the whole view.
		background = new Background("/level2/baza.png",
				new Rect(0, 0, view.getWidth(), view.getHeight()));

		// If loading fails, the stack trace is printed and construction still completes, leaving
		// soldierImage as it was.
		try {
			soldierImage = Image.createImage("/Guns/firesoldier.png");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public final Actor[] createActors() {
		// Integer division rounds down, so a 31-pixel-wide image gives halfX = 15.
		final int halfX = soldierImage.getWidth() / 2;
		final int halfY = soldierImage.getHeight() / 2;

		// The actors are collected in a Vector first and copied into an array of the exact size at
		// the end.
		final Vector actorVector = new Vector();

		// Iraq
		final int[][] sequence =
			{ {153, 140, 180, 200}, {147, 126, 180, 205},
				{134, 131, 180, 205}, {140, 147, 175, 206}};
		final int[][] dead = {{140, 147, 175, 206}};
		final int[][] cleared =
			{ {113, 129, 175, 206}, {103, 130, 175, 206},
				{96,  142, 175, 206}, {95,  149, 175, 206},
				{95,  149, 175, 206}};
		// Each actor gets four SpriteSequences from two base paths, its movement, dead and cleared
		// tables of four-int rows, a null, and a point moved up and left by half the soldier
		// image. For example, a 31x40 image places this actor at 145 - 15, 152 - 20 = 130, 132.
		actorVector.addElement(new Actor(
				 new SpriteSequence("/level2/IRAQ/IraqMove/Level2IraqMove", 1, 5, 4),
				 new SpriteSequence("/level2/IRAQ/IraqMove/Level2IraqMove", 4, 5, 4),
				 new SpriteSequence("/level2/IRAQ/IraqDeath/Level2IraqDeath", 1, 6, 4),
				 new SpriteSequence("/level2/IRAQ/IraqDeath/Level2IraqDeath", 5, 6, 4),
				sequence, dead, cleared, null, 145 - halfX, 152 - halfY));

		//SWAT
		final int[][] sequenceSWAT = 
			{       {1, 119, 0, 0},
			        {0, 120,0, 0},
				{4, 123,0, 0},
				{8, 131,0, 0},
				{7, 136,0, 0},
				{6, 141,0, 0},
				{12, 161,0, 0}}; 
		// Unlike the other actors, this dead row does not repeat the last row of its movement
		// table: it has x 9 where that row has 12.
		final int[][] deadswat = {{9, 161,0, 0}};
		final int[][] clearedswat={{9, 141,0, 0},
				{7, 137,0, 0},
				{16, 154,0, 0},
				{15, 169,0, 0}};
		actorVector.addElement(new Actor(
				                 new SpriteSequence("/level2/Swat/swatRun/level2SwatRun", 1, 8, 4),
				 new SpriteSequence("/level2/Swat/swatRun/level2SwatRun", 7, 8, 4),
				 new SpriteSequence("/level2/Swat/swatDeath/Level2swatDeath", 1, 5, 4),
				 new SpriteSequence("/level2/Swat/swatDeath/Level2swatDeath", 4, 5, 4),
				sequenceSWAT, deadswat, clearedswat, null, 23 - halfX, 167 - halfY));

		//Thug1
		final int[][] sequenceThug1 = 
			{ 	{37,27, 0, 0},
				{48, 38, 0, 0},
				{40, 40,0, 0},
				{41, 57, 0, 0},
				{48, 59,0, 0},
				{51,57, 0, 0},
				{48, 57,0, 0},
				{55,57, 0, 0},
				{65, 57, 0, 0},
				{70, 57, 0, 0},
				{76, 55, 0,0},
				{85, 47, 0, 0},
				{108,64, 0, 0}
			};

		final int[][] deadthug1 = {{108,64, 0, 0}};
		final int[][] clearedthug1 = {{93, 57, 0, 0},
				{93, 56, 0, 0},
				{93, 55, 0, 0},
				{92, 57, 0, 0},
				{92, 59, 0, 0},
				{81, 68, 0, 0},
				{79, 74, 0, 0},
			
				{70, 113, 0, 0},
				{77, 130, 0, 0},
				{73, 147, 0, 0}};
		
		// The movement and cleared tables for this actor are the longest in the level, with
		// thirteen and ten rows.
		actorVector.addElement(new Actor(
				new SpriteSequence("/level2/Thug1/Thug1Run/Thug1Run", 1, 14, 4),
					new SpriteSequence("/level2/Thug1/Thug1Run/Thug1Run", 13, 14, 4),
					new SpriteSequence("/level2/Thug1/Thug1Death/Thug1Death", 1, 11, 4),
					new SpriteSequence("/level2/Thug1/Thug1Death/Thug1Death", 10, 11, 4),
				sequenceThug1, deadthug1, clearedthug1, null, 106 - halfX, 72 - halfY));
		
		//Thug2
		final int[][] sequenceThug2 = 
			{       
			{39, 25, 0, 0},
			{39, 27, 0, 0},
			{39, 41, 0, 0},
			{37, 46, 0, 0},
			{38, 49, 0, 0},
			{38, 45, 0, 0},
			{37,46, 0, 0},
			{33,55, 0, 0},
			{47,67, 0, 0}
				}; 
		final int[][] deadthug2 = {{47, 67, 0, 0}};
		final int[][] clearedthug2={{20, 52,0, 0},
				{16, 54,0, 0},
				{16, 64,0, 0},
				{16, 71,0, 0}};
		actorVector.addElement(new Actor(
				                 new SpriteSequence("/level2/Thug2/Thug2Move/level2thug2move", 1, 10, 4),
				 new SpriteSequence("/level2/Thug2/Thug2Move/level2thug2move", 9, 10, 4),
				 new SpriteSequence("/level2/Thug2/Thug2death/Thug2death", 1, 5, 4),
				 new SpriteSequence("/level2/Thug2/Thug2death/Thug2death", 4, 5, 4),
				sequenceThug2, deadthug2, clearedthug2, null, 50 - halfX, 69 - halfY));
		
		
		//THUG
		final int[][] sequenceTHUG = 
			{
			{4, 121, 0, 0},
			{3, 123, 0, 0},
			{13, 129, 0, 0},
			{25, 128,0, 0},
			{32, 126,0, 0},
			{50, 127,0, 0},
			{68, 134,0, 0},
			{69, 132,0, 0},
			{72, 137,0, 0},
			{86, 146, 0, 0}
				}; 
		final int[][] deadTHUG = {{86, 146, 0, 0}};
		final int[][] clearedTHUG = {
				{75,137, 0, 0},
				{73, 128,0, 0},
				{70,136, 0, 0},
				{56,144, 0, 0},
				{53,153, 0, 0}};
		// This actor's first SpriteSequence starts at 2, while every other actor's first sequence
		// starts at 1.
		actorVector.addElement(new Actor(
				                 new SpriteSequence("/level2/THUG/ThugRun/ThugRUN1", 2, 11, 4),
				 new SpriteSequence("/level2/THUG/ThugRun/ThugRUN1", 10, 11, 4),
				 new SpriteSequence("/level2/THUG/THUGDEATH/Thugdeath", 1, 6, 4),
				 new SpriteSequence("/level2/THUG/THUGDEATH/Thugdeath", 5, 6, 4),
				sequenceTHUG, deadTHUG, clearedTHUG, null, 106 - halfX, 152 - halfY));

		// Convert vector to array.
		final Actor[] actors = new Actor[actorVector.size()];
		// copyInto keeps insertion order, so the array runs Iraq, SWAT, Thug1, Thug2, THUG.
		actorVector.copyInto(actors);
		return actors;
	}

	/**
	 * Returns eleven lines in a fixed order, and each call builds a new array.
	 */
	public final String[] getBriefing() {
		final Vector lines = new Vector();
		lines.addElement("Operation: Nuke");
		lines.addElement("Nuclear weapons is now in");
		lines.addElement("terrorist hands. Theyr");
		lines.addElement("requests has gone too far...");
		lines.addElement("Counter-Terrorist: locate");
		lines.addElement("the terrorists lodge before");
		lines.addElement("they leave.");
		lines.addElement("Prevent the detonation.");
		lines.addElement("Terrorists: Plant the bomb");
		lines.addElement("in downtown. In case of");
		lines.addElement("asault explode it immediately.");

		// Convert.
		final String[] retVal = new String[lines.size()];
		// The array is sized from the vector, so adding or removing a line needs no other change.
		lines.copyInto(retVal);
		return retVal;
	}

	/**
	 * Each call creates a new NextLevel that shares this level's canvas and model.
	 */
	public final Level createNextLevel() {
		return new NextLevel(canvas, model);
	}
}
