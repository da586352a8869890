// Stand-in for an SDK's background executor; only the members the fragments call.
package unnamed;

public interface Executor {
}
