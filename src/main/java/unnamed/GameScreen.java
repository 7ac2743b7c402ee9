package unnamed;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Main gameplay screen with crosshair, HUD, and shooting.
 * Manages the level and player timers and player input.
 */
public final class GameScreen extends TimerTask implements Screen {

  private Canvas canvas;

  public SoldierManager level;

  public Player player;

  private int reloadTicks = 0;

  private int fireTicks = 0;

  private int keyCode = 0;

  private boolean keyPending = false;

  private int moveKey = 0;

  private Timer levelTimer;

  private Timer effectTimer;

  private Image fireImage;
  
  public boolean flashOn = false;

  private boolean switchRequested = false;

  private Font font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD,
      Font.SIZE_MEDIUM);

  public GameScreen(final Canvas canvas, final SoldierManager level,
      final Bounds screenSize) {

    try {
      fireImage = Image.createImage("/Guns/fire.png");
    } catch (IOException e) {
    }

    this.canvas = canvas;
    this.level = level;

    startTimers();

    player = new Player(canvas);

  }

  /**
   * Call once: a TimerTask can be scheduled only once, so a second call throws
   * IllegalStateException. Both tasks share one timer thread every 110 ms, so level and screen
   * ticks never overlap.
   */
  public final void startTimers() {
    levelTimer = new Timer();
    levelTimer.schedule(level, 0, 110);
    levelTimer.schedule(this, 0, 110);
  }


  /**
   * onHide cancels effectTimer unconditionally, so this must have run first.
   */
  public final void startPlayerTimer() {
    effectTimer = new Timer();
    effectTimer.schedule(player, 0, 110);
  }

  public final void onShow() {

  }

  public final Screen onKeyPressed(final int action, final int keyCode) {
    // Once a switch is requested, the next key press, including the simulated KEY_NUM5, leaves
    // this screen; a null next level ends in the win screen.
    if (switchRequested) {
      switchRequested = false;
      final SoldierManager next = level.nextScene();
      if (next == null) {
        return new WinScreen(canvas);
      }
      return new MissionCompleteScreen(canvas, next);
    }

    // The key is only recorded here and acted on in run, once per tick for as long as it stays
    // held.
    synchronized (this) {
      moveKey = action;
      this.keyCode = keyCode;
      keyPending = true;
    }
    return this;
  }

  public final void onKeyReleased(final int action, final int keyCode) {
    // Any release stops the repeat, whichever key it was.
    keyPending = false;
  }

  public final void run() {
    // Reload takes 10 ticks, about 1.1 s at 110 ms, and only then refills and updates the HUD.
    if (reloadTicks > 0) {
      --reloadTicks;
      if (reloadTicks == 0) {
        player.reload();
        level.setShells(player.getWeapon().totalShells, player
            .getWeapon().shells);
      }
    }

    // The shot lands when the countdown ends, not on the key press. With shotFrames 4 the flash
    // alternates on, off, on, off across the press and the next three ticks, and the fourth tick
    // resolves the hit.
    if (fireTicks > 0) {
      --fireTicks;

      flashOn = !flashOn;

      if (fireTicks == 0) {
        flashOn = false;

        if (player.canFire()) {
          level.shootAt(player.position.x, player.position.y,
              player.getWeapon().power);
          level.setShells(player.getWeapon().totalShells, player
              .getWeapon().shells);
        }
      }
    }

    if (keyPending) {
      synchronized (this) {
        // Negative key codes are the device's game keys
        if (keyCode < 0) {
          switch (moveKey) {
          case Canvas.LEFT:
            // Each tick with a held direction moves the sight 7 pixels.
            player.move(-7, 0);
            break;
          case Canvas.RIGHT:
            player.move(7, 0);
            break;
          case Canvas.UP:
            player.move(0, -7);
            break;
          case Canvas.DOWN:
            player.move(0, 7);
            break;
          }
        }

        switch (keyCode) {
        case Canvas.KEY_NUM1:
        case Canvas.KEY_NUM3:
          // Firing needs no reload or shot in progress and at least one round loaded.
          if (reloadTicks == 0 && fireTicks == 0
              && player.getWeapon().shells > 0) {

            fireTicks = player.getWeapon().shotFrames;

            flashOn = true;
          }
          break;
        case Canvas.KEY_NUM4:
        case Canvas.KEY_NUM6:
          // Reload starts only when the magazine is not full and no reload is running.
          if (reloadTicks == 0
              && player.getWeapon().shells < player
                  .getWeapon().capacity) {
            reloadTicks = 10;
          }
          break;
        case Canvas.KEY_NUM7:
        case Canvas.KEY_NUM9:
          // Switching is blocked while reloading or firing; the HUD ammo then follows the new
          // weapon.
          if (reloadTicks == 0 && fireTicks == 0) {
            player.nextWeapon();
            level.setShells(player.getWeapon().totalShells, player
                .getWeapon().shells);
          }
          break;
        }
      }

    }
    canvas.repaint();
  }

  public final void requestNextLevel() {
    // A simulated key press routes the switch through onKeyPressed, the only path here that can
    // return a new Screen. The canvas must be a GameCanvas.
    switchRequested = true;
    ((GameCanvas) canvas).dispatchKeyPressed(Canvas.KEY_NUM5);
  }

  public final void onHide() {
    effectTimer.cancel();

    levelTimer.cancel();

    effectTimer = null;

    levelTimer = null;

  }
  /**
   * Drawing order sets the layering: background and enemies, flash, player, HUD, then the reload
   * notice on top.
   */
  public final void paint(final Graphics g) {
    // Background and enemies
    level.paintSoldiers(g);

    // Muzzle flash
    if (flashOn && fireTicks > 0 && player.getWeapon().shells > 0
        && (reloadTicks == 0)) {
      // The test reduces to offset.y >= 0: a negative vertical offset leaves the flash at height
      // instead of raising it.
      if (player.getWeapon().flashY + player.aimOffset.y >= player
          .getWeapon().flashY) {
        g.drawImage(fireImage,
            player.getWeapon().flashX
                + player.aimOffset.x,
            player.getWeapon().flashY + player.aimOffset.y,
            0);
      } else {
        g.drawImage(fireImage,
            player.getWeapon().flashX
                + player.aimOffset.x,
            player.getWeapon().flashY,
            0);
      }
    }

    player.paint(g);

    level.paintHud(g);

    if (reloadTicks > 0) {
      g.setFont(font);
      g.setColor(0xff0000);
      // Centred: half the free width and half the free height.
      g.drawString("安装子弹", (canvas.getWidth() - font.stringWidth("安装子弹")) / 2,
          (canvas.getHeight() - font.getHeight()) / 2, 0);
    }
  }
}
