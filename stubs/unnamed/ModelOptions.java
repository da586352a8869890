// Stand-in for a model file's loading options; only the members the fragments call.
package unnamed;

public class ModelOptions {
}
