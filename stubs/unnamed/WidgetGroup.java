// Stand-in for a layout constraint solver's widget group; only the members the fragments call.
package unnamed;

public abstract class WidgetGroup {
    public int widgetCount;
    public LayoutWidget[] widgets;

    public abstract void onChildEvent(LayoutContext context);
}
