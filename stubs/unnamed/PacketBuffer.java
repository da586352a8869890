// Stand-in for a media library's byte buffer of TS packets; a ParsableBuffer that starts empty.
package unnamed;

public class PacketBuffer extends ParsableBuffer {
    public PacketBuffer() {
        super(new byte[0], 0);
    }

    public void setData(byte[] data, int limit) {
        wrap(data, limit);
    }
}
