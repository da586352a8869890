// Stand-in for an ads SDK's extra data passed to a mediation listener; only the members the fragments call.
package unnamed;

public class ExtraData {}
