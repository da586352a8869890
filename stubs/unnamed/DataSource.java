// Stand-in for a media library's data source; only the members the fragments call.
package unnamed;

public interface DataSource {
}
