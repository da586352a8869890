// Stand-in for an ads SDK's event handler; only the members the fragments call.
package unnamed;

import java.util.Map;

public interface EventHandler {
  void dispatch(Object payload, Map attributes);
}
