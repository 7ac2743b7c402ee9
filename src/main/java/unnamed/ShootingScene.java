/*
 * Runs the shooting gameplay. Two timers tick every 110 ms: soldierTimer drives the level's
 * SoldierManager and this scene's run, while playerTimer drives the Player cursor. onKeyPressed
 * only stores the latest key under the scene lock. run applies that key each tick, together with
 * the reload and burst countdowns, and then repaints. Leaving ends with onHide, which cancels both
 * timers.
 */
package unnamed;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ShootingScene extends TimerTask implements Screen {

  public ShootingScene(Canvas canvas, SoldierManager level, Bounds bounds) {
    try {
      fireImage = Image.createImage("/Guns/fire.png");
    } catch (IOException e1) {

    }
    // Registering the scene on the level lets killSoldier call requestExit once enough soldiers
    // die.
    level.scene = this;
    this.canvas = canvas;
    soldiers = level;
    startTimers();

    aim = new Player(canvas);
  }

  public void startTimers() {
    soldierTimer = new Timer();
    // A TimerTask can be scheduled only once, so calling startTimers again on the same scene and
    // level throws IllegalStateException.
    soldierTimer.schedule(soldiers, 0, 110);
    soldierTimer.schedule(this, 0, 110);
  }

  public void startPlayerTimer() {
    playerTimer = new Timer();
    playerTimer.schedule(aim, 0, 110);
  }

  /**
   * Once exitRequested is set, any key returns the mission-complete or win screen. Otherwise a
   * newer key overwrites one not yet applied, and the scene stays.
   */
  public Screen onKeyPressed(int gameAction, int keyCode) {
    // Exit request
    if (exitRequested) {
      exitRequested = false;
      SoldierManager nextLevel = soldiers.nextScene();
      return nextLevel == null ? new WinScreen(canvas) : new MissionCompleteScreen(canvas,
          nextLevel);
    }

    synchronized (this) {
      pendingGameAction = gameAction;
      pendingKeyCode = keyCode;
      keyPending = true;
    }

    return this;
  }

  public void run() {
    // The reload lasts reloadTicks ticks; when the count reaches zero the magazine refills and the
    // HUD is updated.
    if (reloadTicks > 0) {
      --reloadTicks;
      if (reloadTicks == 0) {
        aim.reload();
        soldiers.setShells(aim.getWeapon().totalShells, aim.getWeapon().shells);
      }
    }

    // A burst toggles firing each tick and fires at its end. With shotFrames 2, the flash shows
    // until the first tick and hides on the second, and the shot lands when burstTicks reaches 0,
    // about 220 ms after the key.
    if (burstTicks > 0) {
      --burstTicks;
      firing = !firing;
      if (burstTicks == 0) {
        firing = false;
        if (aim.canFire()) {
          soldiers.shootAt(aim.position.x, aim.position.y, aim.getWeapon().power);
          soldiers.setShells(aim.getWeapon().totalShells, aim.getWeapon().shells);
        }
      }
    }

    // keyPending stays true until release, so a held key repeats its action every tick, for
    // example moving the aim 7 pixels per tick.
    if (keyPending) {
      synchronized (this) {

        // Movement reads the game action only for negative key codes; digit keys have positive
        // codes and are handled by the switch below.
        if (pendingKeyCode < 0) {
          switch (pendingGameAction) {
          case Canvas.LEFT:
            aim.move(-7, 0);
            break;
          case Canvas.RIGHT:
            aim.move(7, 0);
            break;
          case Canvas.DOWN:
            aim.move(0, 7);
            break;
          case Canvas.UP:
            aim.move(0, -7);
            break;
          default:
            break;
          }
        }

        switch (pendingKeyCode) {
        case Canvas.KEY_NUM4:
        case Canvas.KEY_NUM6:
          // A reload needs no reload in progress and a magazine that is not full; 10 ticks are
          // about 1.1 seconds.
          if (reloadTicks == 0 && aim.getWeapon().shells < aim.getWeapon().capacity) {
            reloadTicks = 10; // How long reload lasts
          }
          break;
        case Canvas.KEY_NUM1:
        case Canvas.KEY_NUM3:
          // Firing needs no reload, no running burst and at least one shell.
          if (reloadTicks == 0 && burstTicks == 0 && aim.getWeapon().shells > 0) {
            burstTicks = aim.getWeapon().shotFrames; // How long shot lasts
            firing = true;
          }
          break;
        case Canvas.KEY_NUM7:
        case Canvas.KEY_NUM9:
          // Weapons switch only while idle, and the HUD then shows the new weapon's shells.
          if (reloadTicks == 0 && burstTicks == 0) {
            aim.nextWeapon();
            soldiers.setShells(aim.getWeapon().totalShells, aim.getWeapon().shells);
          }
          break;
        }
      }
    }

    canvas.repaint();
  }

  /**
   * The flag alone does nothing until a key arrives, so a key press is simulated to make
   * onKeyPressed return the next scene.
   */
  public void requestExit() {
    exitRequested = true;
    ((GameCanvas) canvas).dispatchKeyPressed(Canvas.KEY_NUM5); // Simulated key press triggers the scene
    // switch.
  }

  public void onShow() {
  }

  /**
   * startPlayerTimer must have run before this, since both timers are cancelled unconditionally.
   */
  public void onHide() {
    playerTimer.cancel();
    soldierTimer.cancel();
    playerTimer = null;
    soldierTimer = null;
  }

  public void paint(Graphics g) {
    // The level's background and enemies are drawn first, then the flash, cursor, HUD and reload
    // text, and the black bars last so they cover anything at the edges.
    soldiers.paintSoldiers(g);

    // Render fire
    if (firing && burstTicks > 0 && aim.getWeapon().shells > 0 && reloadTicks == 0) {

      // This only holds when aimOffset.y >= 0, so the flash is never drawn above weapon.flashY.
      // With height 60 and offset -5 it stays at 60.
      if ((aim.getWeapon().flashY + aim.aimOffset.y) >= aim.getWeapon().flashY) {
        g.drawImage(fireImage, aim.getWeapon().flashX + aim.aimOffset.x,
            aim.getWeapon().flashY + aim.aimOffset.y, 0);
      } else {
        g.drawImage(fireImage, aim.getWeapon().flashX + aim.aimOffset.x, aim.getWeapon().flashY,
            0);
      }
    }

    aim.paint(g);
    soldiers.paintHud(g);

    // Render reload
    if (reloadTicks > 0) {
      g.setFont(reloadFont);
      g.setColor(0xFF0000);
      // RELOAD is centred on a fixed 128 by 160 area rather than on the canvas size.
      g.drawString("RELOAD", (128 - reloadFont.stringWidth("RELOAD")) / 2,
          (160 - reloadFont.getHeight()) / 2, 0);
    }

    // Black bars at the top and bottom
    g.setColor(0x000000);
    g.fillRect(0, 0, 128, 4);
    g.fillRect(0, 156, 128, 4);
  }

  public void onKeyReleased(int gameAction, int keyCode) {
    // Releasing any key stops the repeated action in run.
    keyPending = false;
  }

  private Image fireImage;

  private Canvas canvas;

  public SoldierManager soldiers;

  public Player aim;

  /**
   * Ticks left until the reload completes; 0 means not reloading.
   */
  private int reloadTicks = 0;

  /**
   * Ticks left in the current burst; 0 means no burst.
   */
  private int burstTicks = 0;

  private Timer playerTimer;

  private Timer soldierTimer;

  private boolean keyPending = false;

  private int pendingKeyCode = 0;

  private int pendingGameAction = 0;

  public boolean firing = false;

  private boolean exitRequested = false;

  private Font reloadFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
}
