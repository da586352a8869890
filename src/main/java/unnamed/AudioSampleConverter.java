/*
 * Rewrites samples in any of five input encodings as two bytes per sample. configure accepts those
 * encodings and reports encoding 2 output, while convert sizes one output buffer for all the
 * input, fills it sample by sample and consumes the input.
 */
package unnamed;

import com.google.android.gms.internal.ads.zznd;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/** Converts incoming PCM samples to 16-bit output samples. */
public final class AudioSampleConverter extends AudioConverter {
    public AudioSampleConverter() {
    }

    @Override
    public final void convert(ByteBuffer inputBuffer) {
        int position = inputBuffer.position();
        int limit = inputBuffer.limit();
        int remaining = limit - position;
        int encoding = format.encoding;
        // Output bytes per input byte: encoding 3 doubles the count, 4 and 805306368 halve it,
        // 268435456 keeps it, and 536870912 keeps two of each three, so 6 input bytes give 4.
        if (encoding != 3) {
            if (encoding != 4) {
                if (encoding != 268435456) {
                    if (encoding == 536870912) {
                        remaining /= 3;
                        remaining *= 2;
                    } else {
                        if (encoding != 805306368) {
                            throw new IllegalStateException();
                        }
                        remaining /= 2;
                    }
                }
            } else {
                remaining /= 2;
            }
        } else {
            remaining *= 2;
        }

        ByteBuffer buffer = allocate(remaining);
        int inputEncoding = format.encoding;
        if (inputEncoding != 3) {
            if (inputEncoding != 4) {
                if (inputEncoding != 268435456) {
                    if (inputEncoding != 536870912) {
                        if (inputEncoding != 805306368) {
                            throw new IllegalStateException();
                        }
                        // Keeps bytes 2 and 3 of each four-byte group, dropping bytes 0 and 1.
                        for (int i = position; i < limit; i += 4) {
                            buffer.put(inputBuffer.get(i + 2));
                            buffer.put(inputBuffer.get(i + 3));
                        }
                    } else {
                        // Keeps bytes 1 and 2 of each three-byte group.
                        for (int i = position; i < limit; i += 3) {
                            buffer.put(inputBuffer.get(i + 1));
                            buffer.put(inputBuffer.get(i + 2));
                        }
                    }
                } else {
                    // Same size in and out; only the two bytes of each pair swap places.
                    for (int i = position; i < limit; i += 2) {
                        buffer.put(inputBuffer.get(i + 1));
                        buffer.put(inputBuffer.get(i));
                    }
                }
            } else {
                for (int i = position; i < limit; i += 4) {
                    float inputSample = inputBuffer.getFloat(i);
                    // Clamping keeps the product within short range: 0.5 becomes 16383, and 1.5
                    // counts as 1.0, giving 32767; the low byte is written first.
                    short outputSample = (short) (Util.clamp(inputSample, -1.0f, 1.0f) * Short.MAX_VALUE);
                    buffer.put((byte) (outputSample & 255));
                    buffer.put((byte) ((outputSample >> 8) & 255));
                }
            }
        } else {
            for (int i = position; i < limit; i++) {
                buffer.put((byte) 0);
                // Each byte becomes a zero byte then the value minus 128, so 200 gives 0 and then
                // 72.
                buffer.put((byte) ((inputBuffer.get(i) & 255) - 128));
            }
        }
        ((Buffer) inputBuffer).position(inputBuffer.limit());
        ((Buffer) buffer).flip();
    }

    @Override
    public final AudioFormat configure(AudioFormat inputAudioFormat) throws zznd {
        int encoding = inputAudioFormat.encoding;
        // Encoding 2 needs no conversion and yields NOT_SET; any value not listed here throws zznd
        // carrying the input format.
        if (encoding == 3 || encoding == 268435456 || encoding == 536870912 || encoding == 805306368 || encoding == 4) {
            return new AudioFormat(inputAudioFormat.sampleRate, inputAudioFormat.channelCount, 2);
        }
        if (encoding == 2) {
            return AudioFormat.NOT_SET;
        }
        throw new zznd(inputAudioFormat);
    }
}
