// Stand-in for a media source's listener for source-info changes; only the members the fragments call.
package unnamed;

public interface SourceListener {
}
