// Stand-in for a media library's DRM session interface; only the members the fragments call.
package unnamed;

public interface PlaybackSession {
}
