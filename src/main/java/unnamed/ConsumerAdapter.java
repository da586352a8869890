package unnamed;

public final class ConsumerAdapter implements TargetAction {
  public final ErrorParcel error;

  public ConsumerAdapter(final ErrorParcel error) {
    this.error = error;
  }

  /**
   * value must be an ErrorTarget. It receives the error captured at construction.
   */
  @Override
  public final void accept(final Object value) {
    ((ErrorTarget) value).handleError(error);
  }
}
