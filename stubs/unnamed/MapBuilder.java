// Stand-in for a collections library's map builder base; only the members the fragments call.
package unnamed;

public abstract class MapBuilder {
    public MapBuilder withValueCapacity(int capacity) {
        return this;
    }

    public java.util.Map<Object, Object> build() {
        return new java.util.HashMap<>();
    }
}
