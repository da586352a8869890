// Stand-in for an ads SDK's bundled media library's parser exception.
package com.google.android.gms.internal.ads;

import java.io.IOException;

public class zzbu extends IOException {
}
