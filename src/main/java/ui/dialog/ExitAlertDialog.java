/*
 * Exit confirmation dialog for the text-to-audio screen, on a bound layout. The cancel view
 * dismisses it, and the exit view runs the onExit callback. Both handlers are Kotlin one-argument
 * function objects attached with ViewExtensions.setOnClick, and both ignore the clicked view.
 */
package ui.dialog;

import android.view.View;
import android.widget.TextView;

import com.tools.magiceffects.voicechanger.R;
import com.tools.magiceffects.voicechanger.ui.component.text_to_audio.TextToAudioActivity;
import com.tools.magiceffects.voicechanger.ui.component.text_to_audio.TextToAudioBackAction;

import app.binding.ExitDialogBaseBinding;
import app.ui.BaseBindingAlertDialog;
import kotlin.Unit;
import extensions.ViewExtensions;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ExitAlertDialog extends BaseBindingAlertDialog<ExitDialogBaseBinding> {
    /**
     * Runs on every exit click. This class does not dismiss the dialog afterwards.
     */
    public final Function0<Unit> onExit;


    public ExitAlertDialog(TextToAudioActivity activity, TextToAudioBackAction onExit) {
        super(activity);
        // A null activity throws; onExit is not checked.
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.onExit = onExit;
    }

    @Override public final void initListeners() {
        TextView cancelView = getBinding().tvCancel;
        final class DismissClick extends Lambda implements Function1 {
            DismissClick() {
                super(1);
            }

            @Override public final Object invoke(Object obj) {
                View it = (View) obj;

                ExitAlertDialog.this.dismiss();
                return Unit.INSTANCE;
            }
        }
        ViewExtensions.setOnClick(cancelView, new DismissClick());
        TextView exitView = getBinding().tvExit;
        final class ExitClick extends Lambda implements Function1 {
            ExitClick() {
                super(1);
            }

            /**
             * Unlike the cancel handler, this one never calls dismiss, so the dialog remains shown
             * after onExit returns unless the callback closes it.
             */
            @Override public final Object invoke(Object obj) {
                View it = (View) obj;

                ExitAlertDialog.this.onExit.invoke();
                return Unit.INSTANCE;
            }
        }
        ViewExtensions.setOnClick(exitView, new ExitClick());
    }

    @Override public final int getLayoutId() {
        return R.layout.dialog_exit_alert;
    }
}
