// Stand-in for a media library's format holder for sample reads; only the members the fragments call.
package unnamed;

public class FormatSlot {
}
