// Stand-in for an ads SDK's event converter; only the members the fragments call.
package unnamed;

public interface EventConverter {}
