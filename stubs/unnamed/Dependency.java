// Stand-in for a layout constraint solver's dependency node; only the members the fragments call.
package unnamed;

public interface Dependency {
}
