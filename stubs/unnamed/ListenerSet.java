// Stand-in for an ads SDK's listener set; only the members the fragments call.
package unnamed;

import java.util.Set;
import java.util.function.Consumer;

public class ListenerSet {
  public ListenerSet(Set<?> listeners) {}

  protected final void dispatch(Consumer action) {}
}
