// Stand-in for a media library's buffer allocator; only the members the fragments call.
package unnamed;

public interface Allocator {
}
