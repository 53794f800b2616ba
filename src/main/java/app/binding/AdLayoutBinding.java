package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;

/**
 * The native ad block of ads_shimmer_native_large as PlayerBinding finds it, child by child. The
 * root is the shimmer itself.
 */
public final class AdLayoutBinding {
  private final ShimmerFrameLayout rootView;

  public final TextView adAdvertiser;

  public final ImageView adAppIcon;

  public final TextView adBody;

  public final Button adCallToAction;

  public final TextView adHeadline;

  public final MediaView adMedia;

  public final RelativeLayout adUnitContent;

  public final ShimmerFrameLayout shimmerAds;

  public AdLayoutBinding(ShimmerFrameLayout rootView, TextView adAdvertiser, ImageView adAppIcon,
      TextView adBody, Button adCallToAction, TextView adHeadline, MediaView adMedia,
      RelativeLayout adUnitContent, ShimmerFrameLayout shimmerAds) {
    this.rootView = rootView;
    this.adAdvertiser = adAdvertiser;
    this.adAppIcon = adAppIcon;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adMedia = adMedia;
    this.adUnitContent = adUnitContent;
    this.shimmerAds = shimmerAds;
  }

  public View getRoot() {
    return rootView;
  }
}
