/*
 * Timeline that forwards every window and period query unchanged to a wrapped delegate. The count
 * and window-navigation methods are final, so a subclass cannot change window order or counts.
 * getUidOfPeriod and getIndexOfPeriod are left overridable, so a subclass can change how period
 * uids and indices are reported.
 */
package unnamed;

public class WrappingTimeline extends Timeline {

    public final Timeline delegate;

    public WrappingTimeline(Timeline delegate) {
      this.delegate = delegate;
    }


    @Override
    public final int getWindowCount() {
      return delegate.getWindowCount();
    }

    @Override
    public final int getPeriodCount() {
      return delegate.getPeriodCount();
    }

    /**
     * A subclass overriding this should override getIndexOfPeriod to match, so that a uid returned
     * here still maps back to its index.
     */
    @Override
    public Object getUidOfPeriod(int periodIndex) {
      return delegate.getUidOfPeriod(periodIndex);
    }

    @Override
    public final int getFirstWindowIndex(boolean shuffleModeEnabled) {
      return delegate.getFirstWindowIndex(shuffleModeEnabled);
    }

    @Override
    public final int getLastWindowIndex(boolean shuffleModeEnabled) {
      return delegate.getLastWindowIndex(shuffleModeEnabled);
    }

    @Override
    public final int getNextWindowIndex(
        int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
      return delegate.getNextWindowIndex(windowIndex, repeatMode, shuffleModeEnabled);
    }

    @Override
    public final int getPreviousWindowIndex(
        int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
      return delegate.getPreviousWindowIndex(windowIndex, repeatMode, shuffleModeEnabled);
    }

    @Override
    public int getIndexOfPeriod(Object uid) {
      return delegate.getIndexOfPeriod(uid);
    }
}
