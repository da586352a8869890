/*
 * Reads and writes booleans in the private "countdown_prefs" file, and a missing key reads as
 * false. Writes use apply: they are saved in the background, but reads see them at once.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

/** The app's boolean settings, kept in SharedPreferences. */
public class PreferenceHelper {
    private final SharedPreferences prefs;

    public PreferenceHelper(Context context) {
        prefs = context.getSharedPreferences("countdown_prefs", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    /** Sets the key only when it has no value yet. */
    public void initBoolean(String key, boolean value) {
        if (!prefs.contains(key)) {
            putBoolean(key, value);
        }
    }

    public static int dpToPx(int dp) {
        // Uses the system display density, e.g. 10 dp at density 1.5 rounds to 15 px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
