// Stand-in for an ads SDK's action run on a target; only the members the fragments call.
package unnamed;

public interface TargetAction {
  void accept(Object value);
}
