// Stand-in for a dependency-injection module; only the members the fragments call.
package unnamed;

public class ServiceModule {
}
