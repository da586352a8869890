/*
 * Immutable error record of code, message, domain and an optional cause, which converts into a
 * StatusError or into nested JSON.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An object that provides information about any errors that occured.
 */
public class ErrorInfo {

  public final int code;
  public final String message;
  public final String domain;

  public final ErrorInfo cause;

  public ErrorInfo(int code, String message, String domain) {
    this(code, message, domain, null);
  }

  public ErrorInfo(int code, String message, String domain, ErrorInfo cause) {
    this.code = code;
    this.message = message;
    this.domain = domain;
    this.cause = cause;
  }

  public int getCode() {
    return code; 
  }

  public String getDomain() {
    return domain; 
  }

  public String getMessage() {
    return message; 
  }

  public final StatusError toStatusError() {
    // Only one level of cause is carried over; the cause's own cause is dropped.
    StatusError statusCause = cause == null ? null
        : new StatusError(cause.code, cause.message, cause.domain, null, null);
    return new StatusError(code, message, domain, statusCause, null);
  }

  /**
   * Returns JSONObject that represents this ErrorInfo object.
   */
  public JSONObject toJson() throws JSONException {
    JSONObject json = new JSONObject();
    json.put("Code", code);
    json.put("Message", message);
    json.put("Domain", domain);
    if (cause == null) {
      // A missing cause is written as the string "null", not JSON null, so the Cause key is always
      // present.
      json.put("Cause", "null");
    } else {
      json.put("Cause", cause.toJson());
    }
    return json;
  }

  @Override
  public String toString() {
    try {
      // Indented by 2 spaces; a JSON failure yields a fixed message instead of throwing.
      return toJson().toString(2);
    } catch (JSONException ex) {
      return "Error forming toString output.";
    }
  }
}
