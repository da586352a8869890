/*
 * Creates a Renderer from a RendererConfig; creation may fail with zzakj.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzakj;

public interface RendererFactory {

  Renderer createRenderer(RendererConfig config) throws zzakj;
}
