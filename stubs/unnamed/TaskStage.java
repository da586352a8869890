// Stand-in for an ads SDK's task stage enum; only the members the fragments call.
package unnamed;

public enum TaskStage {
  CUSTOM_RENDER_SYN,
  CUSTOM_RENDER_ACK
}
