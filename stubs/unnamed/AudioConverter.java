// Stand-in for a media library's base audio processor; only the members the fragments call.
package unnamed;

import java.nio.ByteBuffer;

public abstract class AudioConverter {
    public AudioFormat format = AudioFormat.NOT_SET;

    public abstract void convert(ByteBuffer inputBuffer);

    public abstract AudioFormat configure(AudioFormat inputAudioFormat) throws com.google.android.gms.internal.ads.zznd;

    public ByteBuffer allocate(int size) {
        return ByteBuffer.allocate(size);
    }
}
