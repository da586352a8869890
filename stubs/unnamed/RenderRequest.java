// Stand-in for an ads SDK's render request; only the members the fragments call.
package unnamed;

public class RenderRequest {
  public RenderRequest(Sink sink, Settings settings, Object extra) {}
}
