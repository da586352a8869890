// Stand-in for an SDK's injected banner controller; only the members the fragments call.
package unnamed;

public interface BannerController {
}
