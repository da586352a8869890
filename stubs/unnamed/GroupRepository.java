// Stand-in for an SDK's injected group repository; only the members the fragments call.
package unnamed;

public interface GroupRepository {
}
