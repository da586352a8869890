// Stand-in for an ads SDK's ad format info; only the members the fragments call.
package unnamed;

public class FormatInfo {}
