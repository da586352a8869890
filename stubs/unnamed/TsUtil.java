// Stand-in for a media library's TS packet helpers; only the members the fragments call.
package unnamed;

public final class TsUtil {
    public static int findSyncBytePosition(byte[] data, int startPosition, int limitPosition) {
        int position = startPosition;
        while (position < limitPosition && data[position] != 0x47) {
            position++;
        }
        return position;
    }

    /** This stand-in reads no PCR, so it gives the caller's unset marker. */
    public static long readPcrFromPacket(ParsableBuffer packet, int startOfPacket, int pcrPid) {
        return -9223372036854775807L;
    }
}
