/*
 * Rate button handler for RatingDialog. With no stars it shows a short toast asking for feedback
 * and keeps the dialog open. Otherwise it calls onRate only for ratings above 4, then dismisses
 * the dialog.
 */
package ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.tools.magiceffects.voicechanger.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RateButtonHandler extends Lambda implements Function1 {
    public final RatingDialog dialog;


    public RateButtonHandler(RatingDialog ratingDialog) {
        super(1);
        this.dialog = ratingDialog;
    }

    @Override public final Object invoke(Object obj) {
        View it = (View) obj;

        RatingDialog ratingDialog = this.dialog;
        boolean unrated;
        if (ratingDialog.getBinding().ratingBar.getRating() == 0.0F) {
            unrated = true;
        } else {
            unrated = false;
        }
        if (unrated) {
            // The activity supplies the context for the toast and its text.
            Context context = ratingDialog.activity;
            Toast.makeText(context, context.getResources().getString(R.string.please_feedback), Toast.LENGTH_SHORT).show();
        } else {
            // True only for ratings strictly above 4, so 4.5 and 5 call onRate, while 4 and below
            // only dismiss.
            if (!(ratingDialog.getBinding().ratingBar.getRating() <= 4.0d)) {
                ratingDialog.onRate.invoke();
            }
            ratingDialog.dismiss();
        }
        return Unit.INSTANCE;
    }
}
