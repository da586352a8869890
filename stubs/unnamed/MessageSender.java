// Stand-in for an ads SDK's JavaScript message sender; only the members the fragments call.
package unnamed;

public interface MessageSender {}
