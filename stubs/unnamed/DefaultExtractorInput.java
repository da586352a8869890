// Stand-in for a media library's extractor input over a data source; it holds no bytes, so reads find the end.
package unnamed;

public class DefaultExtractorInput implements ExtractorInput {
    private long position;
    private final long length;

    public DefaultExtractorInput(DataSource dataSource, long position, long length) {
        this.position = position;
        this.length = length;
    }

    @Override
    public long getPosition() {
        return position;
    }

    @Override
    public long getLength() {
        return length;
    }

    @Override
    public void resetPeekPosition() {
    }

    @Override
    public int read(byte[] buffer, int offset, int length) {
        return -1;
    }

    /**
     * Leaves target untouched, whereas the library's version copies the peeked bytes into it.
     */
    public void peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) {
    }

    public void skipFully(int length, boolean allowEndOfInput) {
        position += length;
    }
}
