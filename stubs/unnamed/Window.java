// Stand-in for a media library's timeline window; only the members the fragments call.
package unnamed;

public class Window {
    public boolean isPlaceholder;
}
