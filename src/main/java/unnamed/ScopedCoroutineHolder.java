/*
 * Message builder that starts from ConfigMessage's default instance.
 */
package unnamed;

public final class ScopedCoroutineHolder extends MessageBuilder implements MessageView {
    public ScopedCoroutineHolder(final BuilderMarker marker) {
        super(ConfigMessage.getDefaultInstance());
    }
}
