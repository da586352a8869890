// Stand-in for an ads SDK's ad event payload; only the members the fragments call.
package unnamed;

public class EventPayload {}
