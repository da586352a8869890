/*
 * Yields one value once: hasNext stays true until next returns the value, and any later call to
 * next throws NoSuchElementException.
 */
package unnamed;

import java.util.NoSuchElementException;

/**
 * Iterator containing only one value.
 */
public final class SingletonIterator extends ReadOnlyIterator {
    public final Object value;
    public boolean consumed;

    public SingletonIterator(Object value) {
        this.value = value;
    }

    @Override
    public final boolean hasNext() {
        return !consumed;
    }

    @Override
    public final Object next() {
        if (consumed) {
            throw new NoSuchElementException();
        }
        // Set before returning, so the value can be handed out only once.
        consumed = true;
        return value;
    }
}
