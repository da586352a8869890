// Stand-in for an ads SDK's client info; only the members the fragments call.
package unnamed;

public class ClientInfo {}
