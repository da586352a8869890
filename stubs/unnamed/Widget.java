// Stand-in for a layout constraint solver's widget; only the members the fragments call.
package unnamed;

public class Widget {
    public Anchor start, end, left, top, right, bottom, baseline;
    public Widget constraintWidget;
    public DimensionBehaviour[] dimensionBehaviour = new DimensionBehaviour[2];
    public int horizontalResolution, verticalResolution, baselineDistance;

    public long wrapSize() {
        return 0;
    }

    public float getBias(int orientation) {
        return 0.5f;
    }

    public int getVisibility() {
        return 0;
    }

    /**
     * Both dimension setters ignore their bounds, while the solver's widget sets its position and
     * size from them.
     */
    public void setHorizontalDimension(int left, int right) {
    }

    public void setVerticalDimension(int top, int bottom) {
    }

    public enum DimensionBehaviour { WRAP_CONTENT, MATCH_PARENT }
}
