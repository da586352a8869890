// Stand-in for a collections library's unmodifiable iterator base; only the members the fragments call.
package unnamed;

import java.util.Iterator;

public abstract class ReadOnlyIterator implements Iterator {
}
