// Stand-in for a media library's TS payload reader interface; only the members the fragments call.
package unnamed;

public interface PayloadReader {
    void seek();

    void consume(ParsableBuffer data, int flags);
}
