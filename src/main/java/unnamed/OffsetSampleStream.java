/*
 * Wraps a sample stream and shifts its timeline by offsetUs. Positions sent upstream have the
 * offset subtracted, and buffer times read back have it added. Readiness checks and errors pass
 * straight through.
 */
package unnamed;

import java.io.IOException;

public final class OffsetSampleStream implements MediaSampleStream {
    public final MediaSampleStream upstream;
    public final long offsetUs;

    public OffsetSampleStream(MediaSampleStream upstream, long offsetUs) {
        this.upstream = upstream;
        this.offsetUs = offsetUs;
    }

    @Override
    public final boolean isReady() {
        return upstream.isReady();
    }

    @Override
    public final void maybeThrowError() throws IOException {
        upstream.maybeThrowError();
    }

    @Override
    public final int skipData(long positionUs) {
        // With offsetUs 1000000, skipping to 5000000 asks upstream for 4000000.
        return this.upstream.skipData(positionUs - this.offsetUs);
    }

    @Override
    public final int readData(FormatSlot formatHolder, InputBuffer buffer, int readFlags) {
        int result = this.upstream.readData(formatHolder, buffer, readFlags);
        // Only a result of -4 has its buffer time adjusted; every other result is returned
        // unchanged.
        if (result == -4) {
            // Clamped at zero: an upstream time of -3000000 with offset 1000000 gives 0, not
            // -2000000.
            buffer.timeUs = Math.max(0L, buffer.timeUs + this.offsetUs);
        }

        return result;
    }

    public final MediaSampleStream getUpstream() {
        return upstream;
    }
}
