/*
 * Contract for reading samples from an ExtractorInput, seeking by microsecond time, and receiving
 * errors with a type and timestamp.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbu;

import java.io.IOException;

public interface SampleReader {

  void seek(long seekTimeUs);

  boolean readSample(ExtractorInput input, long positionUs) throws IOException;

  void onError(int errorType, long ptsUs) throws zzbu;
}
