/*
 * Provider that returns the same ProvidedInstance, given at construction, on every get.
 */
package unnamed;

public final class ValueSupplier implements Provider {

    public final ProvidedInstance value;

    public ValueSupplier(ProvidedInstance value) {
        this.value = value;
    }

    @Override
    public final Object get() {
        return value;
    }

    public final ProvidedInstance getValue() {
        return value;
    }
}
