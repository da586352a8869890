/*
 * Hands out ids from one shared AtomicLong: successive nextId calls return 0, 1, 2 and so on, with
 * no repeats across threads.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class IdGenerator {
    public static final AtomicLong counter = new AtomicLong();

    public static long nextId() {
        return counter.getAndIncrement();
    }

    public IdGenerator(long id, RequestSpec spec, Uri uri, Map headers, long startTime, long duration, long byteCount) {}
}
