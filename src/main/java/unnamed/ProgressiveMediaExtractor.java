/*
 * Picks an Extractor for a stream and forwards seek and read calls to it. init wraps the data
 * source in a fresh input on every call and, only while no extractor is chosen, asks the factory
 * for candidates: a lone candidate is used as is, otherwise each is sniffed in turn and the first
 * that recognises the stream wins. After init, read, seek and adjustExtractor act on the chosen
 * extractor, and release drops both extractor and input.
 */
package unnamed;

import android.net.Uri;

import com.google.android.gms.internal.ads.zzuf;

import java.io.EOFException;
import java.io.IOException;
import java.util.Map;

/** Delegates to the first extractor that is able to read the stream. */
public final class ProgressiveMediaExtractor implements StreamExtractor {

  public final ExtractorsFactory extractorsFactory;

  public Extractor extractor;
  public ExtractorInput input;

  public ProgressiveMediaExtractor(ExtractorsFactory extractorsFactory) {
    this.extractorsFactory = extractorsFactory;
  }

  @Override
  public final void init(
      DataSource dataSource,
      Uri uri,
      Map responseHeaders,
      long position,
      long length,
      ExtractorOutput output)
      throws IOException {

    input = new DefaultExtractorInput(dataSource, position, length);
    // An extractor chosen earlier is kept across init calls; only the input is replaced.
    if (extractor != null) {
      return;
    }
    Extractor[] extractors =
        extractorsFactory.createExtractors(uri, responseHeaders);
    // With a single candidate it is chosen without reading the stream.
    if (extractors.length == 1) {
      extractor = extractors[0];
    } else {
      for (Extractor extractor : extractors) {
        try {
          // An EOFException while sniffing counts as a rejection, and the next candidate is tried.
          if (extractor.sniff(input)) {
            this.extractor = extractor;
            break;
          }
        } catch (EOFException e) {
          // Do nothing.
        } finally {
          // Unless a candidate was accepted, sniffing must leave the read position where it began;
          // the peek position is reset either way, so the next sniff or the first read starts from
          // position.
          Checks.checkState(this.extractor != null || input.getPosition() == position);
          input.resetPeekPosition();
        }
      }
      if (extractor == null) {
        // When no candidate accepts the stream, zzuf is thrown with the candidate names and the
        // uri.
        throw new zzuf(
            "None of the available extractors ("
                + ClassNames.join(extractors)
                + ") could read the stream.",
            uri);
      }
    }
    // Runs only when an extractor was chosen in this call, since a kept one returns early above.
    extractor.init(output);
  }

  @Override
  public final void adjustExtractor() {
    Extractor currentExtractor = extractor;
    if (currentExtractor instanceof AdjustableExtractor) {
      ((AdjustableExtractor) currentExtractor).adjust();
    }
  }

  @Override
  public final void release() {
    if (extractor != null) {
      extractor = null;
    }
    input = null;
  }

  @Override
  public final void seek(long position, long timestampUs) {
    Extractor currentExtractor = extractor;
    // seek and read require init to have chosen an extractor; throw null raises a
    // NullPointerException.
    if (currentExtractor == null) {
      throw null;
    }
    currentExtractor.seek(position, timestampUs);
  }

  @Override
  public final int read(PositionHolder positionHolder) throws IOException {
    Extractor currentExtractor = extractor;
    if (currentExtractor == null) {
      throw null;
    }
    ExtractorInput currentInput = input;
    if (currentInput == null) {
      throw null;
    }
    return currentExtractor.read(currentInput, positionHolder);
  }

  @Override
  public final long getPosition() {
    ExtractorInput currentInput = input;
    // -1 signals that there is no input, before init or after release.
    return currentInput != null ? currentInput.getPosition() : -1;
  }
}
