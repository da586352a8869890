// Stand-in for an ads SDK's ad lifecycle listener; only the members the fragments call.
package unnamed;

public interface LifecycleListener {
  void onPaused();

  void onResumed();

  void onShown();

  void onClosed(int value);

  void onStarted();

  void onStopped();
}
