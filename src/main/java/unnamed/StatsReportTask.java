/*
 * Runnable that records an event name and time on the owner's tracker, then reports using the
 * owner's string form. The record step runs before the report step.
 */
package unnamed;

public final class StatsReportTask implements Runnable {
    public final ReportSession owner;
    public final String eventName;
    public final long timeMillis;

    public StatsReportTask(ReportSession owner, String eventName, long timeMillis) {
        this.owner = owner;
        this.eventName = eventName;
        this.timeMillis = timeMillis;
    }

    @Override
    public final void run() {
        ReportSession.trackerOf(this.owner).record(this.eventName, this.timeMillis);
        ReportSession.trackerOf(this.owner).report(this.owner.toString());
    }
}
