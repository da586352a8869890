// Stand-in for an ads SDK's receiver of a string pair; only the members the fragments call.
package unnamed;

public interface PairReceiver {
  void receive(String first, String second);
}
