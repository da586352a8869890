// Stand-in for an ads SDK's engine-failure callback; only the members the fragments call.
package unnamed;

public final class InvokeOnFailure {
  public InvokeOnFailure(JavascriptInvoker invoker, ResultFuture result, EngineReference engine) {}
}
