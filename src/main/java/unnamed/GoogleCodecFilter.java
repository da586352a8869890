/*
 * Scores a codec 1 when its name starts with "OMX.google" and 0 otherwise; the shared INSTANCE
 * holds no state.
 */
package unnamed;

public final class GoogleCodecFilter implements CodecScorer {
    public static final GoogleCodecFilter INSTANCE = new GoogleCodecFilter();

    @Override
    public final int score(Object o) {
        CodecInfo codecInfo = (CodecInfo) o;
        if (codecInfo.name.startsWith("OMX.google")) {
            return 1;
        }
        return 0;
    }
}
