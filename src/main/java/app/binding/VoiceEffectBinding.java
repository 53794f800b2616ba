/*
 * Builds the player screen's binding from an already inflated layout. mapBindings walks the view
 * tree once and fills an array indexed by the slots in viewIdIndex. The private constructor casts
 * each slot to its view type and hands it to the base class, while bindAdLayout turns slot 2 into
 * a nested AdLayoutBinding and demands that every ad child view exists. dirtyFlags records whether
 * a rebind is pending: invalidateAll sets it, executeBindings clears it, and both do so under the
 * object's lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;
import com.tools.magiceffects.voicechanger.R;

public final class VoiceEffectBinding extends VoiceEffectBaseBinding {
  /**
   * Maps a view id to its slot in the array mapBindings returns. It is shared by every instance
   * and filled once by the static block below, before any constructor can run.
   */
  public static final SparseIntArray viewIdIndex = new SparseIntArray();

  /**
   * -1 sets every bit, so a new instance counts as pending from the start. After that only 0x1 is
   * ever set, and executeBindings sets the value back to 0.
   */
  public long dirtyFlags = -1;

  static {
    // Slot 1 has no id entry, yet headerFrame is read from it and dereferenced below. If
    // mapBindings leaves it empty, the constructor throws.
    viewIdIndex.put(R.id.shimmer_ads, 2);
    viewIdIndex.put(R.id.toolbar, 3);
    viewIdIndex.put(R.id.iv_back, 4);
    viewIdIndex.put(R.id.fr_banner, 5);
    viewIdIndex.put(R.id.layout_tab, 6);
    viewIdIndex.put(R.id.ln_tap_one, 7);
    viewIdIndex.put(R.id.tv_tap_one, 8);
    viewIdIndex.put(R.id.ln_tap_two, 9);
    viewIdIndex.put(R.id.tv_tap_two, 10);
    viewIdIndex.put(R.id.view_pager, 11);
    viewIdIndex.put(R.id.rl_controller, 12);
    viewIdIndex.put(R.id.iv_play_or_pause, 13);
    viewIdIndex.put(R.id.seek_bar, 14);
    viewIdIndex.put(R.id.tv_start, 15);
    viewIdIndex.put(R.id.tv_end, 16);
    viewIdIndex.put(R.id.iv_volume, 17);
    viewIdIndex.put(R.id.ic_save, 18);
  }

  public VoiceEffectBinding(DataBindingComponent bindingComponent, View root) {
    // 19 slots: the root at 0 plus slots 1 to 18. A new id needs a new slot and a larger count.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, viewIdIndex));
  }

  private VoiceEffectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's order, not slot order. Slot 2 is passed to
    // bindAdLayout rather than cast, so it becomes a nested binding.
    super(bindingComponent, root
        , (FrameLayout) bindings[1]
        , (FrameLayout) bindings[5]
        , (TextView) bindings[18]
        , (ImageView) bindings[4]
        , (ImageView) bindings[13]
        , (ImageView) bindings[17]
        , (RelativeLayout) bindings[7]
        , (RelativeLayout) bindings[9]
        , (AppCompatSeekBar) bindings[14]
        , bindAdLayout(bindings[2])
        , (TextView) bindings[16]
        , (TextView) bindings[15]
        , (TextView) bindings[8]
        , (TextView) bindings[10]
        , (ViewPager2) bindings[11]
        );
    // Unused views, cast only to check their types
    RelativeLayout layoutTab = (RelativeLayout) bindings[6];
    RelativeLayout controllerLayout = (RelativeLayout) bindings[12];
    RelativeLayout toolbar = (RelativeLayout) bindings[3];
    // The null tag is cleared on headerFrame and then on the root layout.
    this.headerFrame.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Storing this binding under R.id.dataBinding on the root lets later lookups of the root's
    // binding find this instance instead of binding the layout again.
    root.setTag(R.id.dataBinding, this);
    // Sets the dirty bit and schedules a rebind once every field is in place.
    invalidateAll();
  }

  /**
   * Any nonzero value counts as pending. Because of the -1 start and the invalidateAll call in the
   * constructor, this stays true until executeBindings runs.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  /**
   * The flag is set under the lock, but requestRebind is called after the lock is released, so
   * scheduling the rebind never happens while this object is locked.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1;
    }
    requestRebind();
  }

  /**
   * No expressions are bound, so the only work is clearing the flag. hasPendingBindings then
   * returns false until the next invalidateAll.
   */
  @Override
  public void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  /**
   * Returns null for an empty slot, so adLayout may be null. The slot's view must be a
   * ShimmerFrameLayout or the cast throws.
   */
  private static AdLayoutBinding bindAdLayout(Object viewRoot) {
    if (viewRoot != null) {
      final View root = (View)viewRoot;
      // _id always holds the id being checked. On failure it names the first missing view, checked
      // in this fixed order.
      int _id = R.id.ad_advertiser;
      TextView adAdvertiser = (TextView) ViewBindings.findChildViewById(root, _id);
      if (adAdvertiser != null) {
        _id = R.id.ad_app_icon;
        ImageView adAppIcon = (ImageView) ViewBindings.findChildViewById(root, _id);
        if (adAppIcon != null) {
          _id = R.id.ad_body;
          TextView adBody = (TextView) ViewBindings.findChildViewById(root, _id);
          if (adBody != null) {
            _id = R.id.ad_call_to_action;
            Button adCallToAction = (Button) ViewBindings.findChildViewById(root, _id);
            if (adCallToAction != null) {
              _id = R.id.ad_headline;
              TextView adHeadline = (TextView) ViewBindings.findChildViewById(root, _id);
              if (adHeadline != null) {
                _id = R.id.ad_media;
                MediaView adMedia = (MediaView) ViewBindings.findChildViewById(root, _id);
                if (adMedia != null) {
                  _id = R.id.ad_unit_content;
                  RelativeLayout adUnitContent = (RelativeLayout) ViewBindings.findChildViewById(root, _id);
                  if (adUnitContent != null) {
                    // The same root is passed twice, once as the binding's root and once as the
                    // shimmerAds field.
                    final ShimmerFrameLayout shimmerAds = (ShimmerFrameLayout) root;
                    return new AdLayoutBinding((ShimmerFrameLayout) root, adAdvertiser, adAppIcon, adBody, adCallToAction, adHeadline, adMedia, adUnitContent, shimmerAds);
                  }
                }
              }
            }
          }
        }
      }
      // getResourceName gives the id's full package:type/entry form, so the message names the
      // exact layout id that could not be found.
      String missingId = root.getResources().getResourceName(_id);
      // Any missing child fails the whole lookup. No partial nested binding is ever returned.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return null;
  }
}
