// Stand-in for a layout constraint solver's barrier widget; only the members the fragments call.
package unnamed;

public class Barrier extends Widget {
}
