// Stand-in for a media library's data-transfer listener; only the members the fragments call.
package unnamed;

public interface TransferListener {
}
