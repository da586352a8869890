// Stand-in for a futures library's abstract future base; only the members the fragments call.
package unnamed;

public class FutureBase {
}
