/*
 * Concrete binding for the text-to-audio screen. The static table ties seven ids to slots, and
 * mapBindings fills an eight-slot array. The private constructor passes six of those views up,
 * clears the root's tag, registers itself on the root and schedules a pass. hasPendingBindings,
 * invalidateAll and executeBindings share dirtyFlags under the object's lock, where 1 means a pass
 * is due.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tools.magiceffects.voicechanger.R;

public final class TextToAudioBinding extends TextToAudioBaseBinding {
  /**
   * Ids fill slots 1 to 7 and the root layout takes slot 0. Slot numbers must match the casts in
   * the constructor below.
   */
  public static final SparseIntArray viewIdIndex = new SparseIntArray();

  /**
   * Starts at -1, with all bits set, until the constructor's invalidateAll sets it to 1.
   */
  public long dirtyFlags = -1;

  static {
    // Slot 1 holds toolbar. For example, tv_next, put at 6, becomes the nextText argument.
    viewIdIndex.put(R.id.toolbar, 1);
    viewIdIndex.put(R.id.iv_back, 2);
    viewIdIndex.put(R.id.tv_locate, 3);
    viewIdIndex.put(R.id.input, 4);
    viewIdIndex.put(R.id.imv_play_text, 5);
    viewIdIndex.put(R.id.tv_next, 6);
    viewIdIndex.put(R.id.fr_banner, 7);
  }

  public TextToAudioBinding(DataBindingComponent bindingComponent, View root) {
    // 8 slots: the root at 0 plus seven ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdIndex));
  }

  private TextToAudioBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's order, not slot order. For example, frBanner
    // comes first but is read from slot 7.
    super(bindingComponent, root
        , (FrameLayout) bindings[7]
        , (ImageView) bindings[5]
        , (EditText) bindings[4]
        , (ImageView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[6]
        );
    // Unused view, cast only to check its type
    RelativeLayout toolbar = (RelativeLayout) bindings[1];
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // This runs last so that all fields and the root tag are set before a rebind is requested.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // For example, after construction the flag is 1, so this returns true; once executeBindings
      // runs it is 0 and this returns false.
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites rather than ORs, since 1 is the only bit this binding uses.
      dirtyFlags = 0x1;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing under the lock pairs with hasPendingBindings, which reads the flag under the same
      // lock.
      dirtyFlags = 0;
    }
  }
}
