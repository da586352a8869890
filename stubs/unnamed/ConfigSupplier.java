// Stand-in for a dependency-injection provider of the scheduler configuration; only the members the fragments call.
package unnamed;

public interface ConfigSupplier {
    SchedulerConfig get();
}
