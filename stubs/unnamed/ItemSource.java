// Stand-in for an SDK's item source; only the members the fragments call.
package unnamed;

public interface ItemSource {
}
