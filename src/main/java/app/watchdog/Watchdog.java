package app.watchdog;

import android.os.Debug;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * An object which periodically pings the main thread and calls a hang listener if the main thread
 * is stuck.
 */
public class Watchdog {
  public interface HangListener {
    /** Called when the main thread is hung. */
    void onHang();
  }

  /** The interval at which the main thread is pinged. */
  public static final long pingIntervalMs = TimeUnit.SECONDS.toMillis(1);

  /** The listener to call when the main thread hangs. */
  public final HangListener listener;

  /** Allows us to post messages to the main thread. */
  public final Handler handler = new Handler(Looper.getMainLooper());

  /** The background thread which pings the main thread. */
  public final Thread thread = new WatchdogThread();

  /**
   * A atomic bool which indicates whether the main thread is up. False indicates that the main
   * thread is hung. This variable is written to on the main thread and read on the watchdog thread.
   */
  public final AtomicBoolean responded = new AtomicBoolean();

  /** The function which responds to the watchdog. */
  public final Runnable pingTask = new Runnable() {
    @Override public void run() {
      // Runs on the main thread, so a true value proves the main looper handled the ping posted
      // since the last reset.
      responded.set(true);
    }
  };

  /** Sets up a new watchdog. */
  public Watchdog(HangListener listener) {
    this.listener = listener;
  }

  /** Starts the watchdog thread. */
  public void start() {
    try {
      thread.setName("CR-WatchDog");
    } catch (SecurityException e) {
      // The present name will work, but it will be unhelpful.
    }
    thread.start();
  }

  /** A background thread which polls the main thread until it stalls. */
  public class WatchdogThread extends Thread {
    @Override public void run() {
      // The number of consecutive non-responses from the main thread.
      int fails = 0;

      // Whether we pinged the main thread on the last iteration.
      boolean pinged = false;

      // A new ping is posted only after the previous one was answered, so a stuck main thread
      // never collects a queue of pings.
      while (!isInterrupted()) {
        if (!pinged) {
          // Ping the main thread.
          responded.set(false);
          handler.post(pingTask);

          // fails restarts only when a fresh ping goes out, which happens only after a response.
          fails = 0;
          pinged = true;
        }

        try {
          Thread.sleep(pingIntervalMs);
        } catch (InterruptedException ie) {
          // An interrupt during the sleep ends the watchdog, just as the isInterrupted check does.
          break;
        }

        if (!responded.get()) {
          ++fails;
          pinged = true;
          // Fires once per hang, on exactly the fourth missed interval (about 4 s at the 1 s
          // interval); while a debugger is attached that hang is never reported.
          if (fails == 4 && !Debug.isDebuggerConnected()) {
            listener.onHang();
          }
        } else {
          pinged = false;
        }
      }
    }
  }
}
