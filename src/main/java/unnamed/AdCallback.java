package unnamed;

/** Receives the result of an ad load. */
public abstract class AdCallback<AdT> {

  /**
   * Called when an ad has been successfully loaded.
   */
  public void onSuccess(AdT ad) {
  }

  /**
   * Called when an ad has failed to load.
   */
  public void onFailure(AdError adError) {
  }
}
