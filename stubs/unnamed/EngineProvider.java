// Stand-in for an ads SDK's JavaScript engine provider; only the members the fragments call.
package unnamed;

public interface EngineProvider {
  EngineReference acquire(Object options);
}
