/*
 * Ends a JavaScript session: the object accepted is cast to JavascriptEngine and destroyed after a
 * debug log line.
 */
package unnamed;

import java.util.function.Consumer;

public final class SessionEndCallback implements Consumer {

    public SessionEndCallback(EngineReference webView) {}

    @Override public final void accept(Object obj) {
        ListenerRegistry registry = (ListenerRegistry) obj;
        AdsDebugLog.debug("Ending javascript session.");
        ((JavascriptEngine) registry).destroy();
    }
}
