// Stand-in for a media library's TS section payload reader; only the members the fragments call.
package unnamed;

public class SectionReader implements PayloadReader {
    public SectionReader(PatReader reader) {
    }

    @Override
    public void seek() {
    }

    @Override
    public void consume(ParsableBuffer data, int flags) {
    }
}
