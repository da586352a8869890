// Stand-in for a protobuf message's generated builder; only the members the fragments call.
package unnamed;

public class AnalyticsEventBuilder {
    public AnalyticsEventBuilder(BuilderMarker marker) {
    }
}
