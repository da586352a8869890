// Stand-in for a media library's player identifier; only the members the fragments call.
package unnamed;

public class PlayerId {
}
