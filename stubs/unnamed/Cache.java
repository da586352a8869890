// Stand-in for an SDK's injected cache; only the members the fragments call.
package unnamed;

public interface Cache {
}
