// Stand-in for a media library's binary-search seeker; it ends each pending seek where the input is.
package unnamed;

public class BinarySearchSeeker {
    private boolean seeking;

    public void setSeekTargetUs(long timeUs) {
        seeking = true;
    }

    public boolean isSeeking() {
        return seeking;
    }

    public int handlePendingSeek(ExtractorInput input, PositionHolder seekPosition) {
        seeking = false;
        return 0;
    }
}
