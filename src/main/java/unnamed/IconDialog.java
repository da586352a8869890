/*
 * A plain Dialog built with the given theme resource; it adds no behaviour of its own.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

/** The icon picker's dialog; the screens give it its content. */
public class IconDialog extends Dialog {
    public IconDialog(Context context, int theme) {
        super(context, theme);
    }
}
