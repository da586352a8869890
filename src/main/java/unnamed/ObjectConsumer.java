/*
 * Consumer that hands its fixed sink to each accepted element; every element must be an
 * ObjectTarget or the cast fails.
 */
package unnamed;

import java.util.function.Consumer;

public final class ObjectConsumer implements Consumer {

  public final Sink sink;

  public ObjectConsumer(Sink sink) {
    this.sink = sink;
  }

  @Override
  public final void accept(Object t) {
    ((ObjectTarget) t).receive(this.sink);
  }
}
