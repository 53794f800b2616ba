/*
 * Lists audio files on the device so the user can pick one, open it in VoiceEffectActivity, and
 * see a banner ad and native ads among the list rows. Loaders in OpenFileViewModel run on its
 * bgScope and publish into its LiveData. The activity observes that LiveData and passes the
 * results to the file and folder adapters, directly or through the observer classes in openfile.
 * Two pieces of UI state are toggled here: the search field, which swaps places with the title and
 * search icon, and the folder panel, which collapseFolderMedia closes.
 */
package com.tools.magiceffects.voicechanger.ui.component.open_file

import android.app.Activity.RESULT_OK
import android.content.res.Resources
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.binding.FileListBaseBinding
import app.callback.ActivityResultHandler
import app.decoration.SpacingDecoration
import extensions.hide
import extensions.setOnClick
import extensions.show
import ads.Flags
import ads.NativeAdManager
import app.observer.LoadingObserver
import ads.AdManager
import ads.AdmobShimmerNativeCallback
import ads.MaxShimmerNativeCallback
import ads.admob.AdmobBannerListener
import ads.admob.AdmobManager
import adtracking.AdLogger
import ads.max.MaxAdManager
import ads.max.MaxShimmerBannerListener
import app.ads.AdRevenueListener
import com.applovin.mediation.ads.MaxAdView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.tools.magiceffects.voicechanger.R
import com.tools.magiceffects.voicechanger.ui.component.voice_effect.VoiceEffectActivity
import kotlinx.coroutines.launch
import list.audio.FolderListAdapter
import list.audio.FileListAdapter
import openfile.Hilt_OpenFileActivity
import openfile.FileListObserver
import openfile.ListObserver
import java.util.Arrays

/**
 * mBinding and the hooks getLayoutActivity, onClickViews, observerData and initViews come from the
 * generic base, bound to FileListBaseBinding.
 */
