// Stand-in for a collections library's filtered set view base; only the members the fragments call.
package unnamed;

import java.util.Collection;

public class FilteredCollectionBase extends FilteredCollection {
    public FilteredCollectionBase(Collection unfiltered, ElementFilter predicate) {
        super(unfiltered, predicate);
    }
}
