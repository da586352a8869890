// Stand-in for a collections library's partial-result collection; only the members the fragments call.
package unnamed;

public class PartialResult {
}
