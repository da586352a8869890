// Stand-in for an ads SDK's logging helper; only the members the fragments call.
package unnamed;

public final class LogUtil {
  public static void logError(String message, Throwable error) {}
}
