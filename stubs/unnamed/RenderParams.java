// Stand-in for an ads SDK's render parameters; only the members the fragments call.
package unnamed;

public class RenderParams {
  public RenderParams(Object container, String key, Object content) {}
}
