// Stand-in for an SDK's shared background executors; only the members the fragments call.
package unnamed;

import java.util.concurrent.Executor;

public final class BackgroundExecutors {
    public static Executor executor;
}
