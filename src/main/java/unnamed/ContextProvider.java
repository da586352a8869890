/*
 * Provider that, on every get, reads a Context from its delegate, which must be a ContextSource,
 * and wraps it in a new ContextHolder.
 */
package unnamed;

import android.content.Context;

public final class ContextProvider implements Provider {

  public final Provider2 delegate;

  public ContextProvider(Provider2 delegate) {
    this.delegate = delegate;
  }

  @Override
  public final Object get() {
    Context context = ((ContextSource) delegate).getContext();

    return new ContextHolder(context);
  }
}
