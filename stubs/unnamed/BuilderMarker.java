// Stand-in for a protobuf builder constructor's marker argument; only the members the fragments call.
package unnamed;

public class BuilderMarker {
}
