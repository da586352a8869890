// Stand-in for a futures library's observable value; only the members the fragments call.
package unnamed;

public interface ObservableValue {
}
