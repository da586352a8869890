// Stand-in for an ads SDK's async JavaScript function; only the members the fragments call.
package unnamed;

public interface AsyncJsFunction {
  PendingResult execute(Object input);

  PendingResult call(Object input) throws Exception;
}
