/*
 * Provider that calls its delegate's get on every request, casts the result to Session and wraps
 * it in a new SessionHolder.
 */
package unnamed;

public final class SessionProvider implements Provider {

  public final Provider2 delegate;

  public SessionProvider(Provider2 delegate) {
    this.delegate = delegate;
  }

  @Override
  public final Object get() {
    Session context = (Session) delegate.get();

    return new SessionHolder(context);
  }
}
