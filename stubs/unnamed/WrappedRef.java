// Stand-in for an ads SDK's object wrapper passed over binder; only the members the fragments call.
package unnamed;

public final class WrappedRef {
  public final Object value;

  public WrappedRef(Object value) {
    this.value = value;
  }
}
