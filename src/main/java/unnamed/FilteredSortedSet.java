/*
 * Sorted-set view that shows only the elements of a backing sorted set that pass a filter. Range
 * views wrap the matching range of the backing set with the same filter, so they stay live views,
 * and the comparator comes from the backing set. first scans forward with an iterator, while last
 * walks backward by shrinking head sets.
 */
package unnamed;

import java.util.Comparator;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.SortedSet;

import javax.annotation.CheckForNull;

public final class FilteredSortedSet extends FilteredCollectionBase implements SortedSet {
   public FilteredSortedSet(SortedSet set, ElementFilter filter) {
      super(set, filter);
   }

   @Override
   @CheckForNull
   public final Comparator comparator() {
      return ((SortedSet) this.unfiltered).comparator();
   }

   @Override
   public final Object first() {
      Iterator iterator = this.unfiltered.iterator();
      ElementFilter filter = this.predicate;
      // throw null raises a NullPointerException, so a missing iterator or filter fails before any
      // element is read.
      if (iterator == null) {
         throw null;
      } else if (filter == null) {
         throw null;
      } else {
         do {
            if (!iterator.hasNext()) {
               // Thrown when no element matches, and also when the backing set is empty.
               throw new NoSuchElementException();
            }

            Object element = iterator.next();
            if (filter.matches(element)) {
               return element;
            }
         } while (true);
      }
   }

   @Override
   public final SortedSet headSet(Object toElement) {
      SortedSet set = (SortedSet) this.unfiltered;
      // The backing set picks the range first and the same filter is applied on top, so the result
      // stays a live, filtered view.
      return new FilteredSortedSet(set.headSet(toElement), this.predicate);
   }

   @Override
   public final Object last() {
      SortedSet set = (SortedSet) this.unfiltered;

      do {
         // Each pass takes the last element of a shrinking head set, and headSet excludes its
         // bound. With {1, 2, 3} and an even-number filter, 3 fails, headSet(3) is {1, 2}, and 2
         // is returned. If nothing matches, last() on the empty head set throws
         // NoSuchElementException.
         Object element = set.last();
         if (this.predicate.matches(element)) {
            return element;
         }

         set = set.headSet(element);
      } while (true);
   }

   @Override
   public final SortedSet subSet(Object fromElement, Object toElement) {
      SortedSet set = (SortedSet) this.unfiltered;
      return new FilteredSortedSet(set.subSet(fromElement, toElement), this.predicate);
   }

   @Override
   public final SortedSet tailSet(Object fromElement) {
      SortedSet set = (SortedSet) this.unfiltered;
      return new FilteredSortedSet(set.tailSet(fromElement), this.predicate);
   }
}
