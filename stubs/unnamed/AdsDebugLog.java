// Stand-in for an ads SDK's debug log; only the members the fragments call.
package unnamed;

public final class AdsDebugLog {
  public static void debug(String message) {}
}
