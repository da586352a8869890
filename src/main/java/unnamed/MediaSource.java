package unnamed;

import android.os.Handler;

import java.io.IOException;

/** Provides media periods for playback. */
public interface MediaSource {

  /**
   * Prepares the source for the given listener.
   *
   * @param listener The listener to register.
   * @param mediaTransferListener The transfer listener to inform of media data transfers.
   * @param playerId The id of the player.
   */
  void prepareSource(SourceListener listener, TransferListener mediaTransferListener, PlayerId playerId);

  /**
   * Throws any pending error encountered while loading or refreshing source information.
   *
   * @throws IOException The underlying error.
   */
  void maybeThrowSourceInfoRefreshError() throws IOException;

  /**
   * Creates a new {@link MediaPeriod}.
   *
   * @param id The identifier of the period.
   * @param allocator The allocator for media buffers.
   * @param startPositionUs The expected playback position in microseconds within the period.
   * @return A new {@link MediaPeriod}.
   */
  MediaPeriod createPeriod(MediaPeriodId id, Allocator allocator, long startPositionUs);

  /**
   * Releases the period.
   *
   * @param mediaPeriod The period to release.
   */
  void releasePeriod(MediaPeriod mediaPeriod);

  /**
   * Unregisters a listener from receiving events from the source.
   *
   * @param listener The listener to unregister.
   */
  void releaseSource(SourceListener listener);

  Timeline getInitialTimeline();

  MediaItem getMediaItem();

  /**
   * DRM listeners and source event listeners are kept apart; remove each one through the method
   * matching how it was added.
   */
  void addDrmEventListener(Handler handler, DrmEventListener listener);

  void removeDrmEventListener(DrmEventListener listener);

  void addEventListener(Handler handler, MediaSourceEventListener listener);

  void removeEventListener(MediaSourceEventListener listener);

  /**
   * Takes the same SourceListener type that prepareSource registers and releaseSource removes.
   */
  void enable(SourceListener listener);

  void disable(SourceListener listener);

  boolean isSingleWindow();
}
