// Stand-in for an ads SDK's listener bound to a target; only the members the fragments call.
package unnamed;

import com.google.android.gms.internal.ads.zzdmm;

public interface BindingListener {
  void bind(zzdmm target);
}
