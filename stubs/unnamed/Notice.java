// Stand-in for an ads SDK's message notice; only the members the fragments call.
package unnamed;

public class Notice {}
