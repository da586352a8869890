/*
 * Reads an MPEG-2 transport stream at most one 188-byte packet per read call, passing each
 * packet's payload to the PayloadReader registered for its PID. At first only the PAT section
 * reader on PID 0 exists, and it is given this extractor. Until the PAT is seen, read only fills
 * the buffer and parses packets. After that, with a known input length, read first lets the
 * DurationReader scan timestamps, then publishes a seek map once, then rewinds to the start and
 * serves binary-search seeks before it parses further packets.
 */
package unnamed;

import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * Extracts data from the MPEG-2 TS container format.
 */
public final class TsExtractor implements Extractor {

  public static final ExtractorsFactory FACTORY = () -> new Extractor[] {new TsExtractor(0)};

  private static final int TS_PACKET_SIZE = 188;

  private static final int TS_SYNC_BYTE = 0x47; // First byte of each TS packet.
  private static final int TS_PAT_PID = 0;

  private static final int BUFFER_PACKET_COUNT = 50;

  private static final int BUFFER_SIZE = TS_PACKET_SIZE * BUFFER_PACKET_COUNT;

  private static final int DEFAULT_TIMESTAMP_SEARCH_BYTES = 112800;

  public final PayloadReaderFactory payloadReaderFactory;
  public final ParsableBuffer tsPacketBuffer;
  public final SparseBooleanArray seenPids;
  public final SparseBooleanArray payloadStartedPids;
  public final SparseArray<PayloadReader> payloadReaders; // Indexed by pid
  /**
   * Last 4-bit continuity counter seen per PID; cleared on seek.
   */
  public final SparseIntArray continuityCounters;
  public final DurationReader durationReader;
  /**
   * Stays -1 until setTrackId sets it; passed to the duration reader and the binary-search seeker.
   */
  public int trackId;

  public int pcrPid;

  public boolean seenPat;
  public TsBinarySearchSeeker tsBinarySearchSeeker;
  public ExtractorOutput output;

  /**
   * A one-element immutable list, so seek loops over a single adjuster.
   */
  public final List<TimestampAdjuster> timestampAdjusters;
  public boolean outputInitialized;
  public boolean pendingSeek;
  /**
   * Counts bytes skipped before a sync byte while no full packet follows it; reset to 0 once one
   * does, and on seek.
   */
  public int unitsSkipped;

  /** Creates a new instance. */
  public TsExtractor(int mode) {
    this(1, 0, DEFAULT_TIMESTAMP_SEARCH_BYTES);
  }

  public TsExtractor(
          int mode,
          int payloadReaderFactoryFlags,
          int timestampSearchBytes) {
    TimestampAdjuster firstAdjuster = new TimestampAdjuster(0L);
    payloadReaderFactory = new DefaultPayloadReaderFactory(0);
    this.timestampAdjusters = Collections.singletonList(firstAdjuster);
    tsPacketBuffer = new ParsableBuffer(new byte[BUFFER_SIZE], 0);
    seenPids = new SparseBooleanArray();
    payloadStartedPids = new SparseBooleanArray();
    payloadReaders = new SparseArray<>();
    continuityCounters = new SparseIntArray();
    durationReader = new DurationReader(DEFAULT_TIMESTAMP_SEARCH_BYTES);
    output = ExtractorOutput.PLACEHOLDER;
    trackId = -1;
    resetPayloadReaders();
  }

  // Extractor implementation.

  @Override
    public final void init(ExtractorOutput output) {
    // Must come before read, which sends its seek maps to this output.
    this.output = output;
  }

