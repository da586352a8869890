// Stand-in for an SDK's request option passed as an event handler; only the members the fragments call.
package unnamed;

public interface RequestOption extends EventHandler {
}
