// Stand-in for a protobuf message type of an analytics item; only the members the fragments call.
package unnamed;

public class AnalyticsItem {
}
