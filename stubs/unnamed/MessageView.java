// Stand-in for a protobuf runtime's message-or-builder view; only the members the fragments call.
package unnamed;

public interface MessageView {
}
