/*
 * Click handler for the rating dialog's later button: it runs the dialog's onLater callback and
 * then dismisses the dialog.
 */
package ui.dialog;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LaterButtonHandler extends Lambda implements Function1 {
    public final RatingDialog dialog;


    public LaterButtonHandler(RatingDialog ratingDialog) {
        super(1);
        this.dialog = ratingDialog;
    }

    /**
     * The clicked view is unused. If onLater throws, the dialog is not dismissed.
     */
    @Override public final Object invoke(Object obj) {
        View it = (View) obj;

        RatingDialog ratingDialog = this.dialog;
        ratingDialog.onLater.invoke();
        ratingDialog.dismiss();
        return Unit.INSTANCE;
    }
}
