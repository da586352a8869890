// Stand-in for a dependency-injection provider of the HTTP client; only the members the fragments call.
package unnamed;

public interface HttpClientProvider {
    HttpClient provideClient();
}
