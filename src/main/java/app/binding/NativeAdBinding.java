/*
 * Binds a native ad layout whose root is a shimmer container. The public constructor maps the view
 * tree into a seven-slot array, and the private one casts the slots, attaches itself to the root
 * and marks itself dirty. The layout has no variables, so executeBindings only clears the flags
 * that invalidateAll sets and hasPendingBindings reads, each under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.tools.magiceffects.voicechanger.R;

public final class NativeAdBinding extends BaseShimmerBinding {
  /**
   * Maps each child view ID to its slot in the bindings array; slot 0 holds the root, so IDs take
   * 1 to 6 and mapBindings gets a size of 7.
   */
  public static final SparseIntArray viewIdIndex = new SparseIntArray();

  /**
   * Starts at -1, with every bit set, so the binding reports pending work until executeBindings
   * clears it.
   */
  public long dirtyFlags = -1;

  static {
    viewIdIndex.put(R.id.ad_unit_content, 1);
    viewIdIndex.put(R.id.ad_call_to_action, 2);
    viewIdIndex.put(R.id.ad_app_icon, 3);
    viewIdIndex.put(R.id.ad_headline, 4);
    viewIdIndex.put(R.id.ad_advertiser, 5);
    viewIdIndex.put(R.id.ad_body, 6);
  }

  public NativeAdBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdIndex));
  }

  private NativeAdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (ShimmerFrameLayout) bindings[0]
        );
    // Unused views, cast only to check their types
    TextView adAdvertiser = (TextView) bindings[5];
    ImageView adAppIcon = (ImageView) bindings[3];
    TextView adBody = (TextView) bindings[6];
    Button adCallToAction = (Button) bindings[2];
    TextView adHeadline = (TextView) bindings[4];
    RelativeLayout adUnitContent = (RelativeLayout) bindings[1];
    this.shimmer.setTag(null);
    // Stores this binding on the root under R.id.dataBinding so it can be found from the view
    // later.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Any nonzero value makes hasPendingBindings return true until the next executeBindings.
      dirtyFlags = 0x1;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
}
