// Stand-in for an ads SDK's ad event listener; only the members the fragments call.
package unnamed;

public interface AdEventListener {
  void onAdOpened();

  void onAdClosed();

  void onAdLoaded();

  void onAdClicked();

  void onAdImpression();
}