class OpenFileActivity :
    Hilt_OpenFileActivity<FileListBaseBinding>() {

    /**
     * The viewModels delegate scopes the view model to this activity, so its lists and LiveData
     * survive configuration changes.
     */
    val viewModel by viewModels<OpenFileViewModel>()
    /**
     * Stays null until initViews builds it; JvmField exposes it as a plain field rather than
     * through a getter.
     */
    @JvmField
    var fileAdapter: FileListAdapter? = null
    /**
     * While this is null, the foldersLive observer drops updates through the ?.let call.
     */
    var folderAdapter: FolderListAdapter? = null

    override fun getLayoutActivity(): Int {
        return R.layout.activity_open_file
    }

    override fun onClickViews() {
        super.onClickViews()
        // Back first leaves search mode and only then leaves the screen. Clearing the text runs
        // afterTextChanged with an empty keyword, and since every name contains "", the list shows
        // all files again.
        mBinding.ivBack.setOnClick {
            if (mBinding.edtSearch.isVisible) {
                mBinding.edtSearch.setText("")
                mBinding.edtSearch.hide()
                mBinding.tvAllFiles.show()
                mBinding.ivSearch.show()
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                // Uses the window token of the clicked view; the 0 flag sets no extra hide
                // conditions.
                imm.hideSoftInputFromWindow(it?.windowToken, 0)
            } else {
                onBackPressed()
            }
        }

        // Only swaps the views; the keyboard is not requested here.
        mBinding.ivSearch.setOnClick {
            mBinding.edtSearch.show()
            mBinding.tvAllFiles.hide()
            mBinding.ivSearch.hide()
        }

        mBinding.tvAllFiles
            .setOnClick {
                // Acts as a toggle. An open folder panel is closed through collapseFolderMedia, and
                // a closed one is shown with an up arrow and the slide_up animation.
                if (mBinding.rlFolderMedia.isVisible) {
                    // The same close path runs after a folder is picked in the folder adapter.
                    collapseFolderMedia(this)
                } else {
                    mBinding.tvAllFiles.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_arrow_up_1,
                        0,
                        0,
                        0
                    )
                    mBinding.rlFolderMedia.show()
                    mBinding.rlFolderMedia.startAnimation(
                        AnimationUtils.loadAnimation(
                            mBinding.rlFolderMedia.context,
                            R.anim.slide_up
                        )
                    )
                }
            }
    }

    override fun observerData() {
        super.observerData()
        // launch returns at once, so the observers below are registered after the load has
        // started. LiveData hands its latest value to a newly active observer, so a result that
        // arrives early still reaches them.
        viewModel.bgScope.launch {
            viewModel.loadAudioListFromDevice(this@OpenFileActivity)
        }

        viewModel.audioFilesLive.observe(this, ListObserver(this))
        viewModel.isLoading.observe(
            this,
            LoadingObserver(this)
        )
        // The folder list is replaced wholesale, and notifyDataSetChanged redraws every row,
        // because no per-item changes are computed.
        viewModel.foldersLive.observe(this) {
            mBinding.progressFolder.hide()
            folderAdapter?.let { adapter ->
                adapter.items.clear()
                adapter.items.addAll(it)
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun initViews() {
        super.initViews()
        // The banner is set up before the folder scan is started.
        initAdmob()
        viewModel.bgScope.launch {
            viewModel.loadFolderAudioList(this@OpenFileActivity)
        }

        mBinding.rvFolderMedia.apply {
            setHasFixedSize(true)
            // The callback receives the tapped folder, whose path drives loadAudioListFromPath.
            folderAdapter = FolderListAdapter(this@OpenFileActivity) {
                viewModel.apply {
                    // The loaded items and the visible list are reset before the new folder loads in
                    // the background, so files from the previous folder are not shown while
                    // loading runs.
                    loadedItems.clear()
                    // Setting value directly requires the main thread, which this click callback
                    // runs on.
                    audioFiles.value = emptyList()
                    bgScope.launch {
                        loadAudioListFromPath(this@OpenFileActivity, it.path)
                    }

                }
                // The panel closes right away, without waiting for the folder load to finish.
                collapseFolderMedia(this@OpenFileActivity)

            }
            adapter = folderAdapter
        }

        mBinding.rclFiles.apply {
            setHasFixedSize(true)
            // A row tap opens VoiceEffectActivity with the file path under "EXTRA_PATH_AUDIO",
            // through activityResultLauncher so its result comes back here. The last lambda fills
            // a native ad slot from a container and its shimmer placeholder.
            fileAdapter = FileListAdapter(this@OpenFileActivity,
                { item ->
                    showActivity(
                        VoiceEffectActivity::class.java,
                        bundleOf("EXTRA_PATH_AUDIO" to item.path),
                        activityResultLauncher
                    )
                }, {}, 0,
                { adLayoutContainer, shimmerLayoutView ->
                    val unitID = "ca-app-pub-0000000000000000/2222222222"

                    // A cached native ad is shown without a new request. Without one, the
                    // mediationProvider value picks the loader: 0 uses AdmobManager with the
                    // tracking token, 1 uses MaxAdManager with the native_small_cta_bottom layout.
                    // Any other value starts no load, and the shimmer stays visible.
                    val cachedAd = NativeAdManager.nativeAd
                    shimmerLayoutView.show()
                    if (cachedAd == null) {
                        val adsManager = AdManager.getInstance()
                        val adsListener = OpenFileAdListener(shimmerLayoutView)
                        when (adsManager.config.mediationProvider) {
                            0 -> AdmobManager.getInstance().loadNativeAd(
                                this@OpenFileActivity,
                                unitID,
                                AdmobShimmerNativeCallback(
                                    adsManager,
                                    adsListener,
                                    this@OpenFileActivity,
                                    adLayoutContainer,
                                    shimmerLayoutView
                                ),
                                adsManager.config.trackingToken
                            )

                            1 -> MaxAdManager.getInstance().loadNativeAd(
                                this@OpenFileActivity,
                                unitID,
                                R.layout.native_small_cta_bottom,
                                MaxShimmerNativeCallback(
                                    adsManager,
                                    adsListener,
                                    this@OpenFileActivity,
                                    adLayoutContainer,
                                    shimmerLayoutView
                                )
                            )
                        }
                    } else {
                        AdManager.getInstance().showNativeAd(
                            this@OpenFileActivity,
                            NativeAdManager.nativeAd,
                            adLayoutContainer,
                            shimmerLayoutView
                        )
                    }
                })
            // Adds SpacingDecoration between file rows.
            addItemDecoration(SpacingDecoration(this@OpenFileActivity))
            adapter = fileAdapter
        }

        mBinding.edtSearch.addTextChangedListener(object : TextWatcher {
            // The filter of the last keyword, dropped when the next one replaces it.
            private var filtered: LiveData<*>? = null

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Each edit trims the text and matches names case-insensitively, so "  rec " matches
            // "Recording.mp3". The old mapped LiveData loses its observers first; otherwise
            // earlier keywords would keep pushing their own results to FileListObserver. Because
            // the map is over audioFiles, a later folder load is filtered by the current keyword
            // too.
            override fun afterTextChanged(s: Editable) {
                val keyword = s.toString().trim()
                filtered?.removeObservers(this@OpenFileActivity)
                filtered = viewModel.audioFiles.map { files -> files.filter { it.name.contains(keyword, true) } }
                    .apply { observe(this@OpenFileActivity, FileListObserver(this@OpenFileActivity)) }
            }
        })
    }

    /**
     * Registered as a property initializer, so it exists before the activity starts, as
     * registerForActivityResult requires; results go to ActivityResultHandler.
     */
    val activityResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultHandler(this)
        )

    /**
     * Leaving this screen always reports RESULT_OK to the caller before onFinish.
     */
    override fun onBackPressed() {
        setResult(RESULT_OK)
        onFinish()
    }

    /**
     * Every call rebuilds frBanner from the layout_banner_control layout. findViewById below
     * searches the whole activity, whose view tree now holds that inflated control.
     */
    fun initAdmob() {
        mBinding.frBanner.removeAllViews()

        val bannerControl = LayoutInflater.from(this)
            .inflate(
                R.layout.layout_banner_control,
                mBinding.frBanner,
                false
            )
        mBinding.frBanner.addView(bannerControl)

        val vg = mBinding.frBanner
        val enableAds = Flags.isAdsEnabled()
        // Ads load only when the network is available and the flag is on; otherwise frBanner is
        // emptied, which also removes the control added above.
        if (isNetworkAvailable && enableAds) {
            val adsManager = AdManager.getInstance()

            when (adsManager.config.mediationProvider) {
                0 -> {
                    val admobManager = AdmobManager.getInstance()
                    val trackingToken = adsManager.config.trackingToken
                    val containerView: FrameLayout = findViewById(R.id.banner_container)
                    val shimmerContainer: ShimmerFrameLayout = findViewById(R.id.shimmer_container_banner)
                    val unitId = "ca-app-pub-0000000000000000/1111111111"

                    // If the unit id appears in the list_id_test string array, notifyTestAdUnit is
                    // called with it.
                    if (Arrays.asList(*resources.getStringArray(R.array.list_id_test)).contains(unitId)) {
                        AdmobManager.notifyTestAdUnit(this, 2, unitId)
                    }
                    AdLogger.getInstance()
                    shimmerContainer.visibility = View.VISIBLE
                    shimmerContainer.startShimmer()
                    try {
                        val adView = AdView(this)
                        adView.adUnitId = unitId
                        containerView.addView(adView)
                        // adSize.height is in dp; at 50 dp and density 2.75 the placeholder gets
                        // 50 × 2.75 + 0.5 = 138.0, which toInt turns into 138 px, because adding
                        // 0.5 before truncating rounds to the nearest pixel.
                        val adSize: AdSize = AdmobManager.getAdSize(this, false, "BANNER_INLINE_LARGE_STYLE")
                        // Shimmer placeholder matches the banner height in pixels
                        shimmerContainer.layoutParams.height =
                            (adSize.height * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                        adView.setAdSize(adSize)
                        adView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                        adView.adListener = AdmobBannerListener(
                            admobManager,
                            shimmerContainer,
                            containerView,
                            adView,
                            trackingToken
                        )
                        adView.loadAd(AdRequest.Builder().build())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // The MAX banner fills the width and takes its height from the banner_height
                // dimension; its revenue listener is created with argument 1.
                1 -> {
                    val maxAdManager = MaxAdManager.getInstance()

                    val containerView : FrameLayout=  findViewById(R.id.banner_container)

                    val shimmerContainer: ShimmerFrameLayout = findViewById(R.id.shimmer_container_banner)


                    val unitId = "ca-app-pub-0000000000000000/1111111111"

                    AdLogger.getInstance()
                    shimmerContainer.visibility = View.VISIBLE
                    shimmerContainer.startShimmer()
                    val adView = MaxAdView(unitId, this)
                    adView.setRevenueListener(AdRevenueListener(this, 1))
                    val bannerHeight = resources.getDimensionPixelSize(R.dimen.banner_height)
                    adView.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, bannerHeight)
                    containerView.addView(adView)
                    adView.setListener(MaxShimmerBannerListener(maxAdManager, shimmerContainer, containerView))
                    adView.loadAd()

                }
            }

        } else {
            // vg is frBanner, so this removes the inflated banner control.
            vg.removeAllViews()
        }
    }

    companion object {

        /**
         * Lives in the companion so both the title toggle and the folder adapter callback can
         * close the panel given only the activity. The arrow turns back to down, the panel is
         * hidden, and slide_down then plays on it.
         */
        fun collapseFolderMedia(activity: OpenFileActivity) {
            val tvAllFiles = activity.mBinding.tvAllFiles
            val rlFolderMedia = activity.mBinding.rlFolderMedia

            tvAllFiles.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_arrow_down_1,
                0,
                0,
                0
            )
            rlFolderMedia.hide()
            rlFolderMedia.startAnimation(
                AnimationUtils.loadAnimation(
                    rlFolderMedia.context,
                    R.anim.slide_down
                )
            )
        }
    }
}
