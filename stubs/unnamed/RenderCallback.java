// Stand-in for an ads SDK's render callback; only the members the fragments call.
package unnamed;

import android.view.View;

public class RenderCallback {
  public RenderCallback(CustomRenderer renderer, View view, Object extra, DefaultRenderListener listener, FormatInfo format) {}
}
