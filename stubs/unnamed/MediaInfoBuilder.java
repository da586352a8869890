// Stand-in for a media library's media item builder; only the members the fragments call.
package unnamed;

public class MediaInfoBuilder {
    private String mediaId;

    public MediaInfoBuilder setMediaId(String mediaId) {
        this.mediaId = mediaId;
        return this;
    }

    public MediaInfo build() {
        MediaInfo info = new MediaInfo();
        info.mediaId = mediaId;
        return info;
    }
}
