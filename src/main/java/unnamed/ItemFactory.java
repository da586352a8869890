/*
 * Creates Item objects bound to one ItemSource, passing each requested index straight through.
 */
package unnamed;

public final class ItemFactory extends BaseItemFactory {
    public final ItemSource source;

    public ItemFactory(ItemSource source) {
        super(source, null);
        this.source = source;
    }

    @Override
    public final Object create(int i) {
        return new Item(this.source, i);
    }
}
