// Stand-in for a futures library's future state holder; only the members the fragments call.
package unnamed;

public class FutureState {
    public volatile Object value;
    public volatile StateNode state;
    public volatile WaiterNode waiter;

    public static StateNode getState(FutureState future) {
        return future.state;
    }

    public static WaiterNode getWaiter(FutureState future) {
        return future.waiter;
    }

    public static final class Token {
    }
}
