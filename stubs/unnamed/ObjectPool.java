// Stand-in for a graph library's object pool; only the members the fragments call.
package unnamed;

public interface ObjectPool<T> {
    T acquire();

    boolean release(T instance);
}
