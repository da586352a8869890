// Stand-in for a media library's static helpers; only the members the fragments call.
package unnamed;

public final class Util {
    public static final byte[] EMPTY_BYTE_ARRAY = new byte[0];

    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(value, max));
    }
}
