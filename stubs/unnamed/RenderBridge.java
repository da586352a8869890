// Stand-in for an ads SDK's renderer bridge; only the members the fragments call.
package unnamed;

public interface RenderBridge {
  RenderResult createRenderer(RenderRequest request, RenderCallback callback);
}
