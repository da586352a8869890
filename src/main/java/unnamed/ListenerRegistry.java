/*
 * Adds registration and removal of EventHandler instances per event type to sending abilities.
 */
package unnamed;

public interface ListenerRegistry extends EventSender, MessageSender {


    void registerListener(String eventType, EventHandler handler);

    void unregisterListener(String eventType, EventHandler handler);

}
