// Stand-in for an SDK's item bound to a source and an index; only the members the fragments call.
package unnamed;

public class Item {
    public Item(ItemSource source, int index) {
    }
}
