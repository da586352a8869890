package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;

import javax.annotation.CheckForNull;

public abstract class ImmutableMap<K, V> implements Map<K, V>, Serializable {

    @CheckForNull
    public transient ImmutableSet entries;
    @CheckForNull
    public transient ImmutableSet cachedKeySet;
    @CheckForNull
    public transient ImmutableCollection cachedValues;

    /** Copies the entries of the given map into a new immutable map. */
    public static <K, V> ImmutableMap<K, V> copyOf(
            Map<? extends K, ? extends V> map) {
        Collection entries = map.entrySet();
        // Presizes the builder with the entry count; 4 applies only if entrySet() returns null.
        int expectedSize = entries instanceof Collection ? entries.size() : 4;
        ImmutableMapBuilder builder = new ImmutableMapBuilder(expectedSize);
        builder.putAll(entries);
        return builder.build();
    }

    /**
     * Lazy initialisation is unsynchronised, so concurrent callers may each build a view and the
     * last write wins. The cached views are transient and are rebuilt after deserialisation.
     */
    @Override
    public final ImmutableCollection values() {
        ImmutableCollection result = cachedValues;
        if (result == null) {
            result = createValues();
            cachedValues = result;
        }
        return result;
    }

    /**
     * Guaranteed to throw an exception and leave the map unmodified.
     *
     * @throws UnsupportedOperationException always
     */
    @Deprecated
    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    /**
     * Relies on get() returning null for absent keys, so a key mapped to null would be reported as
     * missing.
     */
    @Override
    public final boolean containsKey(@CheckForNull Object key) {
        return get(key) != null;
    }

    @Override
    public final boolean containsValue(@CheckForNull Object value) {
        return values().contains(value);
    }

    @Override
    public final boolean equals(@CheckForNull Object object) {
        return Maps.equalsImpl(this, object);
    }

    @Override
    public final ImmutableSet entrySet() {
        ImmutableSet result = entries;
        return (result == null) ? (entries = createEntries()) : result;
    }

    /**
     * A null from get() is treated as absent, so the default is returned.
     */
    @Override
    @CheckForNull
    public final V getOrDefault(@CheckForNull Object key, @CheckForNull V defaultValue) {
        V result = get(key);
        return (result != null) ? result : defaultValue;
    }

    @Override
    public final ImmutableSet keySet() {
        ImmutableSet result = cachedKeySet;
        if (result == null) {
            result = createKeySet();
            cachedKeySet = result;
        }
        return result;
    }

    /**
     * Returns a hash code for this map. The hash code of an immutable map is defined as the sum of
     * the hash codes of each entry in the map.
     */
    @Override
    public final int hashCode() {
        return Sets.hashCodeSum(entrySet());
    }

    /**
     * Guaranteed to throw an exception and leave the map unmodified.
     *
     * @throws UnsupportedOperationException always
     */
    @Deprecated
    @Override
    @CheckForNull
    public final V put(K k, V v) {
        throw new UnsupportedOperationException();
    }

    /**
     * Guaranteed to throw an exception and leave the map unmodified.
     *
     * @throws UnsupportedOperationException always
     */
    @Deprecated
    @Override
    public final void putAll(Map<? extends K, ? extends V> map) {
        throw new UnsupportedOperationException();
    }

    /**
     * Guaranteed to throw an exception and leave the map unmodified.
     *
     * @throws UnsupportedOperationException always
     */
    @Deprecated
    @Override
    @CheckForNull
    public final V remove(@CheckForNull Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final String toString() {
        int size = size();
        Preconditions.checkNonNegative(size, "size");
        // Long arithmetic prevents int overflow. A size of 200,000,000 asks for 1.6 billion chars,
        // which is capped at 2^30 (1,073,741,824).
        StringBuilder sb = new StringBuilder((int) Math.min(size * 8L, 1L << 30));
        sb.append('{');
        boolean first = true;
        for (Object item : entrySet()) {
            Entry entry = (Entry) item;
            if (!first) {
                sb.append(", ");
            }
            first = false;
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        sb.append('}');
        return sb.toString();
    }

    /**
     * Returns the one shared instance for every key and value type through an unchecked cast.
     */
    public static <K, V> ImmutableMap<K, V> emptyMap() {
        return (ImmutableMap<K, V>) EmptyImmutableMap.INSTANCE;
    }

    abstract ImmutableCollection createValues();

    abstract ImmutableSet createEntries();

    abstract ImmutableSet createKeySet();

    @Override
    @CheckForNull
    public abstract V get(@CheckForNull Object key);

    @Override
    public final boolean isEmpty() {
        return size() == 0;
    }

}
