// Stand-in for an ads SDK's session holder; only the members the fragments call.
package unnamed;

public class SessionHolder {
  public SessionHolder(Session session) {
  }

  public void onError(ErrorParcel error) {
  }
}