  @Override
    public final boolean sniff(ExtractorInput input)
      throws IOException {
    // Reuses the packet buffer's array as scratch; the 940 bytes peeked fit inside its 9400.
    byte[] scratch = tsPacketBuffer.getData();
    DefaultExtractorInput peekInput = (DefaultExtractorInput) input;
    peekInput.peekFully(scratch, 0, TS_PACKET_SIZE * 5, false);
    // Check whether there are 5 sync bytes spaced 188 bytes appart.
    search:
    for (int startPosCandidate = 0; startPosCandidate < TS_PACKET_SIZE; startPosCandidate++) {
      // Tries each start offset within one packet; offset 3 needs 0x47 at bytes 3, 191, 379, 567
      // and 755. The highest index checked, 187 + 4 × 188 = 939, stays inside the 940 peeked
      // bytes.
      for (int i = 0; i < 5; i++) {
        if (scratch[startPosCandidate + i * TS_PACKET_SIZE] != TS_SYNC_BYTE) {
          continue search;
        }
      }
      // Skips the bytes before the first sync byte so the input starts on a packet boundary.
      peekInput.skipFully(startPosCandidate, false);
      return true;
    }
    return false;
  }

  @Override
    public final int read(
      ExtractorInput input, PositionHolder seekPosition) throws IOException {
    long inputLength = input.getLength();
    if (seenPat) {
      // -1 marks an unknown input length.
      if (inputLength != -1L) {
        DurationReader durationReader = this.durationReader;
        boolean hasEnded = durationReader.isDurationReadFinished();
        // While the duration scan is unfinished, each read call is handed entirely to the
        // DurationReader, which may set seekPosition.
        if (!hasEnded) {
          return durationReader.readDuration(input, seekPosition, trackId);
        }
      }

      // Runs once: a known duration yields a binary-search seek map, and an unknown one an
      // unseekable map.
      if (!outputInitialized) {
        outputInitialized = true;
        DurationReader durationReader = this.durationReader;
        // -9223372036854775807 marks an unknown duration.
        if (durationReader.getDurationUs() != -9223372036854775807L) {
          TsBinarySearchSeeker tsBinarySearchSeeker = new TsBinarySearchSeeker(
                      durationReader.getPcrTimestampAdjuster(),
                      durationReader.getDurationUs(),
                      inputLength, trackId, DEFAULT_TIMESTAMP_SEARCH_BYTES);
          this.tsBinarySearchSeeker = tsBinarySearchSeeker;
          output.seekMap(tsBinarySearchSeeker.getSeekMap());
        } else {
          output.seekMap(new UnseekableSeekMap(durationReader.getDurationUs(), 0));
        }
      }
      // Set once the PAT is first parsed; seek(0, 0) resets the parsing state and, when the input
      // is not already at 0, the caller is asked to reposition there.
      if (pendingSeek) {
        pendingSeek = false;
        seek(0, 0);
        if (input.getPosition() != 0) {
          seekPosition.position = 0;
          return 1; // Seek requested.
        }
      }

      BinarySearchSeeker tsBinarySearchSeeker = this.tsBinarySearchSeeker;
      if (tsBinarySearchSeeker != null && tsBinarySearchSeeker.isSeeking()) {
        return tsBinarySearchSeeker.handlePendingSeek(input, seekPosition);
      }
    }

    // Read more data.
    byte[] data = tsPacketBuffer.getData();
    // bytesRead here is the space left after the read position; when it is under one packet, the
    // unread bytes move to the front, so position 9300 with limit 9400 leaves 100 bytes at indexes
    // 0 to 99.
    int bytesRead = BUFFER_SIZE - tsPacketBuffer.getPosition();
    if (bytesRead < TS_PACKET_SIZE) {
      // We possibly have a partial packet after the read position that needs to be moved to the
      // start of the buffer to ensure that we have a whole packet available to parse.
      int bytesLeft = tsPacketBuffer.bytesLeft();
      if (bytesLeft > 0) {
        System.arraycopy(data, tsPacketBuffer.getPosition(), data, 0, bytesLeft);
      }
      tsPacketBuffer.wrap(data, bytesLeft);
    }
    int limit = tsPacketBuffer.limit();
    // Reads until at least one full packet is available; end of input returns -1 even when a
    // partial packet is buffered.
    while (tsPacketBuffer.bytesLeft() < TS_PACKET_SIZE) {
      bytesRead = input.read(data, limit, BUFFER_SIZE - limit);
      if (bytesRead == -1) {
        return -1; // End of input.
      }
      limit += bytesRead;
      tsPacketBuffer.setLimit(limit);
    }

    int searchStart = tsPacketBuffer.getPosition();
    int syncBytePosition = TsUtil.findSyncBytePosition(tsPacketBuffer.getData(), searchStart,
         tsPacketBuffer.limit());

    tsPacketBuffer.setPosition(syncBytePosition);
    int nextPacketStart = syncBytePosition + TS_PACKET_SIZE;
    // With no whole packet after the sync byte, the skipped bytes are counted and 0 is returned so
    // the next call reads more.
    if (nextPacketStart > limit) {
      unitsSkipped += syncBytePosition - searchStart;
    } else {
      unitsSkipped = 0;
    }

    limit = tsPacketBuffer.limit();
    if (nextPacketStart > limit) {
      return 0;
    }
    // The 4-byte header holds 0x800000 transport error, 0x400000 payload unit start, a 13-bit PID
    // from bit 8, 0x20 adaptation field, 0x10 payload and the continuity counter in the low 4
    // bits; 0x47400011 is PID 0 with unit start, payload and counter 1.
    int tsPacketHeader = tsPacketBuffer.readInt();

    if ((tsPacketHeader & 0x800000) != 0) { // transport_error_indicator
      tsPacketBuffer.setPosition(nextPacketStart);
      return 0;
    }

    // Flag bit 1 marks a payload unit start; bit 2 is added below for the adaptation field's
    // discontinuity indicator.
    int packetHeaderFlags = (tsPacketHeader & 0x400000) != 0 ? 1 : 0;

    int pid = (tsPacketHeader >> 8) & 0x1FFF;

    boolean adaptationFieldExists = (tsPacketHeader & 0x20) != 0;
    int continuityCounter = tsPacketHeader & 0xF;
    boolean havePayload = (tsPacketHeader & 0x10) != 0;

    // Packets with no payload, or for a PID with no reader, are skipped whole.
    PayloadReader payloadReader = havePayload ? payloadReaders.get(pid) : null;
    if (payloadReader == null) {
      tsPacketBuffer.setPosition(nextPacketStart);
      return 0;
    }

    // Discontinuity check.
    int previousCounter = continuityCounters.get(pid, continuityCounter - 1);
    continuityCounters.put(pid, continuityCounter);
    if (previousCounter == continuityCounter) {
      // Same continuity counter: skip the repeated packet.
      tsPacketBuffer.setPosition((nextPacketStart));
      return 0;
    } else if (continuityCounter != ((previousCounter + 1) & 0xF)) {
      // Notify the reader that a discontinuity occurred.
      payloadReader.seek();
    }
    if (adaptationFieldExists) {
      // A length of 7 reads the flags byte, skips 6 more and leaves the payload at byte 12 of the
      // packet.
      int adaptationFieldLength = tsPacketBuffer.readUnsignedByte();
      // A zero-length field has no flags byte; otherwise the flags byte is read here, hence
      // length - 1 left to skip.
      boolean discontinuityIndicator =
          adaptationFieldLength > 0 && (tsPacketBuffer.readUnsignedByte() & 0x40) != 0;
      packetHeaderFlags |= discontinuityIndicator ? 2 : 0;
      tsPacketBuffer.skipBytes(adaptationFieldLength > 0 ? adaptationFieldLength - 1 : 0);
    }

    boolean hadSeenPat = seenPat;

    // Before the PAT is seen, a PID marked in payloadStartedPids is not consumed. The limit is cut
    // to the packet end so that the reader cannot run into the next packet, then restored.
    if (hadSeenPat || !payloadStartedPids.get(pid, false)) {
      // Overwriting end position after adaptation field has been read.
      tsPacketBuffer.setLimit((nextPacketStart));
      payloadReader.consume(tsPacketBuffer, packetHeaderFlags);

      tsPacketBuffer.setLimit((limit));
      if (hadSeenPat) {
        tsPacketBuffer.setPosition(nextPacketStart);
        return 0;
      }
    }

    // Reached only for packets read before the PAT was seen; if consuming this one set seenPat and
    // the length is known, the next read rewinds to the start.
    if (seenPat && inputLength != -1L) {
      pendingSeek = true;
    }

    tsPacketBuffer.setPosition((nextPacketStart));
    return 0;
  }

