// Stand-in for a collections library's immutable set; only the members the fragments call.
package unnamed;

import java.util.Set;

public class ImmutableSet extends ImmutableCollection implements Set {
    /**
     * Keeps items uncopied, unlike the library's immutable set.
     */
    public ImmutableSet(Set items) {
        super(items);
    }
}
