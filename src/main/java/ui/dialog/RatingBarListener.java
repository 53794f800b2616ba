/*
 * Refreshes the rating dialog's label, image, content and title whenever the bar changes. The
 * rating is read back from the dialog's bar and matched as a string, so only whole values 1 to 5
 * reach a case; 0, half stars and any other value use the default. Ratings 1 to 3 share one pair
 * of messages and 4 to 5 another, each rating with its own image. All five set the label to
 * thanks, and the default restores the rate label.
 */
package ui.dialog;

import android.widget.RatingBar;
import android.widget.TextView;

import com.tools.magiceffects.voicechanger.R;

import kotlin.jvm.internal.Intrinsics;

public final class RatingBarListener implements RatingBar.OnRatingBarChangeListener {
    public final RatingDialog dialog;


    public RatingBarListener(RatingDialog ratingDialog) {
        this.dialog = ratingDialog;
    }

    /**
     * The rating and fromUser arguments are not used, so the texts follow every change, whether it
     * comes from a touch or from code.
     */
    @Override public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        RatingDialog ratingDialog = this.dialog;
        // Throws if the dialog reference is null, before any view is touched.
        Intrinsics.checkNotNullParameter(ratingDialog, "");
        String string;
        // String.valueOf of the float gives "3.0" for three stars, "2.5" for two and a half and
        // "0.0" for none; the last two fall to the default.
        switch (String.valueOf(ratingDialog.getBinding().ratingBar.getRating())) {
            // Low ratings show the Oh_no content and ask for feedback in the title.
            case "1.0": {
                TextView rateView = ratingDialog.getBinding().rate;
                string = ratingDialog.getContext().getResources().getString(R.string.thanks);
                rateView.setText(string);
                ratingDialog.getBinding().image.setImageResource(R.drawable.rating_1);
                TextView contentView = ratingDialog.getBinding().content;
                string = ratingDialog.getContext().getResources().getString(R.string.Oh_no);
                contentView.setText(string);
                TextView titleView = ratingDialog.getBinding().title;
                string = ratingDialog.getContext().getResources().getString(R.string.Please_leave_us_some_feedback);
                titleView.setText(string);
                break;
            }
            // Same texts as one star; only the image differs.
            case "2.0": {
                TextView rateView = ratingDialog.getBinding().rate;
                string = ratingDialog.getContext().getResources().getString(R.string.thanks);
                rateView.setText(string);
                ratingDialog.getBinding().image.setImageResource(R.drawable.rating_2);
                TextView contentView = ratingDialog.getBinding().content;
                string = ratingDialog.getContext().getResources().getString(R.string.Oh_no);
                contentView.setText(string);
                TextView titleView = ratingDialog.getBinding().title;
                string = ratingDialog.getContext().getResources().getString(R.string.Please_leave_us_some_feedback);
                titleView.setText(string);
                break;
            }
            // Same texts as one and two stars, with the third image.
            case "3.0": {
                TextView rateView = ratingDialog.getBinding().rate;
                string = ratingDialog.getContext().getResources().getString(R.string.thanks);
                rateView.setText(string);
                ratingDialog.getBinding().image.setImageResource(R.drawable.rating_3);
                TextView contentView = ratingDialog.getBinding().content;
                string = ratingDialog.getContext().getResources().getString(R.string.Oh_no);
                contentView.setText(string);
                TextView titleView = ratingDialog.getBinding().title;
                string = ratingDialog.getContext().getResources().getString(R.string.Please_leave_us_some_feedback);
                titleView.setText(string);
                break;
            }
            // From four stars on, the content and title switch to the We_like_you_too and
            // Thank_for_your_feedback strings.
            case "4.0": {
                TextView rateView = ratingDialog.getBinding().rate;
                string = ratingDialog.getContext().getResources().getString(R.string.thanks);
                rateView.setText(string);
                ratingDialog.getBinding().image.setImageResource(R.drawable.rating_4);
                TextView contentView = ratingDialog.getBinding().content;
                string = ratingDialog.getContext().getResources().getString(R.string.We_like_you_too);
                contentView.setText(string);
                TextView titleView = ratingDialog.getBinding().title;
                string = ratingDialog.getContext().getResources().getString(R.string.Thank_for_your_feedback);
                titleView.setText(string);
                break;
            }
            // Same texts as four stars, with the fifth image.
            case "5.0": {
                TextView rateView = ratingDialog.getBinding().rate;
                string = ratingDialog.getContext().getResources().getString(R.string.thanks);
                rateView.setText(string);
                ratingDialog.getBinding().image.setImageResource(R.drawable.rating_5);
                TextView contentView = ratingDialog.getBinding().content;
                string = ratingDialog.getContext().getResources().getString(R.string.We_like_you_too);
                contentView.setText(string);
                TextView titleView = ratingDialog.getBinding().title;
                string = ratingDialog.getContext().getResources().getString(R.string.Thank_for_your_feedback);
                titleView.setText(string);
                break;
            }
            // Reached for no stars and for any value not listed, including half steps. It restores
            // the rate label, the rating_0 image and the We_are_working and We_greatly_appreciate
            // messages.
            default: {
                TextView rateView = ratingDialog.getBinding().rate;
                string = ratingDialog.getContext().getResources().getString(R.string.rate);
                rateView.setText(string);
                ratingDialog.getBinding().image.setImageResource(R.drawable.rating_0);
                TextView contentView = ratingDialog.getBinding().content;
                string = ratingDialog.getContext().getResources().getString(R.string.We_are_working);
                contentView.setText(string);
                TextView titleView = ratingDialog.getBinding().title;
                string = ratingDialog.getContext().getResources().getString(R.string.We_greatly_appreciate);
                titleView.setText(string);
                break;
            }
        }
    }
}
