/*
 * RecyclerView adapter that shows a list of AudioItem rows of two kinds. Each item's type field is
 * its view type: 0 inflates a file row, and any other value inflates a native-ad row. updateData
 * replaces the whole list and triggers a full refresh. The inner holder's bindData fills a file
 * row with its title, a duration-and-size line and click callbacks. For an ad row it hands the ad
 * container and shimmer to onShowAds, but only when storage permission and a remote-config flag
 * allow it; otherwise it empties the container.
 */
package list.audio;

import app.binding.ItemAdsBinding;
import app.binding.ItemFileBaseBinding;
import model.AudioItem;
import app.ui.BaseViewHolder;
import utils.FileUtils;
import ads.Flags;
import extensions.ViewExtensions;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.tools.magiceffects.voicechanger.R;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class FileListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used only to check storage permission when binding ad rows.
     */
    public final Activity activity;
    /**
     * Owned list of rows; its contents are swapped in full by updateData.
     */
    public final ArrayList<AudioItem> items;
    public final Function1<AudioItem, Unit> onItemClick;
    public final Function1<? super AudioItem, Unit> onMenuClick;
    /**
     * Receives the ad container and its shimmer placeholder when an ad row may show an ad.
     */
    public final Function2<? super FrameLayout, ? super ShimmerFrameLayout, Unit> onShowAds;

    /**
     * Adapter-wide mode, separate from each item's type: 0 hides the per-row menu icon, and any
     * other value shows it.
     */
    public final int viewType;

    /**
     * The cast narrows the wildcard callback type. onClickItem is the one callback not
     * null-checked here.
     */
    @SuppressWarnings("unchecked")
    public FileListAdapter(Activity activity, Function1<? super AudioItem, Unit> onClickItem, Function1<? super AudioItem, Unit> onClickMenu, int viewType, Function2<? super FrameLayout, ? super ShimmerFrameLayout, Unit> onShowAds) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(onClickMenu, "onClickMenu");
        Intrinsics.checkNotNullParameter(onShowAds, "onShowAds");
        this.activity = activity;
        this.onItemClick = (Function1<AudioItem, Unit>) onClickItem;
        this.onMenuClick = onClickMenu;
        this.viewType = viewType;
        this.onShowAds = onShowAds;
        this.items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        if (this.items.size() <= 0) {
            return 0;
        }
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // An item's own type picks the layout. For example, type 0 gives a file row, while 1 or
        // any other value gives an ad row.
        return this.items.get(position).type;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ((FileViewHolder) holder).bindData(this.items.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        ViewDataBinding viewDataBinding;
        // Both layouts are inflated with no parent and then bound. The null check after each bind
        // throws if the binding could not be created.
        if (viewType == 0) {
            View inflate = from.inflate(R.layout.item_file_audio, null, false);
            ItemFileBaseBinding itemFileBaseBinding = (ItemFileBaseBinding) DataBindingUtil.bind(null, inflate, R.layout.item_file_audio);
            Intrinsics.checkNotNullExpressionValue(itemFileBaseBinding, "{\n            ItemFileAu\u2026arent.context))\n        }");
            viewDataBinding = itemFileBaseBinding;
        } else {
            View inflate2 = from.inflate(R.layout.item_ads_native_small_50dp, null, false);
            ItemAdsBinding itemAdsBinding = (ItemAdsBinding) DataBindingUtil.bind(null, inflate2, R.layout.item_ads_native_small_50dp);
            Intrinsics.checkNotNullExpressionValue(itemAdsBinding, "{\n            ItemAdsNat\u2026arent.context))\n        }");
            viewDataBinding = itemAdsBinding;
        }
        // Both row kinds share one holder class; bindData tells them apart by the binding's
        // concrete type.
        return new FileViewHolder(viewDataBinding);
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void updateData(List<AudioItem> newData) {
        Intrinsics.checkNotNullParameter(newData, "newData");
        this.items.clear();
        this.items.addAll(newData);
        notifyDataSetChanged();
    }

    public final class FileViewHolder extends BaseViewHolder<AudioItem> {
        public final ViewDataBinding binding;

        public FileViewHolder(ViewDataBinding binding) {
            super(binding);
            this.binding = binding;
        }

        @Override
        @SuppressLint({"SetTextI18n"})
        public void bindData(final AudioItem item) {
            // Scratch value for the scaled size.
            float f10;
            String hms;
            Intrinsics.checkNotNullParameter(item, "item");
            ViewDataBinding viewDataBinding = this.binding;
            final FileListAdapter fileListAdapter = FileListAdapter.this;
            // A type-0 item whose holder carries some other binding returns without changing the
            // view.
            if (item.type == 0) {
                if (viewDataBinding instanceof ItemFileBaseBinding) {
                    ((ItemFileBaseBinding) viewDataBinding).tvContent.setText(item.title);
                    TextView textView = ((ItemFileBaseBinding) viewDataBinding).tvTitle;
                    StringBuilder sb2 = new StringBuilder();
                    long duration = item.duration;
                    // Duration is in milliseconds. Zero shows as "0" rather than "00:00".
                    if (duration == 0) {
                        hms = "0";
                    } else {
                        // Example: 3,725,000 ms gives 3725 s, so hours 1, minutes 125/60 = 2 and
                        // seconds 5. The result is "01:02:05". For 75,000 ms the hour part is 0
                        // and is omitted, giving "01:15".
                        long totalSeconds = duration / 1000;
                        long hours = totalSeconds / 3600;
                        long seconds = totalSeconds % 60;
                        long minutes = (totalSeconds % 3600) / 60;
                        Object hoursText = Long.valueOf(hours);
                        // Values under 10 get a leading zero. Larger values, including hours of
                        // 100 or more, are used as they are.
                        if (hours < 10) {
                            hoursText = "0" + hours;
                        }
                        Object minutesText = Long.valueOf(minutes);
                        if (minutes < 10) {
                            minutesText = "0" + minutes;
                        }
                        Object secondsText = Long.valueOf(seconds);
                        if (seconds < 10) {
                            secondsText = "0" + seconds;
                        }
                        StringBuilder sb3 = new StringBuilder();
                        if (hours != 0) {
                            sb3.append(hoursText).append(':');
                        }
                        hms = sb3.append(minutesText).append(':').append(secondsText).toString();
                    }
                    // The second line is the duration, two spaces, then the size.
                    StringBuilder append = sb2.append(hms).append("  ");
                    long size = item.size;
                    DecimalFormat decimalFormat = new DecimalFormat("0.00");
                    // Thresholds are binary: 1 MiB = 1048576, 1 GiB ≈ 1.0737418E9 and 1 TiB ≈
                    // 1.0995116E12, compared as floats. Example: 512 bytes gives "0.50 Kb", and
                    // 2,621,440 bytes gives "2.50 Mb". Sizes of 1 TiB or more leave the size text
                    // empty.
                    if (((float) size) < 1048576.0f) {
                        f10 = size / 1024.0f;
                        StringBuilder sb4 = new StringBuilder();
                        sb4.append(decimalFormat.format(Float.valueOf(f10)));
                        hms = sb4.append(" Kb").toString();
                    } else if (((float) size) < 1.0737418E9f) {
                        f10 = size / 1048576.0f;
                        hms = decimalFormat.format(Float.valueOf(f10)) + " Mb";
                    } else if (((float) size) >= 1.0995116E12f) {
                        hms = "";
                    } else {
                        f10 = size / 1.0737418E9f;
                        StringBuilder sb5 = new StringBuilder();
                        sb5.append(decimalFormat.format(Float.valueOf(f10)));
                        hms = sb5.append(" Gb").toString();
                    }
                    textView.setText(append.append(hms).toString());
                    // Only the adapter-wide mode decides the menu icon's visibility, never the
                    // item.
                    if (fileListAdapter.viewType == 0) {
                        ImageView ivMenu = ((ItemFileBaseBinding) viewDataBinding).ivMenu;
                        Intrinsics.checkNotNullExpressionValue(ivMenu, "mBinding.ivMenu");
                        ViewExtensions.hide(ivMenu);
                    } else {
                        ImageView ivMenu2 = ((ItemFileBaseBinding) viewDataBinding).ivMenu;
                        Intrinsics.checkNotNullExpressionValue(ivMenu2, "mBinding.ivMenu");
                        ViewExtensions.show(ivMenu2);
                    }
                    View root = ((ItemFileBaseBinding) viewDataBinding).getRoot();
                    Intrinsics.checkNotNullExpressionValue(root, "mBinding.root");
                    // Listeners are set again on every bind, so a recycled row always reports its
                    // current item.
                    ViewExtensions.setOnClick(root, new Function1<View, Unit>() {
                        @Override
                        public Unit invoke(View view) {
                            onClick(view);
                            return Unit.INSTANCE;
                        }

                        public final void onClick(View it) {
                            fileListAdapter.onItemClick.invoke(item);
                        }
                    });
                    ImageView ivMenu3 = ((ItemFileBaseBinding) viewDataBinding).ivMenu;
                    Intrinsics.checkNotNullExpressionValue(ivMenu3, "mBinding.ivMenu");
                    ViewExtensions.setOnClick(ivMenu3, new Function1<View, Unit>() {
                        @Override
                        public Unit invoke(View view) {
                            onClick(view);
                            return Unit.INSTANCE;
                        }

                        public final void onClick(View it) {
                            fileListAdapter.onMenuClick.invoke(item);
                        }
                    });
                    return;
                }
                return;
            }
            // Ad rows: the container is cleared unless both the permission check and the remote
            // flag pass.
            if (viewDataBinding instanceof ItemAdsBinding) {
                if (FileUtils.hasStoragePermission(fileListAdapter.activity)) {
                    // The native ad is shown only when the remote flag allows it
                    boolean showAds = false;
                    try {
                        // If the flags are not loaded yet, showAds stays false. A missing
                        // remoteConfig throws here, and the catch logs it and leaves showAds
                        // false.
                        if (Flags.isLoaded) {
                            FirebaseRemoteConfig remoteConfig = Flags.remoteConfig;
                            if (remoteConfig == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
                            }
                            showAds = remoteConfig.getBoolean("native_list_open_file");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Returning skips the clearing below, so whatever onShowAds puts in the
                    // container stays.
                    if (showAds) {
                        Function2 onShowAds = fileListAdapter.onShowAds;
                        FrameLayout frAds = ((ItemAdsBinding) viewDataBinding).frAds;
                        Intrinsics.checkNotNullExpressionValue(frAds, "mBinding.frAds");
                        ShimmerFrameLayout shimmerNativeSmall50dp = ((ItemAdsBinding) viewDataBinding).shimmerAds.shimmerNativeSmall50dp;
                        Intrinsics.checkNotNullExpressionValue(shimmerNativeSmall50dp, "mBinding.shimmerAds.shimmerNativeSmall50dp");
                        onShowAds.invoke(frAds, shimmerNativeSmall50dp);
                        return;
                    }
                }
                ((ItemAdsBinding) viewDataBinding).frAds.removeAllViews();
            }
        }
    }
}
