// Stand-in for a layout constraint solver's widget container; only the members the fragments call.
package unnamed;

public class LayoutContext extends Widget {
    public Widget horizontal, vertical;

    /**
     * Both sizes are always 0 here; the solver reports the container's set size.
     */
    public int getWidth() {
        return 0;
    }

    public int getHeight() {
        return 0;
    }
}
