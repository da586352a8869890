/*
 * Supplies a new CompositeImpl on each get call, built from the current results of four providers
 * for the store, executor, cache and logger.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class CompositeProvider implements Provider {
    public final Provider2 storeProvider;
    public final Provider2 executorProvider;
    public final Provider2 cacheProvider;
    public final Provider2 loggerProvider;

    public CompositeProvider(Provider2 storeProvider, Provider2 executorProvider, Provider2 cacheProvider, Provider2 loggerProvider) {
        this.storeProvider = storeProvider;
        this.executorProvider = executorProvider;
        this.cacheProvider = cacheProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public final CompositeImpl get() {
        // Each result is cast to the matching parameter type, so a provider yielding another type
        // fails here with a ClassCastException.
        return new CompositeImpl((Store) storeProvider.get(),
                (Executor) executorProvider.get(),
                (Cache) cacheProvider.get(),
                (Logger) loggerProvider.get());
    }
}
