// Stand-in for a media library's media item metadata; only the members the fragments call.
package unnamed;

public class MediaInfo {
    public String mediaId;
}
