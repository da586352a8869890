// Stand-in for an ads SDK's object wrapping helper; only the members the fragments call.
package unnamed;

public final class RefWrapper {
  public static WrappedRef wrap(Object value) {
    return new WrappedRef(value);
  }
}
