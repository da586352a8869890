// Stand-in for an ads SDK's mediation listener; only the members the fragments call.
package unnamed;

public interface MediationListener {}
