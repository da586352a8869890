// Stand-in for an ads SDK's staged task chain builder; only the members the fragments call.
package unnamed;

import java.util.function.Function;

public final class TaskChain {
  public static TaskChain begin(Runnable task, ListeningExecutor executor, TaskStage stage, TaskTracker tracker) {
    return new TaskChain();
  }

  public TaskChain withTask(TaskStage stage) {
    return this;
  }

  public TaskChain transform(Function<Object, Object> step) {
    return this;
  }

  public ResultFuture build() {
    return new ResultFuture();
  }
}
