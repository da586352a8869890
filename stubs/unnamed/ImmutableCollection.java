// Stand-in for a collections library's immutable collection; only the members the fragments call.
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

public class ImmutableCollection extends AbstractCollection {
    public final Collection items;

    /**
     * Keeps items uncopied here; the library's immutable collections copy their input.
     */
    public ImmutableCollection(Collection items) {
        this.items = items;
    }

    @Override
    public Iterator iterator() {
        return Collections.unmodifiableCollection(items).iterator();
    }

    @Override
    public int size() {
        return items.size();
    }
}
