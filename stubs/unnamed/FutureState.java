// Stand-in for a futures library's future state holder; only the members the fragments call.
package unnamed;

public class FutureState {
    public volatile Object f;
    public volatile StateNode g;
    public volatile WaiterNode h;

    public static StateNode getState(FutureState future) {
        return future.g;
    }

    public static WaiterNode getWaiter(FutureState future) {
        return future.h;
    }

    public static final class Token {
    }
}
