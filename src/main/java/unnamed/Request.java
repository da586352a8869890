/*
 * Immutable value holding a tag, enabled and cancelable flags and an extras Bundle; the Bundle
 * object is stored as given.
 */
package unnamed;

import android.os.Bundle;

public final class Request {

  public final String tag;
  public final boolean enabled;
  public final boolean cancelable;
  public final Bundle extras;

  public Request(String tag, boolean enabled, boolean cancelable, Bundle extras) {
    this.tag = tag;
    this.enabled = enabled;
    this.cancelable = cancelable;
    this.extras = extras;
  }
}
