package unnamed;

import java.util.Map;

/** Forwards dispatch calls to a delegate handler, passing the stored converter as the payload. */
public final class DelegatingHandler implements EventHandler {
    public final EventConverter converter;
    public final EventHandler delegate;

    /**
     * The incoming payload is dropped. The delegate always receives the stored converter as its
     * payload, and the attributes are passed unchanged.
     */
    @Override public final void dispatch(Object payload, Map attributes) {
        delegate.dispatch(converter, attributes);
    }

    public DelegatingHandler(EventConverter converter, EventHandler delegate) {
        this.converter = converter;
        this.delegate = delegate;
    }

    public static EventHandler getDelegate(DelegatingHandler handler) {
        return handler.delegate;
    }
}
