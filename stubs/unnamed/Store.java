// Stand-in for an SDK's injected store; only the members the fragments call.
package unnamed;

public interface Store {
}
