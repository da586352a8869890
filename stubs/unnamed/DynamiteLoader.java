// Stand-in for an ads SDK's remote module loader; only the members the fragments call.
package unnamed;

import android.content.Context;
import android.os.IBinder;
import com.google.android.gms.internal.ads.zzcgq;
import java.util.function.Function;

public final class DynamiteLoader {
  public static Object loadRemote(Context context, String className, Function<IBinder, ?> asInterface) throws zzcgq {
    return null;
  }
}
