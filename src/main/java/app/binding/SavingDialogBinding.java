/*
 * Saving dialog binding. The public constructor maps the root and the two texts through
 * viewIdIndex. The private one passes the texts up, clears the root's tag, registers itself on the
 * root and schedules the first pass. The three overrides share dirtyFlags under the object's lock;
 * with no variables, a pass only clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tools.magiceffects.voicechanger.R;

public final class SavingDialogBinding extends SavingDialogBaseBinding {
  public static final SparseIntArray viewIdIndex = new SparseIntArray();

  public long dirtyFlags = -1;

  static {
    // The root layout takes slot 0, so these ids start at 1.
    viewIdIndex.put(R.id.tv_cancel, 1);
    viewIdIndex.put(R.id.tv_ok, 2);
  }

  public SavingDialogBinding(DataBindingComponent bindingComponent, View root) {
    // 3 slots: the root plus the two text views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdIndex));
  }

  private SavingDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        );
    ((LinearLayout) bindings[0]).setTag(null);
    // Registers the binding on its root view, where the library looks it up when given only that
    // view.
    root.setTag(R.id.dataBinding, this);
    // Marks the binding dirty and schedules a rebind right after construction.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction until the first executeBindings sets the flag to 0.
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The only flag bit. hasPendingBindings reports true until executeBindings clears it.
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
