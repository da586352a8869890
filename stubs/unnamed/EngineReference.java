// Stand-in for an ads SDK's JavaScript engine reference; only the members the fragments call.
package unnamed;

public interface EngineReference {
  void whenReady(InvokeOnReady onReady, InvokeOnFailure onFailure);

  void release();
}
