// Stand-in for a media library's media period identifier; only the members the fragments call.
package unnamed;

public class MediaPeriodId {
    public final Object periodUid;

    public MediaPeriodId(Object periodUid) {
        this.periodUid = periodUid;
    }

    /**
     * Always a new id here; the media library returns the same id for an equal uid.
     */
    public MediaPeriodId copyWithPeriodUid(Object newPeriodUid) {
        return new MediaPeriodId(newPeriodUid);
    }
}
