// Stand-in for a collections library's immutable-map builder; only the members the fragments call.
package unnamed;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class ImmutableMapBuilder {
    public final LinkedHashMap map;

    public ImmutableMapBuilder(int expectedSize) {
        map = new LinkedHashMap(expectedSize);
    }

    public void putAll(Collection entries) {
        for (Object entry : entries) {
            map.put(((Map.Entry) entry).getKey(), ((Map.Entry) entry).getValue());
        }
    }

    /**
     * The built map stays live over the builder's map here; the library's build takes a snapshot.
     */
    public ImmutableMap build() {
        return new ImmutableMap() {
            ImmutableCollection createValues() { return new ImmutableCollection(map.values()); }
            ImmutableSet createEntries() { return new ImmutableSet(map.entrySet()); }
            ImmutableSet createKeySet() { return new ImmutableSet(map.keySet()); }
            public Object get(Object key) { return map.get(key); }
            public int size() { return map.size(); }
        };
    }
}
