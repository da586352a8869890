// Stand-in for a media library's timeline period; only the members the fragments call.
package unnamed;

public class Period {
    public boolean isPlaceholder;
}
