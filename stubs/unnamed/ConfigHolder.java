// Stand-in for an SDK's injected config holder; only the members the fragments call.
package unnamed;

public interface ConfigHolder {
}
