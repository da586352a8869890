// Stand-in for a graph library's fixed-size object pool; only the members the fragments call.
package unnamed;

import androidx.core.util.Pools;

public class FixedObjectPool<T> extends Pools.SimplePool<T> implements ObjectPool<T> {
    public FixedObjectPool(int maxPoolSize) {
        super(maxPoolSize);
    }
}
