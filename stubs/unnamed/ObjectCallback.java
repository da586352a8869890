// Stand-in for an ads SDK's object callback; only the members the fragments call.
package unnamed;

public interface ObjectCallback {
  void accept(Object value);
}
