// Stand-in for an ads SDK's loader owner; only the members the fragments call.
package unnamed;

public class LoaderOwner {}
