// Stand-in for a futures library's listenable future; only the members the fragments call.
package unnamed;

import java.util.concurrent.Future;

public interface ChainableFuture<V> extends Future<V> {
}
