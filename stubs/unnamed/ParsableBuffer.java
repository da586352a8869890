// Stand-in for a media library's byte array with a read position and a limit; only the members the fragments call.
package unnamed;

public class ParsableBuffer {
    private byte[] data;
    private int position;
    private int limit;

    public ParsableBuffer(byte[] data, int limit) {
        wrap(data, limit);
    }

    public void wrap(byte[] data, int limit) {
        this.data = data;
        this.position = 0;
        this.limit = limit;
    }

    public void reset(int limit) {
        wrap(data.length < limit ? new byte[limit] : data, limit);
    }

    public byte[] getData() {
        return data;
    }

    public int getPosition() {
        return position;
    }

    /**
     * No bounds check here; the media library throws IllegalArgumentException unless 0 <= position
     * <= limit.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public int limit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int bytesLeft() {
        return limit - position;
    }

    public void skipBytes(int count) {
        position += count;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public int readInt() {
        return (readUnsignedByte() << 24) | (readUnsignedByte() << 16) | (readUnsignedByte() << 8) | readUnsignedByte();
    }
}
