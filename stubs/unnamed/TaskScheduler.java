// Stand-in for an SDK's task scheduler; only the members the fragments call.
package unnamed;

import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public class TaskScheduler {
    public TaskScheduler(SchedulerConfig config, Set tasks, Executor executor, ScheduledExecutorService service) {
    }
}
