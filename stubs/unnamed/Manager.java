// Stand-in for the media library type ForwardingTimeline's constructor takes and ignores.
package unnamed;

public interface Manager {
}
