// Stand-in for an ads SDK's offline utilities; only the members the fragments call.
package unnamed;

public interface OfflineUtils {}
