// Stand-in for an ads SDK's client factory; only the members the fragments call.
package unnamed;

public interface ClientFactory {
  OfflineUtils createOfflineUtils(WrappedRef context, LoaderConfig config, int version);
}
