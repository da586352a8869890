// Stand-in for an SDK's injected logger; only the members the fragments call.
package unnamed;

public interface Logger {
}
