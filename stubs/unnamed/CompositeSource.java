// Stand-in for a media library's base class of sources made of child sources; only the members the fragments call.
package unnamed;

import java.io.IOException;

public abstract class CompositeSource {
    public abstract MediaInfo getMediaItem();

    public abstract void releasePeriod(MediaPeriod mediaPeriod);

    public abstract MediaPeriod createPeriod(MediaPeriodId id, Allocator allocator, long startPositionUs);

    public abstract MediaPeriodId getMediaPeriodIdForChildMediaPeriodId(Object id, MediaPeriodId mediaPeriodId);

    public abstract void onChildSourceInfoRefreshed(Object id, MediaSource mediaSource, Timeline timeline);

    public void maybeThrowSourceInfoRefreshError() throws IOException {
    }

    public void prepareSourceInternal(TransferListener mediaTransferListener) {
    }

    public void resetSourceInternal() {
    }

    /**
     * Prepares nothing, so onChildSourceInfoRefreshed never fires; the library's forwards each
     * child timeline there.
     */
    public void prepareChildSource(Object id, MediaSource mediaSource) {
    }

    public void refreshSourceInfo(Timeline timeline) {
    }
}