  @Override
    public final void seek(long position, long timeUs) {
    // Each adjuster is reset to timeUs unless it has started and its first sample timestamp is
    // unset, 0 or already timeUs.
    int timestampAdjustersCount =  timestampAdjusters.size();
    for (int i = 0; i < timestampAdjustersCount; i++) {
      TimestampAdjuster timestampAdjuster = this.timestampAdjusters.get(i);
      boolean hasNotStarted = (timestampAdjuster.getTimestampOffsetUs() == -9223372036854775807L);
      if (!hasNotStarted) {
        long firstSampleTimestampUs = timestampAdjuster.getFirstSampleTimestampUs();
        if (firstSampleTimestampUs == -9223372036854775807L
            || firstSampleTimestampUs == 0
            || firstSampleTimestampUs == timeUs) {
          continue;
        }
      }
      timestampAdjuster.reset(timeUs);
    }
    // A zero target, as from the rewind in read, leaves the binary-search target unchanged.
    if (timeUs != 0) {
      BinarySearchSeeker tsBinarySearchSeeker = this.tsBinarySearchSeeker;
      if (tsBinarySearchSeeker != null) {
        tsBinarySearchSeeker.setSeekTargetUs(timeUs);
      }
    }
    // Empties the buffer and forgets the continuity counters, so the next packet on each PID
    // counts as in sequence, then resets every reader.
    tsPacketBuffer.reset(0);
    continuityCounters.clear();
    for (int i = 0; i < payloadReaders.size(); i++) {
      payloadReaders.valueAt(i).seek();
    }
    unitsSkipped = 0;
  }

