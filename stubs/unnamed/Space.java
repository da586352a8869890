// Stand-in for a layout constraint solver's space widget; only the members the fragments call.
package unnamed;

public class Space extends Widget {
}
