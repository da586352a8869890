// Stand-in for an SDK's provided model; only the members the fragments call.
package unnamed;

public interface Model {
}
