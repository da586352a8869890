/*
 * Immutable holder of what a codec needs to start: the codec description, the media format, the
 * playback session and an optional output surface. Both factories build it through the public
 * constructor and differ only in whether a surface is passed.
 */
package unnamed;

import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.view.Surface;

public final class CodecInitParams {

    /**
     * Returns {@link CodecInitParams} with {@link #surface} set to null.
     */
    public static CodecInitParams createWithoutSurface(CodecInfo codecInfo, MediaFormat mediaFormat,
                                                       PlaybackSession sessionToUseForPlayback, MediaCrypto sessionToUseForDecoding) {
        return new CodecInitParams(codecInfo, mediaFormat, sessionToUseForPlayback, null, null, 0);
    }

    /**
     * Returns {@link CodecInitParams} with {@link #surface} set to given parameter.
     */
    public static CodecInitParams createWithSurface(CodecInfo codecInfo, MediaFormat mediaFormat,
                                                    PlaybackSession sessionToUseForPlayback, Surface surface, MediaCrypto sessionToUseForDecoding) {
        // Same as the surface-less factory, except that the given surface is forwarded.
        return new CodecInitParams(codecInfo, mediaFormat, sessionToUseForPlayback, surface, null, 0);
    }

    public CodecInitParams(CodecInfo codecInfo, MediaFormat format,
                           PlaybackSession sessionToUseForPlayback, Surface surface, MediaCrypto sessionToUseForDecoding,
                           int flags) {
        this.codecInfo = codecInfo;
        this.format = format;
        // The playback session argument is stored under the drmSession name.
        this.drmSession = sessionToUseForPlayback;
        this.surface = surface;
    }

    public final CodecInfo codecInfo;
    public final MediaFormat format;
    public final PlaybackSession drmSession;
    /**
     * Null when built by createWithoutSurface.
     */
    public final Surface surface;
}
