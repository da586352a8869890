/*
 * Feeds a start-to-end range into each given message digest and reports a total length.
 */
package unnamed;

import java.io.IOException;
import java.security.MessageDigest;

public interface DigestUpdater {
    void update(MessageDigest[] fileDigestsToUpdate, long start, int end) throws IOException;

    long getLength();
}
