// Stand-in for a model file's byte source; only the members the fragments call.
package unnamed;

public interface ModelSource {
    long size();

    Model provideModel();
}
