// Stand-in for an SDK's injected theme source; only the members the fragments call.
package unnamed;

public interface ThemeSource {
}
