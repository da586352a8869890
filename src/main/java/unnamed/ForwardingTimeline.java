package unnamed;

/** A timeline that marks every period and window it returns as a placeholder. */
public final class ForwardingTimeline extends WrappingTimeline {

  public ForwardingTimeline(Manager call, Timeline timeline) {
    super(timeline);
  }

  /**
   * The wrapped timeline fills in the caller's period, and the placeholder flag is then forced to
   * true. The same object passed in is returned.
   */
  @Override
  public final Period getPeriod(int periodIndex, Period period, boolean setIds) {
    delegate.getPeriod(periodIndex, period, setIds);
    period.isPlaceholder = true;

    return period;
  }

  @Override
  public final Window getWindow(
      int windowIndex, Window window, long defaultPositionProjectionUs) {
    // The same applies to windows: the wrapped data is kept and only the placeholder flag is
    // overridden.
    delegate.getWindow(windowIndex, window, defaultPositionProjectionUs);
    window.isPlaceholder = true;

    return window;
  }
}
