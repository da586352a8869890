// Stand-in for an ads SDK's error log; only the members the fragments call.
package unnamed;

public final class AdsErrorLog {
  public static void error(String message, Throwable error) {}
}
