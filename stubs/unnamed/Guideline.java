// Stand-in for a layout constraint solver's guideline widget; only the members the fragments call.
package unnamed;

public class Guideline extends Widget {
    public int orientation;
}
