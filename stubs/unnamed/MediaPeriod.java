// Stand-in for a media library's media period (one period's tracks); only the members the fragments call.
package unnamed;

public interface MediaPeriod {
}
