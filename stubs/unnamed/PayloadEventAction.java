// Stand-in for an ads SDK's event action with a payload; only the members the fragments call.
package unnamed;

import java.util.function.Consumer;

public final class PayloadEventAction implements Consumer {
  public PayloadEventAction(EventPayload type, String value, String extra) {}

  @Override
  public void accept(Object listener) {}
}
