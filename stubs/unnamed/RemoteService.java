// Stand-in for an ads SDK's remote service; only the members the fragments call.
package unnamed;

public interface RemoteService {
  void submitClientInfo(ClientInfo info);
}
