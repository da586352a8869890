// Stand-in for an SDK's context data decoder; only the members the fragments call.
package unnamed;

public class ContextDataDecoder {
}
