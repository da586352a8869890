// Stand-in for a collections library's element predicate; only the members the fragments call.
package unnamed;

public interface ElementPredicate extends ElementFilter {
}
