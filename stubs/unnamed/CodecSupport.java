// Stand-in for a media library's codec support cache; only the members the fragments call.
package unnamed;

public final class CodecSupport {
    public static int cachedLimit;
}
