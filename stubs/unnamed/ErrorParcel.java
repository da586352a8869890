// Stand-in for an ads SDK's error parcel passed over binder; only the members the fragments call.
package unnamed;

public class ErrorParcel {
  public final int code;

  public ErrorParcel(int code) {
    this.code = code;
  }
}
