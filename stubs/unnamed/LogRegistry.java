// Stand-in for a model file library's logger registry; only the members the fragments call.
package unnamed;

public final class LogRegistry {
    public static void register(Class<?> type) {
    }
}
