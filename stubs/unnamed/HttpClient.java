// Stand-in for an SDK's HTTP client; only the members the fragments call.
package unnamed;

public interface HttpClient {
}
