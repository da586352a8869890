// Stand-in for an ads SDK's sink receiver; only the members the fragments call.
package unnamed;

public interface ObjectTarget {
  void receive(Sink sink);
}
