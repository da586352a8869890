// Stand-in for a futures library's asynchronous function; only the members the fragments call.
package unnamed;

public interface AsyncTransform {
    ChainableFuture apply(Object input);
}
