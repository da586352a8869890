// Stand-in for an ads SDK's binder connection service interface; only the members the fragments call.
package unnamed;

public interface ConnectionService {}
