/*
 * Concrete binding for a rating dialog: twelve ids are mapped to slots 1 to 12 so mapBindings can
 * fill a thirteen-slot array, and the private constructor passes six of those slots to the base
 * class. The root is then tagged with this binding, and invalidateAll marks it dirty and schedules
 * a rebind, which only clears the flag since there are no variables.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tools.magiceffects.voicechanger.R;

public final class RateDialogBinding extends BaseRateDialogBinding {

    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts at -1 so the binding reports pending work before its first pass.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline1, 1);
        sViewsWithIds.put(R.id.guideline2, 2);
        sViewsWithIds.put(R.id.guideline3, 3);
        sViewsWithIds.put(R.id.imageView, 4);
        sViewsWithIds.put(R.id.imgIcon, 5);
        sViewsWithIds.put(R.id.creenRating, 6);
        sViewsWithIds.put(R.id.tvTitle, 7);
        sViewsWithIds.put(R.id.tvContent, 8);
        sViewsWithIds.put(R.id.rtb, 9);
        sViewsWithIds.put(R.id.textbest, 10);
        sViewsWithIds.put(R.id.btnLater, 11);
        sViewsWithIds.put(R.id.btnRate, 12);
    }

    public RateDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Thirteen slots cover the root at index 0 plus the twelve mapped ids, the highest of
        // which is 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private RateDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout; a mismatch throws ClassCastException
        // during construction.
        super(bindingComponent, root, (AppCompatButton) bindings[11], (AppCompatButton) bindings[12], (ImageView) bindings[5], (RatingBar) bindings[9], (TextView) bindings[8], (TextView) bindings[7]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
            invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                this.mDirtyFlags = 1;
        }
            requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
