/*
 * Runs a four-page onboarding pager and then leaves for either the permission screen or the main
 * screen. initViews builds the pager and registers a page-change callback that keeps currentPage,
 * the button label, the four indicator dots and the ad container in step with the selected page.
 * The start button reads currentPage to either move the pager one page forward or leave on the
 * last page. A native ad held by NativeAdManager is shown at most once; this activity registers
 * itself as the ad listener so that a load finishing later can still show it.
 */
package com.tools.magiceffects.voicechanger.ui.component.on_boarding

import ads.AdManager
import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.view.View
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.MarginPageTransformer
import app.binding.IntroBaseBinding
import app.ui.BaseBindingActivity
import com.tools.magiceffects.voicechanger.R
import com.tools.magiceffects.voicechanger.ui.component.main.MainActivity
import com.tools.magiceffects.voicechanger.ui.component.permission.PermissionActivity
import ads.Flags
import ads.NativeAdListener
import ads.NativeAdManager
import model.OnBoardingPage
import extensions.hide
import extensions.setOnClick
import extensions.show
import transformer.OnBoardingTransformer
import adapters.OnBoardingPagerAdapter
import pub.devrel.easypermissions.EasyPermissions

class OnBoardingActivity : BaseBindingActivity<IntroBaseBinding>(), NativeAdListener {
    /**
     * Mirrors the pager's selected position. It is written only by onPageSelected and read by the
     * start button to choose between moving forward and leaving.
     */
    private var currentPage = INITIAL_PAGE
    private var adapter: OnBoardingPagerAdapter? = null
    /**
     * Guards against showing the ad twice, since loadNativeAd runs both from initViews and from
     * every success callback.
     */
    private var nativeAdLoaded = false

    override fun getLayoutActivity(): Int = R.layout.activity_onboarding

    /**
     * Reached when an ad load finishes after the screen is up; loadNativeAd re-checks network,
     * flag and nativeAdLoaded before showing anything.
     */
    override fun onLoadNativeSuccess() {
        loadNativeAd()

    }

    /**
     * After a failed load the shimmer stays visible only if an earlier ad is still held in
     * NativeAdManager.nativeOnboarding.
     */
    override fun onLoadNativeFail() {
        if (NativeAdManager.nativeOnboarding != null) {
            mBinding.shimmerAds.shimmerNativeLarge.show()
        } else {
            mBinding.shimmerAds.shimmerNativeLarge.hide()
        }
    }

    private fun loadNativeAd() {
        // When offline or when the flag is off, nothing is shown, but nativeAdLoaded stays false,
        // so a later success callback runs these checks again.
        if (!isNetworkAvailable || !Flags.showNativeOnboarding()) {
            mBinding.shimmerAds.shimmerNativeLarge.hide()
            return
        }
        if (!nativeAdLoaded) {
            val nativeAd = NativeAdManager.nativeOnboarding
            if (nativeAd != null) {
                mBinding.shimmerAds.shimmerNativeLarge.show()
                AdManager.getInstance()
                    .showNativeAd(this, nativeAd, mBinding.frAds, mBinding.shimmerAds.shimmerNativeLarge)
                nativeAdLoaded = true
            } else {
                mBinding.shimmerAds.shimmerNativeLarge.hide()
            }
        }
    }

