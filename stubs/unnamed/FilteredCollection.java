// Stand-in for a collections library's filtered collection view; only the members the fragments call.
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

/**
 * Inherited add throws here; the library's view adds matching elements through.
 */
public class FilteredCollection extends AbstractCollection {
    public final Collection unfiltered;
    public final ElementFilter predicate;

    public FilteredCollection(Collection unfiltered, ElementFilter predicate) {
        this.unfiltered = unfiltered;
        this.predicate = predicate;
    }

    @Override
    public Iterator iterator() {
        return unfiltered.stream().filter(predicate::matches).iterator();
    }

    @Override
    public int size() {
        return (int) unfiltered.stream().filter(predicate::matches).count();
    }
}
