// Stand-in for an SDK's indexed item factory base; only the members the fragments call.
package unnamed;

public abstract class BaseItemFactory {
    public BaseItemFactory(ItemSource source, Object extra) {
    }

    public abstract Object create(int index);
}
