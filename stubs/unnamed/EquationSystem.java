// Stand-in for a layout constraint solver's linear system; only the members the fragments call.
package unnamed;

public class EquationSystem {
    public SolverVariable createObjectVariable(Anchor anchor) {
        return new SolverVariable();
    }

    public void addEquality(SolverVariable variable, int value) {
    }
}
