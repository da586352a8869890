// Stand-in for a media library's extractor output interface; only the members the fragments call.
package unnamed;

public interface ExtractorOutput {
    ExtractorOutput PLACEHOLDER = seekMap -> { };

    void seekMap(Object seekMap);
}
