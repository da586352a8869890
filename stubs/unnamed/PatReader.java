// Stand-in for a media library's TS program association table reader; only the members the fragments call.
package unnamed;

public class PatReader {
    public PatReader(TsExtractor extractor) {
    }
}
