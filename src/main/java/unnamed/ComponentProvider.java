/*
 * Builds a fresh ComponentImpl on every get call from eleven injected providers. Each field holds
 * one provider whose result fills one constructor argument, in the order the constructor lists
 * them. get asks every provider once per call and casts each result to the parameter type, so a
 * provider yielding another type fails with a ClassCastException at that call.
 */
package unnamed;

public final class ComponentProvider implements Provider {
    public final Provider2 preferencesProvider;
    public final Provider2 feedbackStoreProvider;
    public final Provider2 groupRepositoryProvider;
    public final Provider2 listenerBroadcasterProvider;
    public final Provider2 bannerControllerProvider;
    public final Provider2 taskSchedulerProvider;
    public final Provider2 imageLoaderProvider;
    public final Provider2 themeSourceProvider;
    public final Provider2 listenerBroadcasterSyncProvider;
    public final Provider2 shareHelperProvider;
    public final Provider2 configHolderProvider;

    @Override
    public final Object get() {
        // Argument order must match ComponentImpl's constructor; nothing is cached, so two get
        // calls give two separate instances built from whatever each provider returns at that
        // moment.
        return new ComponentImpl(
            (Preferences) this.preferencesProvider.get(),
            (FeedbackStore) this.feedbackStoreProvider.get(),
            (GroupRepository) this.groupRepositoryProvider.get(),
            (ListenerBroadcaster) this.listenerBroadcasterProvider.get(),
            (BannerController) this.bannerControllerProvider.get(),
            (TaskScheduler) this.taskSchedulerProvider.get(),
            (com.bumptech.glide.Glide) this.imageLoaderProvider.get(),
            (ThemeSource) this.themeSourceProvider.get(),
            (ListenerBroadcasterSync) this.listenerBroadcasterSyncProvider.get(),
            (ShareHelper) this.shareHelperProvider.get(),
            (ConfigHolder) this.configHolderProvider.get()
        );
    }

    /**
     * Stores the providers without calling them, so nothing is created until get runs; a null
     * provider is kept here and only fails once get dereferences it.
     */
    public ComponentProvider(
        Provider2 preferencesProvider,
        Provider2 feedbackStoreProvider,
        Provider2 groupRepositoryProvider,
        Provider2 listenerBroadcasterProvider,
        Provider2 bannerControllerProvider,
        Provider2 taskSchedulerProvider,
        Provider2 imageLoaderProvider,
        Provider2 themeSourceProvider,
        Provider2 listenerBroadcasterSyncProvider,
        Provider2 shareHelperProvider,
        Provider2 configHolderProvider
    ) {
        this.preferencesProvider = preferencesProvider;
        this.feedbackStoreProvider = feedbackStoreProvider;
        this.groupRepositoryProvider = groupRepositoryProvider;
        this.listenerBroadcasterProvider = listenerBroadcasterProvider;
        this.bannerControllerProvider = bannerControllerProvider;
        this.taskSchedulerProvider = taskSchedulerProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.themeSourceProvider = themeSourceProvider;
        this.listenerBroadcasterSyncProvider = listenerBroadcasterSyncProvider;
        this.shareHelperProvider = shareHelperProvider;
        this.configHolderProvider = configHolderProvider;
    }
}
