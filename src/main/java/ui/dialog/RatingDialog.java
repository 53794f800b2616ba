package ui.dialog;

import android.app.Activity;

import androidx.appcompat.widget.AppCompatButton;

import com.tools.magiceffects.voicechanger.R;

import app.binding.BaseRateDialogBinding;
import app.ui.BaseBindingDialog;
import core.Unit;
import extensions.ViewExtensions;
import functions.Function0;
import functions.Function1;
import rating.RatingPrompt;
import runtime.KotlinIntrinsics;

public final class RatingDialog extends BaseBindingDialog<BaseRateDialogBinding> {
    public final Activity activity;
    public final Function0<Unit> onLater;
    public final Function0<Unit> onRate;


    public RatingDialog(Activity activity, RatingPrompt.LaterAction onLater, RatingPrompt.RateAction onRate) {
        super(activity, R.style.ThemeDialog);
        KotlinIntrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        this.onLater = onLater;
        this.onRate = onRate;
    }

    @Override public final void initViews() {
        getBinding().ratingBar.setOnRatingBarChangeListener(new RatingBarListener(this));
        AppCompatButton rateButton = ((BaseRateDialogBinding) getBinding()).rate;
        KotlinIntrinsics.checkNotNullExpressionValue(rateButton, "mBinding.btnRate");
        ViewExtensions.setOnClickListener(rateButton, (Function1) new RateButtonHandler(this));
        AppCompatButton laterButton = ((BaseRateDialogBinding) getBinding()).later;
        KotlinIntrinsics.checkNotNullExpressionValue(laterButton, "mBinding.btnLater");
        ViewExtensions.setOnClickListener(laterButton, (Function1) new LaterButtonHandler(this));
    }

    @Override public final int getLayoutId() {
        return R.layout.dialog_rating_app;
    }
}
