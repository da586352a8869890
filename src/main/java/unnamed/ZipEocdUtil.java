package unnamed;

import android.util.Pair;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Utility class to find the End of Central Directory (EOCD) record of a ZIP file.
 */
public final class ZipEocdUtil {
    /**
     * Searches for and returns the End of Central Directory record and its position.
     * @param file {@code File} to read and search.
     * @return {@code Pair} whose left value is the {@code ByteBuffer} containing the EOCD record and
     *     whose right value is the offset of the EOCD record from the beginning of the file. Returns
     *     {@code null} if EOCD record was not found (e.g. invalid ZIP file).
     * @throws IOException if an I/O error occurred on the file.
     */
    public static Pair<ByteBuffer, Long> findEndOfCentralDir(RandomAccessFile file)
            throws IOException {
        // 22 bytes is the size of an EOCD record with an empty comment.
        if (file.length() < EOCD_RECORD_MIN_SIZE) {
            return null;
        }
        // First look for an EOCD record without a comment.
        Pair<ByteBuffer, Long> eocdAndOffsetInFile = findEocdInTail(file, 0);
        if (eocdAndOffsetInFile != null) {
            return eocdAndOffsetInFile;
        }
        // Not found: search again allowing for the longest possible comment.
        return findEocdInTail(file, EOCD_RECORD_MAX_COMMENT_SIZE);
    }
  
      public static Pair<ByteBuffer, Long> findEocdInTail(RandomAccessFile file, int maxCommentSizeBytes)
            throws IOException {
        long fileLength = file.length();
        if (fileLength < EOCD_RECORD_MIN_SIZE) {
            // No EOCD present in file - abort early.
            return null;
        }
    
        // The window is 22 bytes plus the comment allowance, capped at the file length; with 65535
        // that is 65557 bytes.
        int maxScanBytes = (int) Math.min(fileLength, EOCD_RECORD_MIN_SIZE + maxCommentSizeBytes);
        ByteBuffer buf = ByteBuffer.allocate(maxScanBytes);
        buf.order(ByteOrder.LITTLE_ENDIAN);
        // The window is the file tail; for example, a 1000-byte file with a 22-byte window starts
        // at 978.
        long pos = fileLength - buf.capacity();
        file.seek(pos);
        file.readFully(buf.array(), buf.arrayOffset(), buf.capacity());
      checkLittleEndian(buf);
        int eocdOffset = -1;
        if (buf.capacity() >= EOCD_RECORD_MIN_SIZE) {
            // Scan backward from the last possible record offset; a record found commentSize bytes
            // earlier must declare exactly that comment size.
            int maxRecordOffset = buf.capacity() - EOCD_RECORD_MIN_SIZE;
            int maxCommentSize = Math.min(maxRecordOffset, EOCD_RECORD_MAX_COMMENT_SIZE);
    
            for (int commentSize = 0; commentSize <= maxCommentSize; commentSize++) {
                int recordOffset = maxRecordOffset - commentSize;
                if (buf.getInt(recordOffset) == EOCD_SIGNATURE
                        && (char) buf.getShort(recordOffset + EOCD_COMMENT_SIZE_FIELD_OFFSET) == commentSize) {
                    eocdOffset = recordOffset;
                    break;
                }
            }
        }
        if (eocdOffset == -1) {
            // No EOCD record found
            return null;
        }
        // Set position for reading directly from the buffer.
      ((Buffer) buf).position(eocdOffset);
        ByteBuffer eocdBuf = buf.slice();
        // A slice starts big-endian, so the order must be set again for the field reads.
        eocdBuf.order(ByteOrder.LITTLE_ENDIAN);
        // The file offset is the window start plus the record offset in the window.
        return Pair.create(eocdBuf, pos + eocdOffset);
    }
      
      public static void setCentralDirOffset(ByteBuffer eocdBuf, long offset) {
          checkLittleEndian(eocdBuf);
          // Field offsets are relative to the buffer position, which must sit at the record start.
          int fieldOffset = eocdBuf.position() + EOCD_CENTRAL_DIR_OFFSET_FIELD_OFFSET;
          // uint32 range is 0 to 4294967295. putInt keeps the low 32 bits, so 0xFFFFFFFF is stored
          // as -1 and readUint32 reads it back as 4294967295.
          if ((offset < 0) || (offset > 0xffffffffL)) {
              throw new IllegalArgumentException("uint32 value of out range: " + offset);
          }

          eocdBuf.putInt(fieldOffset, (int) offset);
      }

      public static long getCentralDirOffset(ByteBuffer eocdBuf) {
          checkLittleEndian(eocdBuf);
          int fieldOffset = eocdBuf.position() + EOCD_CENTRAL_DIR_OFFSET_FIELD_OFFSET;
          return readUint32(eocdBuf, fieldOffset);
      }

      public static long getCentralDirSize(ByteBuffer eocdBuf) {
          checkLittleEndian(eocdBuf);
          int fieldOffset = eocdBuf.position() + EOCD_CENTRAL_DIR_SIZE_FIELD_OFFSET;
          return readUint32(eocdBuf, fieldOffset);
      }

      /**
       * ZIP fields are little-endian, and every accessor checks this before reading.
       */
      public static void checkLittleEndian(ByteBuffer buf) {
          if (buf.order() != ByteOrder.LITTLE_ENDIAN) {
              throw new IllegalArgumentException("ByteBuffer byte order must be little endian");
          }
      }

      public static long readUint32(ByteBuffer buf, int offset) {
          long result = buf.getInt(offset);
          // Java int is signed; keep only the low 32 bits to read it as unsigned.
          result = result & 0xffffffffL;
          return result;
      }

      /**
       * The EOCD signature, compared as a little-endian int.
       */
      private static final int EOCD_SIGNATURE = 0x06054b50;
      private static final int EOCD_RECORD_MIN_SIZE = 22;
      private static final int EOCD_RECORD_MAX_COMMENT_SIZE = 65535;
      /**
       * Byte offset within the record; offsets 12 and 16 hold the central directory size and
       * offset.
       */
      private static final int EOCD_COMMENT_SIZE_FIELD_OFFSET = 20;
      private static final int EOCD_CENTRAL_DIR_SIZE_FIELD_OFFSET = 12;
      private static final int EOCD_CENTRAL_DIR_OFFSET_FIELD_OFFSET = 16;
  
}
