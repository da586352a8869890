// Stand-in for an ads SDK's ad renderer; only the members the fragments call.
package unnamed;

public interface Renderer {
  ResultFuture render(Sink sink, Settings settings);

  boolean canHandle(Sink sink, Settings settings);
}
