// Stand-in for an SDK's injected preferences store; only the members the fragments call.
package unnamed;

public interface Preferences {
}
