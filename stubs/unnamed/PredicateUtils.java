// Stand-in for a collections library's predicate helpers; only the members the fragments call.
package unnamed;

public final class PredicateUtils {
    public static ElementPredicate combine(ElementFilter first, ElementFilter second) {
        return element -> first.matches(element) && second.matches(element);
    }
}
