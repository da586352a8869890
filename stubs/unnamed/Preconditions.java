// Stand-in for a collections library's argument checks; only the members the fragments call.
package unnamed;

public final class Preconditions {
    public static int checkNonNegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }
}
