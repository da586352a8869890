// Stand-in for a media library's timestamp search result; only the members the fragments call.
package unnamed;

public final class TimestampSearchResult {
    public static final TimestampSearchResult NO_TIMESTAMP_IN_RANGE_RESULT =
            new TimestampSearchResult(0, -9223372036854775807L, -1L);

    /**
     * The type codes 1 to 3 here differ from the library's, where a found target is 0.
     */
    public final int type;
    public final long timestampUs;
    public final long position;

    private TimestampSearchResult(int type, long timestampUs, long position) {
        this.type = type;
        this.timestampUs = timestampUs;
        this.position = position;
    }

    public static TimestampSearchResult overestimatedResult(long timestampUs, long position) {
        return new TimestampSearchResult(1, timestampUs, position);
    }

    public static TimestampSearchResult underestimatedResult(long timestampUs, long position) {
        return new TimestampSearchResult(2, timestampUs, position);
    }

    public static TimestampSearchResult targetFoundResult(long position) {
        return new TimestampSearchResult(3, -9223372036854775807L, position);
    }
}
