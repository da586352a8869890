// Stand-in for an ads SDK's error receiver; only the members the fragments call.
package unnamed;

public interface ErrorTarget {
  void handleError(ErrorParcel error);
}
