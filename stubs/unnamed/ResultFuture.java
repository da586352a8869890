// Stand-in for an ads SDK's settable result future; only the members the fragments call.
package unnamed;

public class ResultFuture implements PendingResult {
  public void setException(Throwable error) {}
}
