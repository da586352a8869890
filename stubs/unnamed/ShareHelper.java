// Stand-in for an SDK's injected share helper; only the members the fragments call.
package unnamed;

public interface ShareHelper {
}
