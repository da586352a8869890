// Stand-in for a media library's media item, the kind of MediaInfo a MediaSource hands out.
package unnamed;

public class MediaItem extends MediaInfo {
}
