/*
 * Hands out the model from its ModelSource; get and getModel both call provideModel afresh.
 */
package unnamed;

public final class DelegatingProvider implements Provider {

  public final ModelSource source;

  public DelegatingProvider(ModelSource source) {
    this.source = source;
  }

  @Override
  public final Object get() {
    return source.provideModel();
  }

  public final Model getModel() {
    return source.provideModel();
  }
}
