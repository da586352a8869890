// Stand-in for a dependency-injection library's provider; only the members the fragments call.
package unnamed;

public interface Provider {
    Object get();
}
