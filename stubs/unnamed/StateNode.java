// Stand-in for a futures library's future state node; only the members the fragments call.
package unnamed;

public class StateNode {
}
