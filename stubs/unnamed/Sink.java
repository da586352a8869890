// Stand-in for an ads SDK's ad response sink; only the members the fragments call.
package unnamed;

public class Sink {}
