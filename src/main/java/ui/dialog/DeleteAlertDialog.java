/*
 * Delete confirmation dialog on a bound layout. The cancel view dismisses it, and the delete view
 * runs the onDelete callback and then dismisses it. Both handlers are Kotlin one-argument function
 * objects attached with ViewExtensions.setOnClick, and both ignore the clicked view.
 */
package ui.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.tools.magiceffects.voicechanger.R;

import app.binding.DeleteDialogBaseBinding;
import app.ui.BaseBindingAlertDialog;
import kotlin.Unit;
import extensions.ViewExtensions;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeleteAlertDialog extends BaseBindingAlertDialog<DeleteDialogBaseBinding> {
    /**
     * Runs on each delete click, before the dialog closes.
     */
    public final Function0<Unit> onDelete;


    /**
     * Accepts any Activity and an untyped Function0; only activity is null-checked, and only after
     * the base constructor has run.
     */
    public DeleteAlertDialog(Activity activity, Function0 onDelete) {
        super(activity);
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.onDelete = onDelete;
    }

    @Override public final void initListeners() {
        TextView cancelView = getBinding().tvCancel;
        final class DismissClick extends Lambda implements Function1 {
            DismissClick() {
                super(1);
            }

            @Override public final Object invoke(Object obj) {
                View it = (View) obj;

                DeleteAlertDialog.this.dismiss();
                return Unit.INSTANCE;
            }
        }
        ViewExtensions.setOnClick(cancelView, new DismissClick());
        TextView deleteView = getBinding().tvDelete;
        final class ConfirmClick extends Lambda implements Function1 {
            ConfirmClick() {
                super(1);
            }

            @Override public final Object invoke(Object obj) {
                View it = (View) obj;

                // If onDelete throws, dismiss is skipped and the dialog stays open.
                DeleteAlertDialog deleteAlertDialog = DeleteAlertDialog.this;
                deleteAlertDialog.onDelete.invoke();
                deleteAlertDialog.dismiss();
                return Unit.INSTANCE;
            }
        }
        ViewExtensions.setOnClick(deleteView, new ConfirmClick());
    }

    @Override public final int getLayoutId() {
        return R.layout.dialog_delete_alert;
    }
}
