// Stand-in for an ads SDK's render result; only the members the fragments call.
package unnamed;

public interface RenderResult {
  Object getContainer();

  Object getHandle();
}
