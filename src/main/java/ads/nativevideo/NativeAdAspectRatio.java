/*
 * Computes a width-to-height ratio for a native ad from its video or, with no video, from its
 * first image; the constructor picks the source by the ad object's concrete type. The ratio is
 * clamped to 0.5 to 5.0, and 1.79 is returned when no positive size is known.
 */
package ads.nativevideo;

import app.ads4.AdAsset;
import app.ads4.AdObject;
import app.ads4.AdvertData;
import app.ads4.FlowImageAd;
import app.ads4.FlowThreeAdObject;
import app.ads4.FlowVideoAdObject;

public final class NativeAdAspectRatio implements AspectRatioProvider {
    /**
     * Set only for video ads; when it is non-null it takes precedence and images are never
     * consulted.
     */
    public AdAsset.Video video;
    public AdAsset.Images image;

    public final float getAspectRatio() {
        float f = 0.0f;
        // A video with a zero or negative dimension leaves f at 0, giving the default rather than
        // falling back to images.
        if (((NativeAdAspectRatio) this).video != null) {
            if (((NativeAdAspectRatio) this).video.getHeight() > 0) {
                if (((NativeAdAspectRatio) this).video.getWidth() > 0) {
                    f = (float) (((double) (((float) ((NativeAdAspectRatio) this).video.getWidth()) / ((float) ((NativeAdAspectRatio) this).video.getHeight()))));
                    // Example: a 1080x200 video gives 5.4, clamped to 5.0; a 300x1000 video gives
                    // 0.3, raised to 0.5.
                    f = (float) Math.min(Math.max((double) f, (double) 0.5f), (double) 5.0f);
                }
            }
        } else if (!(image == null || image.getImages() == null)) {
            if (image.getImages().length > 0) {
                // Only the first image is measured; later images in a multi-image ad do not affect
                // the ratio.
                AdAsset.Image image = this.image.getImages()[0];
                if (image != null && image.getHeight() > 0 && image.getWidth() > 0) {
                    f = (float) (((double) (((float) image.getWidth()) / ((float) image.getHeight()))));
                    f = (float) Math.min(Math.max((double) f, (double) 0.5f), (double) 5.0f);
                }
            }
        }
        // Fall back to the default ratio when no usable size is known.
        return f == 0.0f ? 1.79f : f;
    }

    public NativeAdAspectRatio(AdvertData advertData) {
        super();
        // Any other ad object type leaves both fields null, so getAspectRatio returns 1.79.
        AdObject adObject = advertData.adObject;
        if (adObject instanceof FlowVideoAdObject) {
            ((NativeAdAspectRatio) this).video = ((FlowVideoAdObject) adObject).getVideo();
        } else if (adObject instanceof FlowImageAd) {
            ((NativeAdAspectRatio) this).image = ((FlowImageAd) adObject).getImages();
        } else if (adObject instanceof FlowThreeAdObject) {
            ((NativeAdAspectRatio) this).image = ((FlowThreeAdObject) adObject).getImages();
        }
    }
}
