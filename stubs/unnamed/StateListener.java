// Stand-in for an ads SDK's state listener; only the members the fragments call.
package unnamed;

public interface StateListener {
  void onStateChanged(int state);
}
