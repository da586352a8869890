// Stand-in for a collections library's iterator over a map's values; only the members the fragments call.
package unnamed;

import java.util.Iterator;
import java.util.Map;

public class ValueIterator implements Iterator {
    public final Iterator entries;

    public ValueIterator(Iterator entries) {
        this.entries = entries;
    }

    @Override
    public boolean hasNext() {
        return entries.hasNext();
    }

    @Override
    public Object next() {
        return ((Map.Entry) entries.next()).getValue();
    }
}
