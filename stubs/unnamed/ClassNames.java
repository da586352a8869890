// Stand-in for a media library's helper that lists objects by class name; only the members the fragments call.
package unnamed;

public final class ClassNames {
    public static String join(Object[] objects) {
        StringBuilder names = new StringBuilder();
        for (Object object : objects) {
            names.append(names.length() == 0 ? "" : ", ").append(object.getClass().getSimpleName());
        }
        return names.toString();
    }
}
