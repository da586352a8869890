// Stand-in for a media library's binary-search seeker over TS streams; only the members the fragments call.
package unnamed;

public class TsBinarySearchSeeker extends BinarySearchSeeker {
    public TsBinarySearchSeeker(TimestampAdjuster pcrTimestampAdjuster, long durationUs, long inputLength, int pcrPid,
            int timestampSearchBytes) {
    }

    public Object getSeekMap() {
        return this;
    }
}
