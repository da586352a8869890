// Stand-in for an ads SDK's JavaScript callback handler; only the members the fragments call.
package unnamed;

public interface CallbackHandler {}
