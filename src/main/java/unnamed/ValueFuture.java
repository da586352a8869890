/*
 * Future type that adds no members to ChainableFuture.
 */
package unnamed;

public interface ValueFuture<V> extends ChainableFuture<V> {
}
