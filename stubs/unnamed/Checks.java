// Stand-in for a media library's precondition checks; only the members the fragments call.
package unnamed;

public final class Checks {
    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
