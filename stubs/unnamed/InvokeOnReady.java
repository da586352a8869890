// Stand-in for an ads SDK's engine-ready callback; only the members the fragments call.
package unnamed;

public final class InvokeOnReady {
  public InvokeOnReady(JavascriptInvoker invoker, EngineReference engine, Object input, ResultFuture result) {}
}
