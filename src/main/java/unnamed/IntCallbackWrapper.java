/*
 * Consumer that calls onClosed with the stored int on each listener it receives; an argument that
 * is not a LifecycleListener throws ClassCastException.
 */
package unnamed;

import java.util.function.Consumer;

public final class IntCallbackWrapper implements Consumer {
    public final int value;

    public IntCallbackWrapper(int value) {
        this.value = value;
    }

    @Override
    public final void accept(Object o) {
        ((LifecycleListener) o).onClosed(value);
    }
}
