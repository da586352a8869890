// Stand-in for an SDK's background start task; only the members the fragments call.
package unnamed;

import android.content.Context;

public class StartTask implements Runnable {
    public StartTask(BackgroundStarter starter, Context context, String userAgent) {
    }

    @Override
    public void run() {
    }
}
