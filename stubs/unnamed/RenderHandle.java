// Stand-in for an ads SDK's render handle; only the members the fragments call.
package unnamed;

public interface RenderHandle {
  void startRender(RenderParams params);
}
