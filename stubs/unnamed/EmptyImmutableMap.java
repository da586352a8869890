// Stand-in for a collections library's shared empty immutable map; only the members the fragments call.
package unnamed;

public final class EmptyImmutableMap {
    public static final ImmutableMap INSTANCE = new ImmutableMapBuilder(0).build();
}
