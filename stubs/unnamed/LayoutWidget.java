// Stand-in for a layout constraint solver's child widget; only the members the fragments call.
package unnamed;

public interface LayoutWidget {
    void setDirty(boolean dirty);
}
