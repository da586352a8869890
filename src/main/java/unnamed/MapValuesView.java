/*
 * Live view of a map's values. Size, emptiness, contains and clear act directly on the map, and
 * removals through the view delete whole entries from it. Each removal first tries the
 * AbstractCollection version, which works through the iterator. If that throws
 * UnsupportedOperationException, it falls back to scanning the map's entries.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import javax.annotation.CheckForNull;

public final class MapValuesView<K, V> extends AbstractCollection<V> {
    public final Map<K, V> map;

    public MapValuesView(Map<K, V> map) {
        this.map = map;
    }

    @Override
    public final Iterator iterator() {
        return new ValueIterator(this.map.entrySet().iterator());
    }

    @Override
    public final int size() {
        return this.map.size();
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final boolean contains(@CheckForNull Object obj) {
        return this.map.containsValue(obj);
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean remove(@CheckForNull Object obj) {
        try {
            return super.remove(obj);
        } catch (UnsupportedOperationException unused) {
            // The fallback removes only the first entry whose value equals obj, with null matching
            // null.
            Iterator<Map.Entry<K, V>> it = this.map.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<K, V> entry = it.next();
                if (Objects.equals(obj, entry.getValue())) {
                    this.map.remove(entry.getKey());
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    public final boolean removeAll(Collection collection) {
        try {
            // A null collection fails with NullPointerException, which the catch below does not
            // handle.
            if (collection == null) {
                throw new NullPointerException();
            }
            return super.removeAll(collection);
        } catch (UnsupportedOperationException unused) {
            // Collects the key of every entry whose value is in the collection, so entries with
            // duplicate values all go, then deletes them through the key set.
            HashSet<K> hashSet = new HashSet();
            for (Map.Entry<K, V> entry : this.map.entrySet()) {
                if (collection.contains(entry.getValue())) {
                    hashSet.add(entry.getKey());
                }
            }
            return this.map.keySet().removeAll(hashSet);
        }
    }

    @Override
    public final boolean retainAll(Collection collection) {
        try {
            if (collection == null) {
                throw new NullPointerException();
            }
            return super.retainAll(collection);
        } catch (UnsupportedOperationException unused) {
            // Keeps only entries whose value is in the collection; e.g. {a=1, b=2, c=1} retaining
            // [1] leaves a and c.
            HashSet<K> hashSet = new HashSet();
            for (Map.Entry<K, V> entry : this.map.entrySet()) {
                if (collection.contains(entry.getValue())) {
                    hashSet.add(entry.getKey());
                }
            }
            return this.map.keySet().retainAll(hashSet);
        }
    }
}
