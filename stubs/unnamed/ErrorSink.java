// Stand-in for an ads SDK's error sink; only the members the fragments call.
package unnamed;

public interface ErrorSink {
  void dispatch(ErrorParcel error);
}
