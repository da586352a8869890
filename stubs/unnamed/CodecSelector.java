// Stand-in for a media library's codec selector; only the members the fragments call.
package unnamed;

public final class CodecSelector {
    public static int mode;
}
