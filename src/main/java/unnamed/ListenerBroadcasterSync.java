/*
 * Forwards each lifecycle callback it receives by handing a matching action to the inherited
 * dispatch. Every method is synchronized on this instance, so two notifications never dispatch at
 * the same time and each finishes before the next starts. It is itself a LifecycleListener, so it
 * can stand wherever a single listener is expected.
 */
package unnamed;

import java.util.Set;

public final class ListenerBroadcasterSync extends ListenerSet implements LifecycleListener {
  public ListenerBroadcasterSync(final Set listenerSet) {
    super(listenerSet);
  }

  @Override
  public final synchronized void onPaused() {
    dispatch(listener -> {
      ((LifecycleListener)listener).onPaused();
    });
  }

  @Override
  public final synchronized void onResumed() {
    dispatch(listener -> {
      ((LifecycleListener)listener).onResumed();
    });
  }

  @Override
  public final synchronized void onShown() {
    dispatch(listener -> {
      ((LifecycleListener)listener).onShown();
    });
  }

  @Override
  public final synchronized void onClosed(final int value) {
    // onClosed carries an int, so the value is captured in an IntCallbackWrapper action instead of
    // a lambda.
    final IntCallbackWrapper callback = new IntCallbackWrapper(value);
    dispatch(callback);
  }

  @Override
  public final synchronized void onStarted() {
    dispatch(listener -> {
      ((LifecycleListener)listener).onStarted();
    });
  }

  @Override
  public final synchronized void onStopped() {
    dispatch(listener -> {
      ((LifecycleListener)listener).onStopped();
    });
  }
}
