/*
 * Hands the stored zzdmm target to each BindingListener it accepts, by calling bind on that
 * listener.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzdmm;

import java.util.function.Consumer;

public final class BindingCallback implements Consumer {
    public final zzdmm target;

    public BindingCallback(zzdmm target) {
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        BindingListener service = (BindingListener) obj;
        service.bind(target);
    }
}
