// Stand-in for an ads SDK's status error built from an error info; only the members the fragments call.
package unnamed;

public class StatusError extends ErrorParcel {
  public StatusError(int code, String message, String domain, StatusError cause, Object extra) {
    super(code);
  }
}
