// Stand-in for a layout constraint solver's widget anchor; only the members the fragments call.
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;

public class Anchor implements Dependency {
    public Widget widget;
    public int margin;
    public SolverVariable solverVariable;
    public ArrayList<Dependency> dependencies = new ArrayList<>();
    public HashSet<Anchor> targets = new HashSet<>();
}
