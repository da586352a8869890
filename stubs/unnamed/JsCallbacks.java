// Stand-in for an ads SDK's pending JavaScript callback registry; only the members the fragments call.
package unnamed;

public final class JsCallbacks {
  public static final JsCallbacks pending = new JsCallbacks();

  public void register(String id, JsResponseCallback callback) {}
}
