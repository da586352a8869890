// Stand-in for a futures library's waiting-thread node; only the members the fragments call.
package unnamed;

public class WaiterNode {
    public volatile Thread thread;
    public volatile WaiterNode next;
}
