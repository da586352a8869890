/*
 * Checks several small components of this package, each built directly and fed hand-written fakes.
 * The components are a listener wrapper, the ZIP end-of-central-directory search, a delegating
 * timeline, a remote call and the transport-stream extractor. Each case records what its fake
 * received in a local array or list, then asserts on that record, so no case depends on another's
 * state. The Robolectric runner lets android.util.Pair, which the ZIP search returns, work in a
 * JVM test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Library fragments: each case feeds plain input and checks what reaches the other side. */
@RunWith(RobolectricTestRunner.class)
public class LibraryFragmentsTest {
    /**
     * A fresh folder per test, removed afterwards, holds the ZIP file.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void onClosedWrapperCallsListenerOnClosedWithValue() {
        // -1 marks that onClosed never ran; the check wants exactly the wrapped value 7.
        int[] closed = {-1};
        LifecycleListener listener = new LifecycleListener() {
            public void onPaused() {}
            public void onResumed() {}
            public void onShown() {}
            public void onClosed(int value) { closed[0] = value; }
            public void onStarted() {}
            public void onStopped() {}
        };
        // The wrapper holds 7, and accept must hand that value to the listener's onClosed.
        new IntCallbackWrapper(7).accept(listener);
        assertEquals(7, closed[0]);
    }

    @Test
    public void emptyZipHasItsEocdFoundAtOffsetZero() throws Exception {
        File zip = tmp.newFile("empty.zip");
        // 22 bytes is the smallest end-of-central-directory record: the four-byte signature, then
        // zeroed counts, sizes, offset and comment length, so the file is a ZIP with no entries.
        byte[] eocd = new byte[22];
        eocd[0] = 0x50; eocd[1] = 0x4b; eocd[2] = 0x05; eocd[3] = 0x06;
        Files.write(zip.toPath(), eocd);
        try (RandomAccessFile file = new RandomAccessFile(zip, "r")) {
            android.util.Pair<?, Long> found = ZipEocdUtil.findEndOfCentralDir(file);
            assertNotNull(found);
            // The record starts at byte 0 because the whole file is the record: file length 22
            // minus record size 22.
            assertEquals(0L, (long) found.second);
        }
    }

    @Test
    public void wrappingTimelinePassesRepeatAndShuffleToPreviousWindow() {
        List<Object> seen = new ArrayList<>();
        // A fake with three windows; only getPreviousWindowIndex records anything, namely the
        // arguments it was given.
        Timeline delegate = new Timeline() {
            public int getWindowCount() { return 3; }
            public int getPeriodCount() { return 3; }
            public Object getUidOfPeriod(int periodIndex) { return periodIndex; }
            public int getIndexOfPeriod(Object uid) { return (Integer) uid; }
            public int getFirstWindowIndex(boolean shuffle) { return 0; }
            public int getLastWindowIndex(boolean shuffle) { return 2; }
            public int getNextWindowIndex(int index, int repeatMode, boolean shuffle) { return -1; }
            public int getPreviousWindowIndex(int index, int repeatMode, boolean shuffle) {
                seen.add(repeatMode);
                seen.add(shuffle);
                return -1;
            }
        };
        // Repeat mode 2 and shuffle true must reach the delegate unchanged; the returned index is
        // not checked.
        new WrappingTimeline(delegate).getPreviousWindowIndex(0, 2, true);
        // List.of(2, true) autoboxes to Integer 2 and Boolean.TRUE, which equal what the fake
        // added.
        assertEquals(List.of(2, true), seen);
    }

    @Test
    public void remoteCallOperationInvokeSubmitsItsClientInfo() throws Exception {
        ClientInfo info = new ClientInfo();
        List<ClientInfo> submitted = new ArrayList<>();
        RemoteCall call = new RemoteCallOperation(info);
        // The method reference turns the list's add into the service, so whatever invoke submits
        // lands in submitted.
        call.invoke((RemoteService) submitted::add);
        assertEquals(1, submitted.size());
        // assertSame requires the very ClientInfo given to the constructor, not an equal copy.
        assertSame(info, submitted.get(0));
    }

    @Test
    public void zeroLengthAdaptationFieldReadsNoFlagsFromThePayload() throws Exception {
        TsExtractor extractor = new TsExtractor(0);
        // -1 in both slots shows that consume never ran.
        int[] consumed = {-1, -1};
        // The map is keyed by PID; the packet below carries PID 0x100, so this reader receives its
        // payload.
        extractor.payloadReaders.put(0x100, new PayloadReader() {
            public void seek() {}
            public void consume(ParsableBuffer data, int flags) {
                consumed[0] = flags;
                consumed[1] = data.bytesLeft();
            }
        });
        // The 4-byte header 0x47 0x41 0x00 0x30: payload start, PID 0x100, adaptation field and
        // payload. Then a zero-length adaptation field and a payload whose first byte has the bit
        // a flags byte would use for a discontinuity.
        byte[] packet = new byte[188];
        // packet[4] stays 0 as the adaptation-field length, and packet[5] = 0x40 is the first
        // payload byte; the rest of the 188 bytes stay zero.
        packet[0] = 0x47; packet[1] = 0x41; packet[3] = 0x30; packet[5] = 0x40;
        ExtractorInput input = new ExtractorInput() {
            // The packet is handed out once; every later read returns -1 as end of input.
            boolean read;
            public long getPosition() { return 0; }
            public long getLength() { return -1; }
            public void resetPeekPosition() {}
            public int read(byte[] buffer, int offset, int length) {
                if (read) return -1;
                read = true;
                // Assumes the caller's buffer has room for all 188 bytes from offset.
                System.arraycopy(packet, 0, buffer, offset, packet.length);
                return packet.length;
            }
        };
        // A single read call is expected to parse this one packet and pass its payload to the
        // reader.
        extractor.read(input, new PositionHolder());
        // The expected flags value is 1, with nothing taken from the 0x40 byte, because a
        // zero-length adaptation field has no flags byte to read.
        assertEquals(1, consumed[0]);
        // 188 bytes minus the 4-byte header and the 1-byte adaptation-field length leaves 183
        // bytes of payload, starting with the 0x40 byte.
        assertEquals(183, consumed[1]);
    }
}
