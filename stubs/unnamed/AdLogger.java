// Stand-in for an ads SDK's logger; only the members the fragments call.
package unnamed;

public final class AdLogger {
  public static void log(String message) {}

  public static void logError(String message, Throwable error) {}
}
