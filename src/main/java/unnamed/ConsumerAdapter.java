/*
 * Consumer that hands its stored ErrorParcel to the handleError method of each value it accepts.
 */
package unnamed;

import java.util.function.Consumer;

public final class ConsumerAdapter implements Consumer {
  public final ErrorParcel error;

  public ConsumerAdapter(final ErrorParcel error) {
    this.error = error;
  }

  /**
   * Values must be ErrorTarget instances, or the cast throws ClassCastException.
   */
  @Override
  public final void accept(final Object value) {
    ((ErrorTarget) value).handleError(error);
  }
}
