// Stand-in for an ads SDK's future helpers; only the members the fragments call.
package unnamed;

import java.util.function.Function;

public final class FutureUtils {
  public static Function<Object, Object> wrap(Object value) {
    return input -> value;
  }
}
