// Stand-in for a media library's timeline window; only the members the fragments call.
package unnamed;

public class Window2 {
    public boolean isPlaceholder;
}
