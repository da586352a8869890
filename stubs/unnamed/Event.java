// Stand-in for an ads SDK's listener event; only the members the fragments call.
package unnamed;

public class Event {}
