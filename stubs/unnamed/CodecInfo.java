// Stand-in for a media library's codec description; only the members the fragments call.
package unnamed;

public class CodecInfo {
    public String name;
}
