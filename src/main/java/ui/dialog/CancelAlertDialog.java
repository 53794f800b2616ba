/*
 * Confirmation dialog for the record-and-change screen, built on a bound layout. The cancel view
 * only dismisses the dialog, while the OK view runs the onConfirm callback and then dismisses it.
 * Both handlers are Kotlin one-argument function objects attached with ViewExtensions.setOnClick,
 * and neither uses the clicked view it receives.
 */
package ui.dialog;

import android.view.View;
import android.widget.TextView;

import com.tools.magiceffects.voicechanger.R;
import com.tools.magiceffects.voicechanger.ui.component.record_and_change.RecordAndChangeActivity;
import com.tools.magiceffects.voicechanger.ui.component.record_and_change.RecordAndChangeResetAction;

import app.binding.DialogConfirmBaseBinding;
import app.ui.BaseBindingDialog;
import kotlin.Unit;
import extensions.ViewExtensions;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CancelAlertDialog extends BaseBindingDialog<DialogConfirmBaseBinding> {
    /**
     * Called on each OK click, before the dialog is dismissed.
     */
    public final Function0<Unit> onConfirm;


    public CancelAlertDialog(RecordAndChangeActivity activity, RecordAndChangeResetAction onConfirm) {
        super(activity, R.style.ThemeDialog);
        // Throws if activity is null. onConfirm is not checked, so a null callback throws
        // NullPointerException only when OK is clicked.
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.onConfirm = onConfirm;
    }

    @Override public final void initListeners() {
        TextView cancelView = getBinding().tvCancel;
        final class DismissClick extends Lambda implements Function1 {
            DismissClick() {
                super(1);
            }

            @Override public final Object invoke(Object obj) {
                View it = (View) obj;

                CancelAlertDialog.this.dismiss();
                return Unit.INSTANCE;
            }
        }
        ViewExtensions.setOnClick(cancelView, new DismissClick());
        TextView okView = getBinding().tvOk;

        final class ConfirmClick extends Lambda implements Function1 {
            ConfirmClick() {
                super(1);
            }

            @Override public final Object invoke(Object obj) {
                View it = (View) obj;

                // The callback runs first; if it throws, dismiss is not reached and the dialog
                // stays open.
                CancelAlertDialog cancelAlertDialog = CancelAlertDialog.this;
                cancelAlertDialog.onConfirm.invoke();
                cancelAlertDialog.dismiss();
                return Unit.INSTANCE;
            }
        }
        ViewExtensions.setOnClick(okView, new ConfirmClick());
    }

    @Override public final int getLayoutId() {
        return R.layout.dialog_cancel_alert;
    }
}
