/*
 * Presents several child media sources as one source, each of whose periods combines one period
 * from every child. Children are prepared with their array index as id. As each child reports a
 * timeline, onChildSourceInfoRefreshed checks that its period count matches the first one seen,
 * records the timeline and drops the child from pendingSources. Once no child is pending, the
 * first child's timeline is published as the merged one. createPeriod builds one child period per
 * source and wraps them in a MergedPeriod, and resetSourceInternal returns the fields to their
 * state before preparation.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzsx;

import java.io.IOException;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

public final class MergingMediaSource extends CompositeSource {
  /**
   * Media item returned when the source has no children.
   */
  public static final MediaInfo METADATA;
  public final MediaSource[] mediaSources;
  public final LoaderCompositor compositor;
  /**
   * Children whose timeline has not arrived yet; publishing waits until this list is empty.
   */
  public final ArrayList<MediaSource> pendingSources;
  /**
   * -1 means no child has reported; after the first report, every child must report this many
   * periods.
   */
  public int periodCount;
  /**
   * Set once a child's period count differs; while it is set, later refreshes are ignored.
   */
  public zzsx fatalError;
  public final Timeline[] timelines;
  /**
   * Indexed [period][child]; it is empty until the first refresh allocates it.
   */
  public long[][] periodOffsets;

  static {
    MediaInfoBuilder builder = new MediaInfoBuilder();
    builder.setMediaId("MergingMediaSource");
    METADATA = builder.build();
  }

  public MergingMediaSource(boolean adjustPeriodTimeline, boolean supportsMediaItems, MediaSource... sources) {
    super();

    LoaderCompositor compositor = new LoaderCompositor();

    this.mediaSources = sources;
    this.compositor = compositor;
    this.pendingSources = new ArrayList(Arrays.asList(sources));
    this.periodCount = -1;
    this.timelines = new Timeline[sources.length];
    this.periodOffsets = new long[0][];
    new HashMap<>();
    MapBuilders.withCapacity(8).withValueCapacity(2).build();
  }

  @Override
  public final MediaInfo getMediaItem() {
    // Uses the first child's item, so the merged source reports the same media item as sources[0].
    return this.mediaSources.length > 0 ? this.mediaSources[0].getMediaItem() : METADATA;
  }

  @Override
  public final void maybeThrowSourceInfoRefreshError() throws IOException {
    zzsx fatalError = this.fatalError;
    if (fatalError != null) {
      throw fatalError;
    } else {
      super.maybeThrowSourceInfoRefreshError();
    }
  }

  @Override
  public final void releasePeriod(MediaPeriod mediaPeriod) {
    MergedPeriod mergedPeriod = (MergedPeriod) mediaPeriod;

    for(int i = 0; i < this.mediaSources.length; ++i) {
      this.mediaSources[i].releasePeriod(mergedPeriod.getChildPeriod(i));
    }

  }

  @Override
  public final MediaPeriod createPeriod(MediaPeriodId id, Allocator allocator, long startPositionUs) {
    int periodCount = this.mediaSources.length;
    MediaPeriod[] mediaPeriods = new MediaPeriod[periodCount];
    int periodIndex = this.timelines[0].getIndexOfPeriod(id.periodUid);

    for(int i = 0; i < periodCount; ++i) {
      MediaPeriodId childMediaPeriodId = id.copyWithPeriodUid(this.timelines[i].getUidOfPeriod(periodIndex));
      mediaPeriods[i] = this.mediaSources[i].createPeriod(childMediaPeriodId, allocator, startPositionUs - this.periodOffsets[periodIndex][i]);
    }

    return new MergedPeriod(this.compositor, this.periodOffsets[periodIndex], mediaPeriods, null);
  }

  @Override
  public final void prepareSourceInternal(TransferListener mediaTransferListener) {
    super.prepareSourceInternal(mediaTransferListener);

    for(int i = 0; i < this.mediaSources.length; ++i) {
      // The index i is the child id, boxed to Integer; later callbacks cast it back to pick a slot
      // in timelines.
      this.prepareChildSource(i, this.mediaSources[i]);
    }

  }

  @Override
  public final void resetSourceInternal() {
    super.resetSourceInternal();
    // Clearing timelines, periodCount and the error lets the next preparation start over.
    // Refilling pendingSources with every child makes publishing wait for all of them again.
    Arrays.fill(this.timelines, null);
    this.periodCount = -1;
    this.fatalError = null;
    this.pendingSources.clear();
    Collections.addAll(this.pendingSources, this.mediaSources);
  }

  @Override
  public final MediaPeriodId getMediaPeriodIdForChildMediaPeriodId(Object id, MediaPeriodId mediaPeriodId) {
    // Only child 0 keeps its period id; for any other child the result is null.
    return (Integer)id == 0 ? mediaPeriodId : null;
  }

  @Override
  public final void onChildSourceInfoRefreshed(Object id, MediaSource mediaSource, Timeline timeline) {
    // Once an error is recorded, timelines are no longer stored or published, and the error
    // surfaces through maybeThrowSourceInfoRefreshError.
    if (this.fatalError == null) {
      int i;
      if (this.periodCount == -1) {
        i = timeline.getPeriodCount();
        this.periodCount = i;
      } else {
        i = timeline.getPeriodCount();
        // Example: the first child reports 3 periods and the second reports 2, so the error is set
        // and the second timeline is not stored.
        if (i != this.periodCount) {
          this.fatalError = new zzsx(0);
          return;
        }
      }

      int length1;
      int[] dimensions;
      // Allocated once, sized periodCount by number of children: 2 periods and 3 children give a
      // 2x3 array of zeros.
      if (this.periodOffsets.length == 0) {
        length1 = this.timelines.length;
        dimensions = new int[2];
        dimensions[1] = length1;
        dimensions[0] = this.periodCount;
        this.periodOffsets = (long[][]) Array.newInstance(Long.TYPE, dimensions);
      }

      // A child that refreshes again is no longer in the list, so remove has no effect. Its new
      // timeline replaces the old one, and with nothing pending the first timeline is published
      // again.
      this.pendingSources.remove(mediaSource);
      this.timelines[(Integer)id] = timeline;
      if (this.pendingSources.isEmpty()) {
        this.refreshSourceInfo(this.timelines[0]);
      }

    }
  }

}
