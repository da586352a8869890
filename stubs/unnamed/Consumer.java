// Stand-in for an ads SDK's listener action; only the members the fragments call.
package unnamed;

public interface Consumer {
  void accept(Object listener);
}
