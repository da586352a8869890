// Stand-in for a layout constraint solver's chain widget; only the members the fragments call.
package unnamed;

public class Chain extends Widget {
}
