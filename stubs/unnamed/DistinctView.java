// Stand-in for a collections library's multiset with a distinct-element view; only the members the fragments call.
package unnamed;

import java.util.Collection;

public interface DistinctView {
    Collection distinctElements();
}
