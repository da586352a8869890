// Stand-in for an ads SDK's task tracker; only the members the fragments call.
package unnamed;

public interface TaskTracker {}
