/*
 * Abstract base for the onboarding screen binding. A subclass maps the layout and passes each view
 * to the constructor, which only stores them in final fields. shimmerAds is a binding, not a view,
 * so its placeholder is reached through that binding's own fields.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Fields for the onboarding screen: the ad frame with its included AdsShimmerNativeLargeBinding,
 * skip and start texts, four page indicators and the pager. The 1 passed up reserves one tracked
 * field, as in the other bases with an include.
 */
public abstract class IntroBaseBinding extends ViewDataBinding {
	public final FrameLayout frAds;
	/**
	 * Typed as the abstract base, so any AdsShimmerNativeLargeBinding subclass, such as
	 * AdsShimmerNativeLargeBinding2, can be passed in.
	 */
	public final AdsShimmerNativeLargeBinding shimmerAds;
	public final TextView tvSkip;
	public final TextView tvStart;
	public final AppCompatImageView ivIndicator1;
	public final AppCompatImageView ivIndicator2;
	public final AppCompatImageView ivIndicator3;
	public final AppCompatImageView ivIndicator4;
	/**
	 * Nothing in this class links the pager to the four indicators; keeping them in step is up to
	 * callers.
	 */
	public final ViewPager2 viewPager;

	public IntroBaseBinding(Object _bindingComponent, View _root, FrameLayout frAds, AdsShimmerNativeLargeBinding shimmerAds, TextView tvSkip, TextView tvStart, AppCompatImageView ivIndicator1, AppCompatImageView ivIndicator2, AppCompatImageView ivIndicator3, AppCompatImageView ivIndicator4, ViewPager2 viewPager) {
		super(_bindingComponent, _root, 1);
		this.frAds = frAds;
		this.shimmerAds = shimmerAds;
		this.tvSkip = tvSkip;
		this.tvStart = tvStart;
		this.ivIndicator1 = ivIndicator1;
		this.ivIndicator2 = ivIndicator2;
		this.ivIndicator3 = ivIndicator3;
		this.ivIndicator4 = ivIndicator4;
		this.viewPager = viewPager;
	}
}
