// Stand-in for a collections library's element filter; only the members the fragments call.
package unnamed;

public interface ElementFilter {
    boolean matches(Object element);
}
