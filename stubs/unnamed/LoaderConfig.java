// Stand-in for an ads SDK's loader config; only the members the fragments call.
package unnamed;

public class LoaderConfig {}
