/*
 * Implements two ways to obtain an OfflineUtils object. loadOffline loads a creator through
 * DynamiteLoader by class name and asks it to create the object. loadWithRemote asks a given
 * ClientFactory to create it. Both pass the wrapped context, the stored config and the same fixed
 * int.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzcgq;

public final class OfflineUtilsProvider extends RemoteLoader {
  public final Context context;
  public final LoaderConfig config;

  public OfflineUtilsProvider(final LoaderOwner owner,
                              final Context context,
                              final LoaderConfig config) {
    super();
    this.context = context;
    this.config = config;
  }

  @Override
  public final Object loadOffline() throws RemoteException {
    WrappedRef contextRef = RefWrapper.wrap(this.context);
    OfflineUtils offlineUtils = null;
    // NullPointerException is caught as well, so a failed load or a null creator yields null
    // instead of an exception.
    try {
      offlineUtils = ((OfflineUtilsCreator) DynamiteLoader.loadRemote(this.context, "com.google.android.gms.ads.DynamiteOfflineUtilsCreatorImpl", OfflineUtilsCreatorStub::asInterface))
          .create(contextRef, this.config, 222508000);
    } catch (zzcgq | RemoteException | NullPointerException e) {
      // Loading failed; null is returned.
    }
    return offlineUtils;
  }

  @Override
  public final Object loadWithRemote(ClientFactory factory) throws RemoteException {
    // Unlike loadOffline, a RemoteException from the factory propagates to the caller.
    return factory.createOfflineUtils(RefWrapper.wrap(this.context), this.config, 222508000);
  }

  @Override
  public final Object getNullValue() {
    return null;
  }
}
