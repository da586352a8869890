// Stand-in for the single instance a dependency-injection provider hands out; only the members the fragments call.
package unnamed;

public interface ProvidedInstance {
}
