// Stand-in for an ads SDK's ad render settings; only the members the fragments call.
package unnamed;

import java.util.List;

public class Settings {
  public List<?> formats;
  public DisplaySettings display;
  public Object contextSource;
}
