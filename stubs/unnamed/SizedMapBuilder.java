// Stand-in for a collections library's map builder with an initial capacity; only the members the fragments call.
package unnamed;

public class SizedMapBuilder extends MapBuilder {
    public SizedMapBuilder(int capacity) {
    }
}
