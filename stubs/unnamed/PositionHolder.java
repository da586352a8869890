// Stand-in for a media library's holder of a requested input position; only the members the fragments call.
package unnamed;

public class PositionHolder {
    public long position;
}
