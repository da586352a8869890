// Stand-in for a media library's decoder input buffer; only the members the fragments call.
package unnamed;

public class InputBuffer {
    public long timeUs;
}
