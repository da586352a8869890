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
    public final int skipData(long giveUp) {
        long offset = this.offsetUs;
        return this.upstream.skipData(giveUp - offset);
    }

    @Override
    public final int readData(FormatSlot setFormatOnUpstream, InputBuffer readIntoMe, int sampleBuffer) {
        int result = this.upstream.readData(setFormatOnUpstream, readIntoMe, sampleBuffer);
        if (result == -4) {
            readIntoMe.timeUs = Math.max(0L, readIntoMe.timeUs + this.offsetUs);
        }

        return result;
    }

    public final MediaSampleStream getUpstream() {
        return upstream;
    }
}
