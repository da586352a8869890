package unnamed;

import android.app.Application;

/** The base of the app's Application. */
public class BaseApplication extends Application {
}
