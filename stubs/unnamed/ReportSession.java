// Stand-in for an SDK's reporting session and its tracker; only the members the fragments call.
package unnamed;

public class ReportSession {
    public Tracker tracker;

    public static Tracker trackerOf(ReportSession session) {
        return session.tracker;
    }

    public interface Tracker {
        void record(String eventName, long timeMillis);

        void report(String message);
    }
}
