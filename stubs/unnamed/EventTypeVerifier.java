// Stand-in for a protobuf enum verifier of the event type; only the members the fragments call.
package unnamed;

public final class EventTypeVerifier {
    public static final EventTypeVerifier INSTANCE = new EventTypeVerifier();
}
