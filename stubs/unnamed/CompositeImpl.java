// Stand-in for an SDK's object built from a store, executor, cache and logger; only the members the fragments call.
package unnamed;

import java.util.concurrent.Executor;

public class CompositeImpl {
    public CompositeImpl(Store store, Executor executor, Cache cache, Logger logger) {
    }
}
