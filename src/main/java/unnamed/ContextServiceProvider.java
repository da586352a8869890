/*
 * Builds a new ContextDataService on each get call from a context, an HTTP client and settings
 * taken from its providers, together with a fresh decoder.
 */
package unnamed;

import android.content.Context;

public final class ContextServiceProvider implements Provider {

  public ContextServiceProvider(ServiceModule module, Provider2 contextProvider, Provider2 httpProvider, Provider2 settingsProvider, Provider2 optionalExecutorProvider) {
    this.contextProvider = contextProvider;
    this.httpProvider = httpProvider;
    this.settingsProvider = settingsProvider;
  }

  /**
   * Returns {@code null} when the settings carry no context source.
   */
  @Override
  public final Object get() {
    final Context context = (Context) contextProvider.get();
    // These casts require the HTTP and settings providers to be the concrete HttpClientProvider
    // and SettingsProvider types; any other type throws ClassCastException.
    final HttpClient httpClient = ((HttpClientProvider) httpProvider).provideClient();
    final Settings settings = ((SettingsProvider) settingsProvider).provideSettings();
    // The client, settings and decoder are fetched or built before the null check, on every call.
    final ContextDataDecoder decoder = new ContextDataDecoder();

    return (settings.contextSource == null)
        ? null
        : new ContextDataService(
            context,
            httpClient,
            settings.contextSource,
            settings.display.key,
            decoder,
            null);
  }

  public final Provider2 contextProvider;
  public final Provider2 httpProvider;
  public final Provider2 settingsProvider;
}
