// Stand-in for an ads SDK's display settings of an ad; only the members the fragments call.
package unnamed;

public class DisplaySettings {
  public String key;
  public Object content;
}
