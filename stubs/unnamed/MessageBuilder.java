// Stand-in for a protobuf runtime's generated-builder base; only the members the fragments call.
package unnamed;

public class MessageBuilder {
    public MessageBuilder(Object defaultInstance) {
    }
}
