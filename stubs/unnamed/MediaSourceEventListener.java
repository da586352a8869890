// Stand-in for a media source's event listener; only the members the fragments call.
package unnamed;

public interface MediaSourceEventListener {
}
