// Stand-in for an SDK's session; only the members the fragments call.
package unnamed;

public interface Session {
}
