/*
 * Dialog asking the user to rate, on a bound layout. initViews attaches RatingBarListener to the
 * bar, and RateButtonHandler and LaterButtonHandler to the two buttons. Each of these keeps a
 * reference to this dialog and reads its binding, activity and callbacks from it.
 */
package ui.dialog;

import android.app.Activity;

import androidx.appcompat.widget.AppCompatButton;

import com.tools.magiceffects.voicechanger.R;

import app.binding.BaseRateDialogBinding;
import app.ui.BaseBindingDialog;
import kotlin.Unit;
import extensions.ViewExtensions;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import rating.RatingPrompt;
import kotlin.jvm.internal.Intrinsics;

public final class RatingDialog extends BaseBindingDialog<BaseRateDialogBinding> {
    /**
     * Context for the toast that RateButtonHandler shows when no stars are set.
     */
    public final Activity activity;
    /**
     * Run by LaterButtonHandler before it dismisses the dialog.
     */
    public final Function0<Unit> onLater;
    /**
     * Run by RateButtonHandler, only for ratings above 4, before it dismisses the dialog.
     */
    public final Function0<Unit> onRate;


    public RatingDialog(Activity activity, RatingPrompt.LaterAction onLater, RatingPrompt.RateAction onRate) {
        super(activity, R.style.ThemeDialog);
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        this.onLater = onLater;
        this.onRate = onRate;
    }

    @Override public final void initViews() {
        getBinding().ratingBar.setOnRatingBarChangeListener(new RatingBarListener(this));
        AppCompatButton rateButton = getBinding().rate;
        ViewExtensions.setOnClick(rateButton, new RateButtonHandler(this));
        AppCompatButton laterButton = getBinding().later;
        ViewExtensions.setOnClick(laterButton, new LaterButtonHandler(this));
    }

    @Override public final int getLayoutId() {
        return R.layout.dialog_rating_app;
    }
}
