// Stand-in for an ads SDK's JavaScript event sender; only the members the fragments call.
package unnamed;

import org.json.JSONObject;

public interface EventSender {
  void invokeFunction(String name, JSONObject args);
}
