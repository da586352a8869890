// Stand-in for a futures library's future factory helpers; only the members the fragments call.
package unnamed;

import java.util.concurrent.CompletableFuture;

public final class FutureHelpers {
    public static ChainableFuture immediate(Object value) {
        class Done extends CompletableFuture implements ChainableFuture {
        }
        Done future = new Done();
        future.complete(value);
        return future;
    }
}
