// Stand-in for an ads SDK's JavaScript engine; only the members the fragments call.
package unnamed;

public interface JavascriptEngine {
  void destroy();
}
