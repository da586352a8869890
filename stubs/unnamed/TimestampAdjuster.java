// Stand-in for a media library's timestamp adjuster; only the members the fragments call.
package unnamed;

public class TimestampAdjuster {
    private long firstSampleTimestampUs;

    public TimestampAdjuster(long firstSampleTimestampUs) {
        this.firstSampleTimestampUs = firstSampleTimestampUs;
    }

    public long getFirstSampleTimestampUs() {
        return firstSampleTimestampUs;
    }

    public long getTimestampOffsetUs() {
        return -9223372036854775807L;
    }

    public void reset(long firstSampleTimestampUs) {
        this.firstSampleTimestampUs = firstSampleTimestampUs;
    }

    public long adjustTsTimestamp(long pts90Khz) {
        return pts90Khz * 100 / 9;
    }
}