  private void resetPayloadReaders() {
    seenPids.clear();
    payloadReaders.clear();
    SparseArray<PayloadReader> initialPayloadReaders =
        new SparseArray<>();

    int initialPayloadReadersSize = initialPayloadReaders.size();
    for (int i = 0; i < initialPayloadReadersSize; i++) {
      payloadReaders.put(initialPayloadReaders.keyAt(i), initialPayloadReaders.valueAt(i));
    }
    payloadReaders.put(TS_PAT_PID, new SectionReader(new PatReader(this)));
  }

  /**
   * Static accessors for other classes; the collections they return are the extractor's own
   * instances, so changes to them change what read does.
   */
  public static int getPcrPid(TsExtractor extractor) {
    return extractor.pcrPid;
  }

  public static SparseArray<PayloadReader> getPayloadReaders(TsExtractor extractor) {
    return extractor.payloadReaders;
  }

  public static SparseBooleanArray getSeenPids(TsExtractor extractor) {
    return extractor.seenPids;
  }

  public static SparseBooleanArray getPayloadStartedPids(TsExtractor extractor) {
    return extractor.payloadStartedPids;
  }

  public static ExtractorOutput getOutput(TsExtractor extractor) {
    return extractor.output;
  }

  public static PayloadReaderFactory getPayloadReaderFactory(TsExtractor extractor) {
    return extractor.payloadReaderFactory;
  }

  public static List<TimestampAdjuster> getTimestampAdjusters(TsExtractor extractor) {
    return extractor.timestampAdjusters;
  }

  public static void setTrackId(TsExtractor extractor, int trackId) {
    extractor.trackId = trackId;
  }

  public static void setPcrPid(TsExtractor extractor, int pcrPid) {
    extractor.pcrPid = pcrPid;
  }

  // Always marks the PAT as seen, whatever the flag.
  public static void setSeenPat(TsExtractor extractor, boolean seenPat) {
    extractor.seenPat = true;
  }

}
