/*
 * Loading dialog that cannot be cancelled. It sizes its window to a square whose side is 30% of
 * the screen width, measured from the activity's default display.
 */
package ui.dialog;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

import com.tools.magiceffects.voicechanger.R;

import app.binding.LoadingDialogBaseBinding;
import app.ui.BaseBindingDialog;
import kotlin.jvm.internal.Intrinsics;

public final class LoadingDialog extends BaseBindingDialog<LoadingDialogBaseBinding> {
    public final Activity activity;


    public LoadingDialog(Activity activity) {
        super(activity, R.style.ThemeDialog1);
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }

    /**
     * setCancelable(false) stops the back key from closing the dialog. Each size is written into
     * the window's current attributes and is skipped when there is no window.
     */
    @Override public final void initViews() {
        setCancelable(false);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = null;
        WindowManager.LayoutParams attributes = window != null ? window.getAttributes() : null;
        if (attributes != null) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            this.activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // The cast truncates: a 1080-pixel-wide screen gives 324, and a 1081-pixel-wide screen
            // gives 324 as well, from 324.3.
            attributes.width = (int) (displayMetrics.widthPixels * 0.3d);
        }
        Window currentWindow = getWindow();
        if (currentWindow != null) {
            layoutParams = currentWindow.getAttributes();
        }
        if (layoutParams != null) {
            // the height follows the screen width as well, keeping the dialog square
            DisplayMetrics heightMetrics = new DisplayMetrics();
            this.activity.getWindowManager().getDefaultDisplay().getMetrics(heightMetrics);
            layoutParams.height = (int) (heightMetrics.widthPixels * 0.3d);
        }
    }

    @Override public final int getLayoutId() {
        return R.layout.dialog_loading;
    }
}
