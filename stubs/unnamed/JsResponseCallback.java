// Stand-in for an ads SDK's JavaScript response callback; only the members the fragments call.
package unnamed;

public final class JsResponseCallback {
  public JsResponseCallback(JavascriptInvoker invoker, EngineReference engine, ResultFuture result) {}
}
