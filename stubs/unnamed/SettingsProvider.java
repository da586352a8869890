// Stand-in for a dependency-injection provider of the settings; only the members the fragments call.
package unnamed;

public interface SettingsProvider {
    Settings provideSettings();
}
