// Stand-in for a media library's period that merges one period of each child source.
package unnamed;

public class MergedPeriod implements MediaPeriod {
    private final MediaPeriod[] periods;

    /**
     * Ignores offsets here; the media library shifts each child period with a nonzero offset.
     */
    public MergedPeriod(LoaderCompositor compositor, long[] periodTimeOffsetsUs, MediaPeriod[] periods, Object extra) {
        this.periods = periods;
    }

    public MediaPeriod getChildPeriod(int index) {
        return periods[index];
    }
}
