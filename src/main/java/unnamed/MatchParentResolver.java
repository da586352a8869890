/*
 * Fixes a widget's edges directly in the equation system when it fills its container on an axis.
 * An axis is handled only when the container is not WRAP_CONTENT on that axis and the widget is
 * MATCH_PARENT on it. Each handled axis gets new edge variables with equalities pinning them to
 * the margin and to the container size minus the opposite margin. The widget's dimension is then
 * set to match.
 */
package unnamed;

public class MatchParentResolver {
    public static boolean[] flags = new boolean[3];

    public static void applyMatchParent(LayoutContext widgetContainer, EquationSystem system, Widget widget) {
        int start;
        int end;
        // -1 marks an axis as unresolved; 2 is set below when that axis is fixed here.
        widget.horizontalResolution = -1;
        widget.verticalResolution = -1;

        // Resolve horizontal match_parent constraint
        if (widgetContainer.dimensionBehaviour[0] != Widget.DimensionBehaviour.WRAP_CONTENT
                && widget.dimensionBehaviour[0] == Widget.DimensionBehaviour.MATCH_PARENT) {
            // E.g. container width 400 with margins 8 and 16: left is fixed at 8 and right at 384,
            // giving a width of 376.
            start = widget.left.margin;
            end = widgetContainer.getWidth() - widget.right.margin;

            widget.left.solverVariable = system.createObjectVariable(widget.left);
            widget.right.solverVariable = system.createObjectVariable(widget.right);

            system.addEquality(widget.left.solverVariable, start);
            system.addEquality(widget.right.solverVariable, end);

            widget.horizontalResolution = 2;
            widget.setHorizontalDimension(start, end);
        }

        // Resolve vertical match_parent constraint
        if (widgetContainer.dimensionBehaviour[1] != Widget.DimensionBehaviour.WRAP_CONTENT
                && widget.dimensionBehaviour[1] == Widget.DimensionBehaviour.MATCH_PARENT) {
            start = widget.top.margin;
            end = widgetContainer.getHeight() - widget.bottom.margin;

            widget.top.solverVariable = system.createObjectVariable(widget.top);
            widget.bottom.solverVariable = system.createObjectVariable(widget.bottom);

            system.addEquality(widget.top.solverVariable, start);
            system.addEquality(widget.bottom.solverVariable, end);

            // The baseline is fixed at top plus baselineDistance as well when that distance is
            // positive or the visibility is 8.
            if (widget.baselineDistance > 0 || widget.getVisibility() == 8) {
                widget.baseline.solverVariable = system.createObjectVariable(widget.baseline);
                system.addEquality(widget.baseline.solverVariable, start + widget.baselineDistance);
            }

            widget.verticalResolution = 2;
            widget.setVerticalDimension(start, end);
        }
    }

    /**
     * True when every bit of flags is set in base: base 6 with flags 2 gives true, and flags 0
     * always gives true.
     */
    public static final boolean hasFlags(int base, int flags) {
        return (base & flags) == flags;
    }
}
