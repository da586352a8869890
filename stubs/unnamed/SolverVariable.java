// Stand-in for a layout constraint solver's variable; only the members the fragments call.
package unnamed;

public class SolverVariable {
    public int id;
    public int usageInRowCount;

    public void addToRow(EquationRow row) {
    }

    public void removeFromRow(EquationRow row) {
    }
}
