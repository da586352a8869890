/*
 * Fans ad events out through the inherited dispatch: each broadcast method builds one action and
 * passes it on. The lambdas cast the listener they receive to AdEventListener, so a listener of
 * another type fails with ClassCastException.
 */
package unnamed;

import java.util.Set;

public final class ListenerBroadcaster extends ListenerSet {
  public ListenerBroadcaster(final Set listenerPairs) {
    super(listenerPairs);
  }

  /**
   * Unlike the other broadcasts, this one carries data, so it builds a PayloadEventAction holding
   * type, value and extra instead of a lambda.
   */
  public final void broadcastEvent(final EventPayload type,
                                   final String value,
                                   final String extra) {
    final PayloadEventAction event = new PayloadEventAction(type, value, extra);
    dispatch(event);
  }

  public final void broadcastOpened() {
    dispatch(listener -> {
      ((AdEventListener)listener).onAdOpened();
    });
  }

  public final void broadcastClosed() {
    dispatch(listener -> {
      ((AdEventListener)listener).onAdClosed();
    });
  }

  public final void broadcastLoaded() {
    dispatch(listener -> {
      ((AdEventListener)listener).onAdLoaded();
    });
  }

  public final void broadcastClicked() {
    dispatch(listener -> {
      ((AdEventListener)listener).onAdClicked();
    });
  }

  public final void broadcastImpression() {
    dispatch(listener -> {
      ((AdEventListener)listener).onAdImpression();
    });
  }
}
