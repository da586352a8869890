// Stand-in for a layout constraint solver's equation row; only the members the fragments call.
package unnamed;

public class EquationRow {
    public SolverVariable variable;
    public Variables variables;

    public interface Variables {
        void clear();

        boolean contains(SolverVariable variable);

        void divide(float value);

        void negate();

        void addVariable(SolverVariable variable, float value, boolean removeFromDefinition);

        float addFromRow(EquationRow row, boolean removeFromDefinition);

        float getValueAt(int index);

        int size();

        SolverVariable getVariable(int index);

        float getValueOf(SolverVariable variable);

        void putVariable(SolverVariable variable, float value);

        float removeVariable(SolverVariable variable, boolean removeFromDefinition);
    }
}
