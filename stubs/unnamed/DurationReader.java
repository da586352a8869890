// Stand-in for a media library's TS duration reader; it reads nothing, so the duration stays unknown.
package unnamed;

public class DurationReader {
    private final TimestampAdjuster pcrTimestampAdjuster = new TimestampAdjuster(0L);
    private boolean finished;

    public DurationReader(int timestampSearchBytes) {
    }

    public boolean isDurationReadFinished() {
        return finished;
    }

    /**
     * Finishes on the first call, reading nothing; the library's scans PCR timestamps.
     */
    public int readDuration(ExtractorInput input, PositionHolder seekPosition, int pcrPid) {
        finished = true;
        return 0;
    }

    public long getDurationUs() {
        return -9223372036854775807L;
    }

    public TimestampAdjuster getPcrTimestampAdjuster() {
        return pcrTimestampAdjuster;
    }
}
