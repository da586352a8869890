// Stand-in for an SDK's scheduler configuration; only the members the fragments call.
package unnamed;

public interface SchedulerConfig {
}
