// Stand-in for an ads SDK's listening executor; only the members the fragments call.
package unnamed;

public interface ListeningExecutor {}
