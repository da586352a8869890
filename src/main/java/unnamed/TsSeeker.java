/*
 * Finds where a target timestamp lies in a transport stream by peeking ahead without consuming
 * input. seek fills the shared packet buffer with at most one window of bytes, then
 * searchMinimumPcrPosition walks it packet by packet, reading the clock reference for pcrPid and
 * converting it with the timestamp adjuster. reset empties the buffer between seeks.
 */
package unnamed;

import java.io.IOException;

public final class TsSeeker implements TimestampSeeker {

    public final int pcrPid;
    public final TimestampAdjuster timestampAdjuster;
    public final PacketBuffer packetBuffer;

    public TsSeeker(int pcrPid, TimestampAdjuster timestampAdjuster, int intervalUs) {
        this.pcrPid = pcrPid;
        this.timestampAdjuster = timestampAdjuster;
        this.packetBuffer = new PacketBuffer();
    }


    @Override
    public final void reset() {
        packetBuffer.setData(Util.EMPTY_BYTE_ARRAY, 0);
    }


    @Override
    public final TimestampSearchResult seek(ExtractorInput input, long targetTimestamp) throws IOException {
        long inputStartPosition = input.getPosition();
        // Peek at most 112800 bytes (600 TS packets) ahead of the current position.
        int bytesToSearch = (int) Math.min(112800L, input.getLength() - inputStartPosition);
        packetBuffer.reset(bytesToSearch);
        ((DefaultExtractorInput) input).peekFully(packetBuffer.getData(), 0, bytesToSearch, false);

        return searchMinimumPcrPosition(targetTimestamp, inputStartPosition);
    }

    private TimestampSearchResult searchMinimumPcrPosition(long targetTimestamp, long inputStartPosition) {
        int endOfPacket = packetBuffer.limit();
        long endOfLastPacketPosition = -1L;
        long lastPcrPositionInBuffer = -1L;
        // This value marks that no clock reference at or before the target has been seen yet.
        long pcrTimeUsBeforeTarget = -9223372036854775807L;

        // 188 is the size of a transport stream packet.
        while (packetBuffer.bytesLeft() >= 188) {
            int syncBytePosition =
                    TsUtil.findSyncBytePosition(packetBuffer.getData(), packetBuffer.getPosition(), endOfPacket);
            // A packet that would run past the peeked bytes ends the scan instead of being read
            // partially.
            int endOfPcrCandidatePacket = syncBytePosition + 188;
            if (endOfPcrCandidatePacket > endOfPacket) {
                break;
            }
            long pcr = TsUtil.readPcrFromPacket(packetBuffer, syncBytePosition, pcrPid);

            if (pcr != -9223372036854775807L) {
                long pcrTimeUs = timestampAdjuster.adjustTsTimestamp(pcr);
                // First reference past the target: if none came before it, the whole window
                // overshoots; otherwise the previous reference's packet is the answer.
                if (pcrTimeUs > targetTimestamp) {
                    if (pcrTimeUsBeforeTarget == -9223372036854775807L) {
                        return TimestampSearchResult.overestimatedResult(pcrTimeUs, inputStartPosition);
                    }
                    return TimestampSearchResult.targetFoundResult(inputStartPosition + lastPcrPositionInBuffer);
                }
                // Within 100 ms of the target is close enough.
                if (100000L + pcrTimeUs > targetTimestamp) {
                    return TimestampSearchResult.targetFoundResult(inputStartPosition + syncBytePosition);
                }
                lastPcrPositionInBuffer = syncBytePosition;
                pcrTimeUsBeforeTarget = pcrTimeUs;
            }

            packetBuffer.setPosition(endOfPcrCandidatePacket);
            endOfLastPacketPosition = endOfPcrCandidatePacket;
        }
        // Every reference was too early, so the search continues after the last scanned packet;
        // with no reference at all the window holds no timestamp.
        if (pcrTimeUsBeforeTarget != -9223372036854775807L) {
            return TimestampSearchResult.underestimatedResult(pcrTimeUsBeforeTarget, inputStartPosition + endOfLastPacketPosition);
        }


        return TimestampSearchResult.NO_TIMESTAMP_IN_RANGE_RESULT;
    }
}
