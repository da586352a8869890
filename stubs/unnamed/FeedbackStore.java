// Stand-in for an SDK's injected feedback store; only the members the fragments call.
package unnamed;

public interface FeedbackStore {
}
