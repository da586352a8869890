// Stand-in for a futures library's atomic field updater base; only the members the fragments call.
package unnamed;

public abstract class FieldUpdater {
    public FieldUpdater(FutureState.Token token) {
    }

    public abstract StateNode swapState(FutureState future, StateNode update);

    public abstract WaiterNode swapWaiter(FutureState future, WaiterNode update);

    public abstract void putNext(WaiterNode waiter, WaiterNode next);

    public abstract void putThread(WaiterNode waiter, Thread thread);

    public abstract boolean casState(FutureState future, StateNode expect, StateNode update);

    public abstract boolean casObject(FutureState future, Object expect, Object update);

    public abstract boolean casWaiter(FutureState future, WaiterNode expect, WaiterNode update);
}
