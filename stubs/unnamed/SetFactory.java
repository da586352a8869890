// Stand-in for a dependency-injection provider of a set; only the members the fragments call.
package unnamed;

import java.util.Set;

public interface SetFactory {
    Set get();
}
