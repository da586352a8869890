// Stand-in for a media library's DRM event listener; only the members the fragments call.
package unnamed;

public interface DrmEventListener {
}
