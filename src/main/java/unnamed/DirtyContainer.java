package unnamed;

import java.util.HashSet;

/**
 * Widget group that marks every non-null child dirty whenever it receives a child event, and can
 * test whether any of its children is in a given set. Its own dirty field is only read here,
 * through isDirty.
 */
public class DirtyContainer extends WidgetGroup {
    public boolean dirty = false;

    @Override
    public void onChildEvent(LayoutContext context) {
        markChildrenDirty();
    }

    public void markChildrenDirty() {
        // Only the first widgetCount slots of widgets are live children.
        for (int i = 0; i < widgetCount; i++) {
            LayoutWidget child = widgets[i];
            if (child != null) {
                child.setDirty(true);
            }
        }
    }

    public boolean containsAnyChild(HashSet<LayoutWidget> targets) {
        for (int i = 0; i < widgetCount; i++) {
            // Returns true at the first child found in targets.
            if (targets.contains(widgets[i])) {
                return true;
            }
        }
        return false;
    }

    public boolean isDirty() {
        return dirty;
    }
}
