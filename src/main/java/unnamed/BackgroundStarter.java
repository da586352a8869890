/*
 * Process-wide starter that runs a StartTask on a new thread at most once, gated by the atomic
 * started flag; getInstance lazily creates the shared instance kept in the static field.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

public final class BackgroundStarter {

  public static BackgroundStarter instance;

  public final AtomicBoolean started;

  public BackgroundStarter() {
    started = new AtomicBoolean(false);
  }

  public static BackgroundStarter getInstance() {
    if (instance == null) {
      instance = new BackgroundStarter();
    }
    return instance;
  }

  public final Thread start(Context context, String userAgent) {
    if (!started.compareAndSet(false, true)) {
      // Only the first call starts the thread.
      return null;
    }
    Thread thread = new Thread(new StartTask(this, context, userAgent));
    thread.start();
    // Later calls get null, so a caller can tell whether it launched the thread.
    return thread;
  }
}
