/*
 * Player screen binding with no includes and no variables. mapBindings places five views matched
 * by id into slots 1 to 5, the constructor casts them to typed fields, and the dirty flag only
 * tracks whether a rebind is due.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.king.view.arcseekbar.ArcSeekBar;
import com.tools.magiceffects.voicechanger.R;

/**
 * Player screen binding: back icon, file name, the player view, the arc seek bar and the
 * current time.
 */
public final class ActivityMediaPlayerBinding extends ViewDataBinding {
    public final ArcSeekBar arcSeekBar;
    public final ImageView ivBack;
    public final PlayerView playerView;
    public final TextView tvCurrentTime;
    public final TextView tvFileName;

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    static {
        // Only ids map views here; the include table passed to mapBindings is null.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_file_name, 2);
        sViewsWithIds.put(R.id.player_view, 3);
        sViewsWithIds.put(R.id.arc_seek_bar, 4);
        sViewsWithIds.put(R.id.tv_current_time, 5);
    }

    public ActivityMediaPlayerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Uses 6 slots: the root at 0, then 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityMediaPlayerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument is 0: no local fields are observed for changes.
        super(bindingComponent, root, 0);
        this.arcSeekBar = (ArcSeekBar) bindings[4];
        this.ivBack = (ImageView) bindings[1];
        this.playerView = (PlayerView) bindings[3];
        this.tvCurrentTime = (TextView) bindings[5];
        this.tvFileName = (TextView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Runs after the fields are set and the root's tag is cleared; the root must be a
        // ConstraintLayout. It marks the binding dirty and requests a rebind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to apply, so clearing the flag is the whole binding pass.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Example: from here, hasPendingBindings returns true until executeBindings stores 0.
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
        // There is no child binding, so only this flag decides.
        return false;
    }
}
