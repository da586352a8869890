// Stand-in for an ads SDK's mediation ad listener; only the members the fragments call.
package unnamed;

public interface AdListener {
  void onFailure(ErrorInfo errorInfo);
}
