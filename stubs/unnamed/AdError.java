// Stand-in for an ads SDK's ad-load error; only the members the fragments call.
package unnamed;

public class AdError {}
