/*
 * Estimates how much space a helper widget needs along one axis by walking the dependency graph of
 * its anchors. computeSpan first filters the owner widget by type and orientation, then checks
 * whether its start and end anchors target the layout's own start and end anchors. findMaxPosition
 * and findMinPosition recursively push a position through dependent anchors, keeping the largest
 * or smallest reached, and computeSpan combines those results with margins, the widget's wrap size
 * and its bias. The static groupCounts is shared by every instance and grows by one per
 * construction.
 */
package unnamed;

import java.util.ArrayList;

public class ConstraintGroup {
  /**
   * Class-wide counter rather than a per-group value; the shown code only ever increments it.
   */
  public static int groupCounts = 0;
  public Widget owner = null;
  public ArrayList<Widget> children = new ArrayList<>();
  public boolean resolved = false;

  public ConstraintGroup(Widget widget, int orientation) {
    groupCounts += 1;
    owner = widget;
  }

  public void addChild(Widget widget) {
    children.add(widget);
  }

  /**
   * Returns the farthest position reachable from anchor when it sits at size: each dependent
   * anchor on another widget is visited at size plus that anchor's margin, and the maximum of all
   * results and size itself is kept; dependents on the same widget and non-Anchor dependencies are
   * skipped.
   */
  public final long findMaxPosition(Anchor anchor, long size) {
    // Space widgets stop the walk and contribute only the incoming position.
    if (anchor.widget instanceof Space) {
      return size;
    }
    long position = size;

    int count = anchor.dependencies.size();
    for (int i = 0; i < count; i++) {
      Dependency dependency = anchor.dependencies.get(i);
      if (dependency instanceof Anchor) {
        Anchor anchor2 = (Anchor) dependency;
        if (anchor2.widget != anchor.widget) {
          long p = findMaxPosition(anchor2, size + anchor2.margin);
          position = Math.max(position, p);
        }
      }
    }
    // For a start anchor the widget's own extent is crossed too: its end anchor is walked from
    // size + wrapSize, and that point minus the end margin is also a candidate; e.g. size 10,
    // wrapSize 50 and end margin 8 give an end walk from 60 and a candidate of 52.
    if (anchor == anchor.widget.start) {
      long wrapSize = anchor.widget.wrapSize();
      long endPosition = size + wrapSize;
      long result = Math.max(position, findMaxPosition(anchor.widget.end, endPosition));
      result = Math.max(result, endPosition - anchor.widget.end.margin);
      return result;
    }
    return position;
  }

  /**
   * Mirror of findMaxPosition that keeps the minimum, and for an end anchor steps back across the
   * widget by wrapSize to walk its start anchor.
   */
  public final long findMinPosition(Anchor anchor, long size) {
    if (anchor.widget instanceof Space) {
      return size;
    }
    long position = size;

    int count = anchor.dependencies.size();
    for (int i = 0; i < count; i++) {
      Dependency dependency = anchor.dependencies.get(i);
      if (dependency instanceof Anchor) {
        Anchor anchor2 = (Anchor) dependency;
        if (anchor2.widget != anchor.widget) {
          long p = findMinPosition(anchor2, size + anchor2.margin);
          position = Math.min(position, p);
        }
      }
    }
    if (anchor == anchor.widget.end) {
      long wrapSize = anchor.widget.wrapSize();
      long startPosition = size - wrapSize;
      long result = Math.min(position, findMinPosition(anchor.widget.start, startPosition));
      result = Math.min(result, startPosition - anchor.widget.start.margin);
      return result;
    }
    return position;
  }

  /**
   * Returns 0 unless the owner is a Guideline of this orientation, a Barrier when orientation is
   * 0, or a Chain for any other orientation; otherwise the span depends on which of its ends are
   * attached to the layout's start and end anchors.
   */
  public long computeSpan(LayoutContext layout, int orientation) {
    Widget widget = owner;
    if (widget instanceof Guideline) {
      Guideline guideline = (Guideline) widget;
      if (guideline.orientation != orientation) {
        return 0;
      }
    } else if (orientation == 0) {
      if (!(widget instanceof Barrier)) {
        return 0;
      }
    } else if (!(widget instanceof Chain)) {
      return 0;
    }
    // Orientation 0 selects the layout's horizontal anchors, any other value its vertical ones.
    Anchor leftTarget = orientation == 0 ? layout.horizontal.start : layout.vertical.start;
    Anchor rightTarget = orientation == 0 ? layout.horizontal.end : layout.vertical.end;
    boolean leftAndTarget = widget.start.targets.contains(leftTarget);
    boolean rightAndTarget = widget.end.targets.contains(rightTarget);

    long size = widget.wrapSize();

    // Attached at both ends: measure the room on each side by walking from both anchors starting
    // at 0, then share it out by bias.
    if (leftAndTarget && rightAndTarget) {
      long p1 = findMaxPosition(widget.start, 0);
      long p2 = findMinPosition(widget.end, 0);

      long centeringOffset1 = p1 - size;
      // A leftover of at least minus the end margin gets the end margin added; e.g. p1 120, size
      // 100 and end margin 8 give 20, which becomes 28.
      if (centeringOffset1 >= -widget.end.margin) {
        centeringOffset1 += widget.end.margin;
      }

      // p2 is at most 0, because the minimum walk starts at 0 and only lowers it, so negating it
      // yields a distance before size and the start margin are taken off.
      long centeringOffset2 = -p2 - size - widget.start.margin;
      if (centeringOffset2 >= widget.start.margin) {
        centeringOffset2 = centeringOffset2 - widget.start.margin;
      }

      float bias = widget.constraintWidget.getBias(orientation);

      if (bias > 0) { // find total size based on bias and the centering offsets...
        float bias2 = 1.0f - bias;
        // Worked example: offsets 30 and 10 with bias 0.25 give 30/0.75 + 10/0.25 = 80, then
        // 80*0.25 + 0.5 truncates to 20 and 80*0.75 + 0.5 to 60.
        float totalSize = (long) ((centeringOffset1 / bias2) + (centeringOffset2 / bias));
        centeringOffset1 = (long) ((totalSize * bias) + 0.5f);
        centeringOffset2 = (long) ((totalSize * bias2) + 0.5f);
      } else {
        // A bias of zero or below drops both offsets, leaving margins plus the wrap size.
        centeringOffset1 = 0;
        centeringOffset2 = 0;
      }
      return (widget.start.margin + centeringOffset1 + size + centeringOffset2) - widget.end.margin;
    } else if (leftAndTarget) {
      // Attached only at the start: the span is the larger of the farthest position reached from
      // the start anchor and start margin plus wrap size; e.g. margin 8, size 100 and a walk
      // result of 120 give 120.
      long p1 = findMaxPosition(widget.start, widget.start.margin);
      long p2 = widget.start.margin + size;
      return Math.max(p1, p2);
    } else if (rightAndTarget) {
      long p1 = findMinPosition(widget.end, widget.end.margin);
      // Attached only at the end: the minimum walk result is negated so it grows with distance and
      // can be compared with wrap size minus the end margin.
      p1 = -p1;
      long p2 = -widget.end.margin + size;
      return Math.max(p1, p2);
    }
    // Attached at neither end: start margin plus wrap size minus end margin, with no graph walk.
    return widget.start.margin + widget.wrapSize() - widget.end.margin;
  }
}
