// Stand-in for a graph library's index-addressable array map; only the members the fragments call.
package unnamed;

import androidx.collection.SimpleArrayMap;

public class IndexedArrayMap<K, V> extends SimpleArrayMap<K, V> {
}
