package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** Creates a {@link JSONObject} from a custom object. */
public interface JsonConverter {
  /**
   * Converts a custom object into a {@link JSONObject}.
   *
   * @param object The custom object to convert.
   * @throws JSONException When the conversion fails.
   */
  JSONObject toJson(Object object) throws JSONException;
}
