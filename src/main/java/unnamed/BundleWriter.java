/*
 * Stores one string and, on writeTo, puts it into the given Bundle under the key "ms".
 */
package unnamed;

import android.os.Bundle;

public final class BundleWriter implements BundleContributor {
  public final String value;

  public BundleWriter(final String value) {
    this.value = value;
  }

  /**
   * The argument must be a Bundle; anything else fails the cast with ClassCastException.
   */
  @Override
  public final void writeTo(final Object bundle) {
    ((Bundle)bundle).putString("ms", value);
  }
}
