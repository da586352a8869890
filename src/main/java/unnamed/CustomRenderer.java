/*
 * Renders settings into a sink through a render bridge, then runs a tracked two-stage task chain
 * that starts the render handle and ends with the bridge's own handle as the result future.
 * canHandle is the gate for render: it needs a render handle and display content, both of which
 * render relies on.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public final class CustomRenderer implements Renderer {

  @Override
    public final ResultFuture render(Sink sink, Settings settings) {
    // Uses the first entry of settings.formats, so an empty formats list makes this throw.
    final RenderCallback callback =
        new RenderCallback(CustomRenderer.this, new View(context), null, DefaultRenderListener.INSTANCE, (FormatInfo) settings.formats.get(0));
    final RenderResult renderResult = renderBridge.createRenderer(new RenderRequest(sink, settings, null), callback);
    final DisplaySettings display = settings.display;
    final RenderParams params =
        new RenderParams(
            renderResult.getContainer(),
            display.key,
            display.content);
    // The SYN stage runs startRender on frameScheduler under the scheduler tracker, the ACK stage
    // follows, and the chain's result comes from the wrapped renderer handle.
    return TaskChain.begin(
                () -> renderHandle.startRender(params),
                frameScheduler, TaskStage.CUSTOM_RENDER_SYN, scheduler)
            .withTask(TaskStage.CUSTOM_RENDER_ACK)
        .transform(
            FutureUtils.wrap(
            renderResult.getHandle()))
        .build();
  }

  @Override
    public final boolean canHandle(Sink sink, Settings settings) {
    return (renderHandle != null)
        && (settings.display != null)
        && (settings.display.content != null);
  }

  public final Context context;
  public final RenderBridge renderBridge;
  public final TaskTracker scheduler;
  public final ListeningExecutor frameScheduler;
  public final RenderHandle renderHandle;

  public CustomRenderer(
      Context context,
      RenderBridge renderBridge,
      TaskTracker scheduler,
      ListeningExecutor frameScheduler,
      RenderHandle renderHandle) {
    this.context = context;
    this.renderBridge = renderBridge;
    this.scheduler = scheduler;
    this.frameScheduler = frameScheduler;
    this.renderHandle = renderHandle;
  }


}
