/*
 * Set over a FilteredCollection built from a set and an ElementFilter, with equals and hashCode
 * delegated to Sets.equalsSet and Sets.hashCodeSum.
 */
package unnamed;

import java.util.Set;

import javax.annotation.CheckForNull;

public class PredicatedSet extends FilteredCollection implements Set {
    public PredicatedSet(Set set, ElementFilter predicate) {
        super(set, predicate);
    }

    @Override
    public final boolean equals(@CheckForNull Object obj) {
        return Sets.equalsSet(this, obj);
    }

    @Override
    public final int hashCode() {
        return Sets.hashCodeSum(this);
    }
}
