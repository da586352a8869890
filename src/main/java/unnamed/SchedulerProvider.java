package unnamed;

import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class SchedulerProvider implements Provider{

    public final Provider2 configProvider;

    public final Provider2 setProvider;

    public final Provider2 executorProvider;

    public SchedulerProvider(
        Provider2 configProvider, Provider2 setProvider, Provider2 unused, Provider2 executorProvider) {
      this.configProvider = configProvider;
      this.setProvider = setProvider;
      this.executorProvider = executorProvider;
    }

  /**
   * Config and set come from casting the providers to ConfigSupplier and SetFactory, which fails
   * for other types. The executor is read from the static BackgroundExecutors field, and
   * requireNonNull fails fast if it is unset.
   */
  @Override
  public final Object get() {
    SchedulerConfig config = ((ConfigSupplier) configProvider).get();
    Set set = ((SetFactory) setProvider).get();
    Executor executor = BackgroundExecutors.executor;
    Objects.requireNonNull(executor);
    ScheduledExecutorService service = (ScheduledExecutorService) executorProvider.get();
    return new TaskScheduler(config, set, executor, service);
  }
}
