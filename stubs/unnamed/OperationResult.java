// Stand-in for an ads SDK's operation result; only the members the fragments call.
package unnamed;

public class OperationResult {}
