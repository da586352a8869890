// Stand-in for a dependency-injection library's null checks; only the members the fragments call.
package unnamed;

import java.util.Objects;

public final class ProviderChecks {
    public static Object checkNotNull(Object reference) {
        return Objects.requireNonNull(reference);
    }
}
