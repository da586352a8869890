/*
 * Scores a CodecInfo by name: a name with either listed prefix scores 1, the one listed raw audio
 * decoder name scores -1 below API 26, and any other name scores 0.
 */
package unnamed;

import android.os.Build;

public final class CodecPriorityChecker implements CodecScorer {
    public static final CodecPriorityChecker INSTANCE = new CodecPriorityChecker();

    @Override
    public final int getPriority(Object obj) {
        CodecInfo codec = (CodecInfo) obj;
        String name = codec.name;
        return (!name.startsWith("OMX.google") && !name.startsWith("c2.android")) ? (Build.VERSION.SDK_INT < Build.VERSION_CODES.O && name.equals("OMX.MTK.AUDIO.DECODER.RAW")) ? -1 : 0 : 1;
    }
}
