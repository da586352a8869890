/*
 * Abstract map that creates its entry-set and values views on first use and then reuses the same
 * objects. Subclasses supply createEntrySet, and values wraps this map in a MapValuesView. The
 * cache fields are transient, so they are not serialized and are created again when first needed.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Set;

import javax.annotation.CheckForNull;

public abstract class ViewCachingMap extends AbstractMap {
    @CheckForNull
    public transient Set entrySetView;
    @CheckForNull
    public transient Collection valuesView;

    @Override
    public final Set entrySet() {
        Set result = this.entrySetView;
        // Created on the first call and cached, so later calls return the same view object.
        if (result == null) {
            this.entrySetView = result = this.createEntrySet();
        }

        return result;
    }

    @Override
    public final Collection values() {
        Collection result = this.valuesView;
        if (result == null) {
            // The values view wraps this map, so it reflects later changes instead of copying
            // them.
            this.valuesView = result = new MapValuesView(this);
        }

        return result;
    }

    public abstract Set createEntrySet();
}
