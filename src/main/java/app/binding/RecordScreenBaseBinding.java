/*
 * Abstract base that keeps the loading screen's views in final fields, filled once by a subclass
 * constructor. Besides plain views it holds shimmerAds, the included placeholder's own binding,
 * through which that placeholder's view is reached.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Fields for the loading screen: an animation, three images, a title and an included
 * AdsShimmerNativeLargeBinding. The 1 passed up reserves one tracked field, against 0 in bases
 * with no include.
 */
public abstract class RecordScreenBaseBinding extends ViewDataBinding {
	/**
	 * A LottieAnimationView, so playback is started or stopped by callers, not by this binding.
	 */
	public final LottieAnimationView animLoading;
	public final FrameLayout frAds;
	public final ImageView ivFirst;
	public final ImageView ivSecond;
	public final ImageView ivPlayOrStop;
	/**
	 * A binding object, not a view; its shimmerNativeLarge field is the included placeholder.
	 */
	public final AdsShimmerNativeLargeBinding shimmerAds;
	public final TextView tvTitle;

	public RecordScreenBaseBinding(Object _bindingComponent, View _root, LottieAnimationView animLoading, FrameLayout frAds, ImageView ivFirst, ImageView ivSecond, ImageView ivPlayOrStop, AdsShimmerNativeLargeBinding shimmerAds, TextView tvTitle) {
		super(_bindingComponent, _root, 1);
		this.animLoading = animLoading;
		this.frAds = frAds;
		this.ivFirst = ivFirst;
		this.ivSecond = ivSecond;
		this.ivPlayOrStop = ivPlayOrStop;
		this.shimmerAds = shimmerAds;
		this.tvTitle = tvTitle;
	}
}
