// Stand-in for an ads SDK's runtime initializer; only the members the fragments call.
package unnamed;

public final class AdsRuntime {
  public static void ensureInitialized() {}
}
