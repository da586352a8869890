// Stand-in for an ads SDK's pending result; only the members the fragments call.
package unnamed;

public interface PendingResult {}
