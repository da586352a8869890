// Stand-in for an ads SDK's mediation host; only the members the fragments call.
package unnamed;

public interface MediationHost {}