    override fun initViews() {
        // Page 0 is shown first, so the label starts as "next" before any page callback has fired.
        mBinding.tvStart.text = getString(R.string.next)

        adapter = OnBoardingPagerAdapter()
        mBinding.viewPager.adapter = adapter

        // With clipping off and an offscreen limit of 4, all four pages stay attached, so the
        // transformers can draw the neighbouring pages beside the current one.
        mBinding.viewPager.clipToPadding = false
        mBinding.viewPager.clipChildren = false
        mBinding.viewPager.offscreenPageLimit = 4
        // ViewPager2 keeps its pages in an inner RecyclerView at child 0, so the overscroll mode
        // must be set on that view.
        mBinding.viewPager.getChildAt(0).overScrollMode =
            View.OVER_SCROLL_ALWAYS

        val compositePageTransformer = CompositePageTransformer()
        // Leaves a 40 px gap between pages before OnBoardingTransformer applies its own effect.
        compositePageTransformer.addTransformer(MarginPageTransformer(40))
        compositePageTransformer.addTransformer(OnBoardingTransformer())
        mBinding.viewPager.setPageTransformer(compositePageTransformer)
        mBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            @SuppressLint("InvalidAnalyticsName", "UseCompatLoadingForDrawables")
            override fun onPageSelected(position: Int) {
                // Each branch selects one dot and sets currentPage. Only position 3 shows "get
                // started". The ad container shows only on pages 0 and 3 while online. Any other
                // position changes nothing.
                when(position) {
                    0 -> {
                        currentPage = 0
                        mBinding.tvStart.text = getString(R.string.next)
                        mBinding.ivIndicator1.setImageResource(R.drawable.ic_view_select)
                        mBinding.ivIndicator2.setImageResource(R.drawable.ic_view_un_select)
                        mBinding.ivIndicator3.setImageResource(R.drawable.ic_view_un_select)
                        mBinding.ivIndicator4.setImageResource(R.drawable.ic_view_un_select)
                        if (isNetworkAvailable) {
                            mBinding.frAds.show()
                        } else {
                            mBinding.frAds.hide()
                        }
                    }
                    1 -> {
                        currentPage = 1
                        mBinding.tvStart.text = getString(R.string.next)
                        mBinding.ivIndicator1.setImageResource(R.drawable.ic_view_un_select)
                        mBinding.ivIndicator2.setImageResource(R.drawable.ic_view_select)
                        mBinding.ivIndicator3.setImageResource(R.drawable.ic_view_un_select)
                        mBinding.ivIndicator4.setImageResource(R.drawable.ic_view_un_select)
                        mBinding.frAds.hide()
                    }
                    2 -> {
                        currentPage = 2
                        mBinding.tvStart.text = getString(R.string.next)
                        mBinding.ivIndicator1.setImageResource(R.drawable.ic_view_un_select)
                        mBinding.ivIndicator2.setImageResource(R.drawable.ic_view_un_select)
                        mBinding.ivIndicator3.setImageResource(R.drawable.ic_view_select)
                        mBinding.ivIndicator4.setImageResource(R.drawable.ic_view_un_select)
                        mBinding.frAds.hide()
                    }
                    3 -> {
                        currentPage = 3
                        mBinding.tvStart.text = getString(R.string.get_started)
                        mBinding.ivIndicator1.setImageResource(R.drawable.ic_view_un_select)
                        mBinding.ivIndicator2.setImageResource(R.drawable.ic_view_un_select)
                        mBinding.ivIndicator3.setImageResource(R.drawable.ic_view_un_select)
                        mBinding.ivIndicator4.setImageResource(R.drawable.ic_view_select)
                        if (isNetworkAvailable) {
                            mBinding.frAds.show()
                        } else {
                            mBinding.frAds.hide()
                        }
                    }
                }
            }
        })

        // The list order fixes positions 0 to 3, which both when blocks and the four indicator
        // views assume. Adding a page needs a new branch in each of them.
        val pages = mutableListOf(
            OnBoardingPage(R.drawable.ic_onboarding1,R.string.title_on_boarding_1,R.string.content_onboarding_1),
            OnBoardingPage(R.drawable.ic_onboarding2,R.string.title_on_boarding_2,R.string.content_onboarding_2),
            OnBoardingPage(R.drawable.ic_onboarding3,R.string.title_on_boarding_3,R.string.content_onboarding_3),
            OnBoardingPage(
                R.drawable.ic_onboarding4,
                R.string.title_on_boarding_4,
                R.string.content_onboarding_4
            ),
        )
        // The adapter starts empty, so the pages are added to it here and the pager is told to
        // redraw.
        adapter?.let {
            it.pages.clear()
            it.pages.addAll(pages)
            it.notifyDataSetChanged()
        }

        // Registering before the first loadNativeAd call lets an ad that is still loading reach
        // onLoadNativeSuccess later.
        NativeAdManager.nativeAdListener = this
        loadNativeAd()
    }

    override fun onClickViews() {
        // Skip leaves from any page, with the same tracking extra and finish as the last-page
        // path.
        mBinding.tvSkip.setOnClick {
            val intent = Intent(this, nextScreen())
            intent.putExtra("key_tracking_screen_from", "OnBoardingActivity")
            startActivity(intent)
            finish()
        }
        mBinding.tvStart.setOnClick {
            // The branches do not change currentPage. Setting currentItem fires onPageSelected,
            // which updates it. For example, tapping on page 1 sets the item to 2, and the
            // callback then sets currentPage to 2 and repeats these dot updates.
            when(currentPage) {
                0 -> {
                    mBinding.viewPager.currentItem = currentPage + 1
                    mBinding.ivIndicator1.setImageResource(R.drawable.ic_view_un_select)
                    mBinding.ivIndicator2.setImageResource(R.drawable.ic_view_select)
                    mBinding.ivIndicator3.setImageResource(R.drawable.ic_view_un_select)
                    mBinding.ivIndicator4.setImageResource(R.drawable.ic_view_un_select)
                }
                1 -> {
                    mBinding.viewPager.currentItem = currentPage + 1
                    mBinding.tvStart.text = getString(R.string.next)
                    mBinding.ivIndicator1.setImageResource(R.drawable.ic_view_un_select)
                    mBinding.ivIndicator2.setImageResource(R.drawable.ic_view_un_select)
                    mBinding.ivIndicator3.setImageResource(R.drawable.ic_view_select)
                    mBinding.ivIndicator4.setImageResource(R.drawable.ic_view_un_select)
                }
                2 -> {
                    mBinding.viewPager.currentItem = currentPage + 1
                    mBinding.tvStart.text = getString(R.string.get_started)
                    mBinding.ivIndicator1.setImageResource(R.drawable.ic_view_un_select)
                    mBinding.ivIndicator2.setImageResource(R.drawable.ic_view_un_select)
                    mBinding.ivIndicator3.setImageResource(R.drawable.ic_view_un_select)
                    mBinding.ivIndicator4.setImageResource(R.drawable.ic_view_select)
                }
                // Only the last page leaves. finish removes onboarding from the back stack, so
                // going back from the next screen does not return here.
                3 -> {
                    val intent = Intent(this, nextScreen())
                    intent.putExtra("key_tracking_screen_from", "OnBoardingActivity")
                    startActivity(intent)
                    finish()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only this screen's own registration is cleared: the next screen may already hold it.
        if (NativeAdManager.nativeAdListener === this) NativeAdManager.nativeAdListener = null
    }

    /**
     * Onboarding leads to the permission screen while any permission it asks for is missing,
     * otherwise to Home.
     */
    private fun nextScreen(): Class<*> {
        // From Android 13 (TIRAMISU) on, READ_MEDIA_AUDIO replaces the two storage permissions, so
        // each API range checks a different set.
        val permissionList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_AUDIO)
        } else {
            arrayOf(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
        // The check passes only if every listed permission is granted. For example, with
        // RECORD_AUDIO granted but READ_MEDIA_AUDIO denied, the result is PermissionActivity.
        return if (EasyPermissions.hasPermissions(this, *permissionList)) MainActivity::class.java
        else PermissionActivity::class.java
    }

    companion object {
        /**
         * The first pager position, matching the "next" label and the first dot that initViews
         * sets before any callback.
         */
        const val INITIAL_PAGE = 0
    }

}
