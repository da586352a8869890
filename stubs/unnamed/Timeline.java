// Stand-in for a media library's timeline of windows and periods; only the members the fragments call.
package unnamed;

public abstract class Timeline {
    public abstract int getWindowCount();

    public abstract int getPeriodCount();

    public abstract Object getUidOfPeriod(int periodIndex);

    public abstract int getIndexOfPeriod(Object uid);

    public abstract int getFirstWindowIndex(boolean shuffleModeEnabled);

    public abstract int getLastWindowIndex(boolean shuffleModeEnabled);

    public abstract int getNextWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled);

    public abstract int getPreviousWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled);

    /**
     * Returns the given period unchanged, unlike the library, whose timelines fill it in;
     * getWindow below does the same with the window.
     */
    public Period getPeriod(int periodIndex, Period period, boolean setIds) {
        return period;
    }

    public Window getWindow(int windowIndex, Window window, long defaultPositionProjectionUs) {
        return window;
    }
}
