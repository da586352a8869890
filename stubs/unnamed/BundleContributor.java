// Stand-in for an ads SDK's bundle contributor; only the members the fragments call.
package unnamed;

public interface BundleContributor {
  void writeTo(Object bundle);
}
