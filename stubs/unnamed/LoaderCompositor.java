// Stand-in for a media library's loader composite-sequence factory; only the members the fragments call.
package unnamed;

public class LoaderCompositor {
}
