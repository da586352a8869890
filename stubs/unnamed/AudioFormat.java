// Stand-in for a media library's audio format value (rate, channels, encoding); only the members the fragments call.
package unnamed;

/**
 * No toString here; the library's lists rate, channels and encoding.
 */
public final class AudioFormat {
    public static final AudioFormat NOT_SET = new AudioFormat(-1, -1, -1);

    public final int sampleRate;
    public final int channelCount;
    public final int encoding;

    public AudioFormat(int sampleRate, int channelCount, int encoding) {
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.encoding = encoding;
    }
}
