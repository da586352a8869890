// Stand-in for an SDK's cache source; only the members the fragments call.
package unnamed;

public interface CacheSource {
}
