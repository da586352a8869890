// Stand-in for a collections library's map builder ordered by a comparator; only the members the fragments call.
package unnamed;

import java.util.Comparator;

public class ComparatorMapBuilder extends MapBuilder {
    public ComparatorMapBuilder(Comparator comparator) {
    }
}
