/*
 * Adapter that lists AudioFolder names through BaseBindingAdapter, using item_folder_audio as the
 * row layout. bindItem writes the folder name and sets a tap callback that passes the folder to
 * onFolderClick.
 */
package list.audio;

import app.binding.ItemSimpleBaseBinding;
import model.AudioFolder;
import app.ui.BaseBindingAdapter;
import extensions.ViewExtensions;

import android.app.Activity;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tools.magiceffects.voicechanger.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FolderListAdapter extends BaseBindingAdapter<AudioFolder> {
    public final Function1<AudioFolder, Unit> onFolderClick;

    /**
     * The activity is only null-checked, not stored. onFolderClick is kept without a check.
     */
    public FolderListAdapter(Activity activity, Function1<AudioFolder, Unit> onFolderClick) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.onFolderClick = onFolderClick;
    }

    @Override
    public void bindItem(ViewDataBinding binding, final AudioFolder item) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        // If the binding is not an ItemSimpleBaseBinding or context is null, nothing is bound and
        // the row keeps its previous contents.
        if (binding instanceof ItemSimpleBaseBinding && context != null) {
            ((ItemSimpleBaseBinding) binding).tvTitle.setText(item.name);
            View root = ((ItemSimpleBaseBinding) binding).getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            // The listener is replaced on each bind, so a recycled row reports the folder it
            // currently shows.
            ViewExtensions.setOnClick(root, new Function1<View, Unit>() {
                @Override
                public Unit invoke(View view) {
                    onClick(view);
                    return Unit.INSTANCE;
                }

                public final void onClick(View it) {
                    onFolderClick.invoke(item);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getLayoutRes() {
        // The layout resource that this adapter reports to the base class.
        return R.layout.item_folder_audio;
    }
}
