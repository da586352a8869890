// Stand-in for a media library's extractor that can be adjusted after init; only the members the fragments call.
package unnamed;

public interface AdjustableExtractor {
    void adjust();
}
