/*
 * Abstract base for aggregators that collect partial results into sets and report a size; the
 * constructor ignores its builder.
 */
package unnamed;

import java.util.Set;

import javax.annotation.CheckForNull;

public abstract class AbstractAggregator {
  public AbstractAggregator(Builder contentBuilder) {}

  public abstract void collect(PartialResult partial, @CheckForNull Set c, Set o);

  public abstract int size(PartialResult count);
}
