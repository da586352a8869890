/*
 * A Dialog whose only content is a spinner; cancelling it, for example with back, runs the given
 * Runnable.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ProgressBar;

/** A spinner shown while the device is offline; cancelling it runs onCancel. */
public class LoadingDialog extends Dialog {
    public LoadingDialog(Activity activity, Runnable onCancel) {
        super(activity);
        setContentView(new ProgressBar(activity));
        setOnCancelListener(dialog -> onCancel.run());
    }
}
