/*
 * A wait dialog on the dialog_wait_alert layout with the ThemeDialog1 style.
 */
package ui.dialog;

import android.app.Activity;

import com.tools.magiceffects.voicechanger.R;

import app.binding.SavingDialogBaseBinding;
import app.ui.BaseBindingDialog;

/**
 * Shown while an effect is being saved; only hideSaving closes it.
 */
public final class SavingDialog extends BaseBindingDialog<SavingDialogBaseBinding> {

    public SavingDialog(Activity activity) {
        super(activity, R.style.ThemeDialog1);
    }

    @Override public final void initViews() {
        // Not cancelable, so neither Back nor a touch outside the dialog closes it.
        setCancelable(false);
    }

    @Override public final int getLayoutId() {
        return R.layout.dialog_wait_alert;
    }
}
