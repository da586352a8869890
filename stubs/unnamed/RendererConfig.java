// Stand-in for an ads SDK's renderer config; only the members the fragments call.
package unnamed;

public class RendererConfig {}
