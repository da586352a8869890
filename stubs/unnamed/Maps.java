// Stand-in for a collections library's map helpers; only the members the fragments call.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class Maps {
    public static boolean equalsImpl(Map map, Object object) {
        return map == object || object instanceof Map && new HashMap(map).equals(object);
    }
}
