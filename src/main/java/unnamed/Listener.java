package unnamed;

/**
 * Has a single method, so a lambda can implement it.
 */
public interface Listener {
  /**
   * Called upon receiving an event.
   *
   * @param event The received event.
   */
  void onEvent(Event event);
}
