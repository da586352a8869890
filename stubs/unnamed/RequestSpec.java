// Stand-in for a media library's data request description; only the members the fragments call.
package unnamed;

public class RequestSpec {
}
