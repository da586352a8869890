// Stand-in for a protobuf config message; only the members the fragments call.
package unnamed;

public final class ConfigMessage {
    public static final ConfigMessage DEFAULT_INSTANCE = new ConfigMessage();

    public static ConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
