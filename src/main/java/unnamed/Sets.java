/*
 * Static helpers for Set operations: a hash code, predicate filtering, equality and bulk removal.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;
import java.util.SortedSet;

import javax.annotation.CheckForNull;

public final class Sets {

  /**
   * Sums element hashes, with null counting as 0. Because addition order does not matter and int
   * overflow wraps, two sets holding equal elements get equal sums.
   */
  public static int hashCodeSum(Set s) {
    int hash = 0;

    for(Object element : s) {
      hash += element != null ? element.hashCode() : 0;
    }

    return hash;
  }

  /**
   * Filtering a set that is already filtered combines the two predicates over the underlying set
   * instead of stacking views, so each element is tested once. Sorted input yields a
   * FilteredSortedSet, so its ordering is kept.
   */
  public static Set filter(Set unfiltered, ElementPredicate predicate) {
    Set filtered;
    if (unfiltered instanceof SortedSet) {
      SortedSet sortedUnfiltered = (SortedSet) unfiltered;
      if (sortedUnfiltered instanceof PredicatedSet) {
        filtered = (PredicatedSet) sortedUnfiltered;
        ElementPredicate newPredicate = PredicateUtils.combine(((PredicatedSet) filtered).predicate, predicate);
        return new FilteredSortedSet((SortedSet) ((PredicatedSet) filtered).unfiltered, newPredicate);
      }
      else {
        if (unfiltered == null) {
          // throw null raises NullPointerException.
          throw null;
        }
        else if (predicate == null) {
          throw null;
        }
        filtered = new FilteredSortedSet(sortedUnfiltered, predicate);
        return filtered;
      }
    }
    else if (unfiltered instanceof PredicatedSet) {
      filtered = (PredicatedSet) unfiltered;
      ElementPredicate newPredicate = PredicateUtils.combine(((PredicatedSet) filtered).predicate, predicate);
      return new PredicatedSet((Set) ((PredicatedSet) filtered).unfiltered, newPredicate);
    }
    else if (unfiltered == null) {
      throw null;
    }
    else if (predicate == null) {
      throw null;
    }
    else {
      return new PredicatedSet(unfiltered, predicate);
    }
  }

  /**
   * Equal when both sets have the same size and s contains every element of object. If containsAll
   * throws NullPointerException or ClassCastException, the other set holds elements s cannot look
   * up, so the result is false.
   */
  public static boolean equalsSet(Set s, @CheckForNull Object object) {
    if (s != object) {
      if (object instanceof Set) {
        Set collection = (Set) object;

        try {
          int size = s.size();
          int otherSize = collection.size();
          if (size == otherSize && s.containsAll(collection)) {
            return true;
          }
        }
        catch (NullPointerException | ClassCastException e) {
          return false;
        }
      }

      return false;
    }
    else {
      return true;
    }
  }

  /**
   * Picks the cheaper loop. If c is a Set larger than set, it scans set and asks c; otherwise it
   * walks c and removes each element from set. Example: set has 3 items and c is a Set of 1000, so
   * only 3 contains calls are made.
   */
  public static boolean removeAllOf(Set set, Collection c) {
    if (c == null) {
      throw null;
    }
    else {
      if (c instanceof DistinctView) {
        // Replaced by its distinct elements before the size check, so the comparison counts each
        // element once.
        c = ((DistinctView) c).distinctElements();
      }

      if (c instanceof Set && c.size() > set.size()) {
        Iterator iterator = set.iterator();
        if (c == null) {
          throw null;
        }
        boolean changed = false;

        while(iterator.hasNext()) {
          if (c.contains(iterator.next())) {
            iterator.remove();
            changed = true;
          }
        }

        return changed;
      }

      return removeAllFrom(set, c.iterator());
    }
  }

  public static boolean removeAllFrom(Set set, Iterator iterator) {
    boolean changed = false;

    while(iterator.hasNext()) {
      // Once any remove succeeds, |= keeps changed true; a duplicate in the iterator just makes
      // remove return false again.
      changed |= set.remove(iterator.next());
    }

    return changed;
  }
}
