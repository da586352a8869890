// Stand-in for an ads SDK's default render listener; only the members the fragments call.
package unnamed;

public final class DefaultRenderListener {
  public static final DefaultRenderListener INSTANCE = new DefaultRenderListener();
}
