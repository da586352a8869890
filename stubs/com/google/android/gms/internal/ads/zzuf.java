// Stand-in for an ads SDK's bundled media library's unrecognized-input-format exception.
package com.google.android.gms.internal.ads;

import android.net.Uri;

import java.io.IOException;

public class zzuf extends IOException {
    public zzuf(String message, Uri uri) {
        super(message);
    }
}
