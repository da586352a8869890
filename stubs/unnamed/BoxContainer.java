// Stand-in for a model file's base container; only the members the fragments call.
package unnamed;

public class BoxContainer {
    public ModelSource source;

    public void initContainer(ModelSource source, long size, ModelOptions options) {
        this.source = source;
    }
}
