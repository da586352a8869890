package unnamed;

import android.util.Log;

import java.util.Locale;

/** Logging helper class. */
public final class VolleyLog {
  public static final String tag = "Volley";

  /**
   * Read once at class load, so changing the log level later has no effect on this process.
   */
  public static final boolean debugEnabled = Log.isLoggable(tag, Log.VERBOSE);

  public static final String className = VolleyLog.class.getName();

  /** Logs a debug message. */
  public static void debug(String format, Object... args) {
    Log.d(tag, buildMessage(format, args));
  }

  /** Logs an error message. */
  public static void error(String format, Object... args) {
    Log.e(tag, buildMessage(format, args));
  }

  /** Logs an error message together with the given throwable. */
  public static void errorWithThrowable(Throwable tr, String format, Object... args) {
    Log.e(tag, buildMessage(format, args), tr);
  }

  /** Logs a verbose message if verbose logging is enabled for the tag. */
  public static void verbose(String format, Object... args) {
    if (VolleyLog.debugEnabled) {
      Log.v(tag, buildMessage(format, args));
    }
  }

  /**
   * Formats the message and prefixes it with the thread id and the calling class and method.
   */
  public static String buildMessage(String format, Object... args) {
    // Locale.US keeps number formatting independent of device settings.
    String line = String.format(Locale.US, format, args);

    // Skip frames of this class to find the caller.
    Throwable throwable = new Throwable().fillInStackTrace();
    StackTraceElement[] methods = throwable.getStackTrace();
    String caller = "<unknown>";

    // Frames belonging to this class are skipped to reach the caller. The package and outer class
    // names are then stripped, so "a.b.Foo$Bar" becomes "Bar".
    for (int i = 2; i < methods.length; i++) {
      if (!methods[i].getClassName().equals(className)) {
        String clsName = methods[i].getClassName();
        clsName = clsName.substring(clsName.lastIndexOf('.') + 1);
        clsName = clsName.substring(clsName.lastIndexOf('$') + 1);

        caller = clsName + "." + methods[i].getMethodName();
        break;
      }
    }
    // Example output: "[12] Bar.run: message".
    return String.format(Locale.US, "[%d] %s: %s", Thread.currentThread().getId(), caller, line);
  }
}
