/*
 * Gives the screen one typed handle, shimmerAds, on the native ad block. The caller finds each
 * child view itself and passes them all to the constructor, which stores the shimmer.
 */
package app.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;

/**
 * The native ad block of ads_shimmer_native_large as VoiceEffectBinding finds it, child by child. The
 * screen uses only the shimmer, which is also the block's root.
 */
public final class AdLayoutBinding {
  /**
   * Final, so it keeps pointing at the same view for the binding's whole life.
   */
  public final ShimmerFrameLayout shimmerAds;

  public AdLayoutBinding(ShimmerFrameLayout rootView, TextView adAdvertiser, ImageView adAppIcon,
      TextView adBody, Button adCallToAction, TextView adHeadline, MediaView adMedia,
      RelativeLayout adUnitContent, ShimmerFrameLayout shimmerAds) {
    this.shimmerAds = shimmerAds;
  }
}
