// Stand-in for an ads SDK's bundled media library's unhandled-audio-format exception.
package com.google.android.gms.internal.ads;

public class zznd extends Exception {
    public zznd(unnamed.AudioFormat format) {
        super(String.valueOf(format));
    }
}
