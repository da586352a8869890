// Stand-in for a layout constraint solver's variable cache; only the members the fragments call.
package unnamed;

public class SolverCache {
    public SolverVariable[] indexedVariables;
}
