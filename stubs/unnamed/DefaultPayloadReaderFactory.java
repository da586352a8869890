// Stand-in for a media library's default TS payload reader factory; only the members the fragments call.
package unnamed;

public class DefaultPayloadReaderFactory implements PayloadReaderFactory {
    public DefaultPayloadReaderFactory(int flags) {
    }
}
