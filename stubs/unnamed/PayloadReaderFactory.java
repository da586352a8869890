// Stand-in for a media library's TS payload reader factory interface; only the members the fragments call.
package unnamed;

public interface PayloadReaderFactory {
}
