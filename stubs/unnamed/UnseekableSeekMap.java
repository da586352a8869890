// Stand-in for a media library's seek map that cannot seek; only the members the fragments call.
package unnamed;

public class UnseekableSeekMap {
    public UnseekableSeekMap(long durationUs, long startPosition) {
    }
}
