// Stand-in for the ad service's native ad (the Google Mobile Ads SDK's NativeAd): the assets of one ad.
package unnamed;

import android.graphics.drawable.Drawable;

public class NativeAdData {
    private final Image icon;
    private final String headline, body, price, callToAction;
    private final Double starRating;

    public NativeAdData(Image icon, String headline, String body, Double starRating, String price,
                        String callToAction) {
        this.icon = icon;
        this.headline = headline;
        this.body = body;
        this.starRating = starRating;
        this.price = price;
        this.callToAction = callToAction;
    }

    public Image getIcon() { return icon; }
    public String getHeadline() { return headline; }
    public String getBody() { return body; }
    public Double getStarRating() { return starRating; }
    public String getPrice() { return price; }
    public String getCallToAction() { return callToAction; }

    /** An image asset of the ad. */
    public static class Image {
        private final Drawable drawable;

        public Image(Drawable drawable) { this.drawable = drawable; }

        public Drawable getDrawable() { return drawable; }
    }
}
