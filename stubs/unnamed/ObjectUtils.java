// Stand-in for a collections library's object helpers; only the members the fragments call.
package unnamed;

import java.util.Objects;

public final class ObjectUtils {
    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
