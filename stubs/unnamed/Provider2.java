// Stand-in for a dependency-injection library's injected provider; only the members the fragments call.
package unnamed;

public interface Provider2 {
    Object get();
}
