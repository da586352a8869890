// Stand-in for an ads SDK's bundled media library's merging-source error (an IOException with a reason).
package com.google.android.gms.internal.ads;

import java.io.IOException;

public class zzsx extends IOException {
    public zzsx(int reason) {
        super(String.valueOf(reason));
    }
}
