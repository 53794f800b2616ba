/*
 * Binds a ringtone-type dialog layout with three radio buttons and cancel and save texts, handing
 * those views to the base class. Its flag handling follows the same invalidate, rebind and clear
 * cycle, with all flag access under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tools.magiceffects.voicechanger.R;

public final class RingtoneDialogBinding extends RingtoneDialogBaseBinding {
  public static final SparseIntArray viewIdIndex = new SparseIntArray();

  public long dirtyFlags = -1;

  static {
    viewIdIndex.put(R.id.rb_ringtone, 1);
    viewIdIndex.put(R.id.rb_alarm, 2);
    viewIdIndex.put(R.id.rb_notification, 3);
    viewIdIndex.put(R.id.tv_cancel, 4);
    viewIdIndex.put(R.id.tv_save, 5);
  }

  public RingtoneDialogBinding(DataBindingComponent bindingComponent, View root) {
    // A size of 6 covers the root in slot 0 plus the five indexed views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdIndex));
  }

  private RingtoneDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's parameter order, not slot order: alarm (slot 2) and
    // notification (slot 3) come before ringtone (slot 1).
    super(bindingComponent, root
        , (RadioButton) bindings[2]
        , (RadioButton) bindings[3]
        , (RadioButton) bindings[1]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        );
    ((LinearLayout) bindings[0]).setTag(null);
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
      dirtyFlags = 0x1;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // No variables exist to bind, so clearing the flags is all this step does.
      dirtyFlags = 0;
    }
  }
}
