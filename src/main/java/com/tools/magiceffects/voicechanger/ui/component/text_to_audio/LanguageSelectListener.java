/*
 * Popup menu click handler that maps the chosen item id to a two-letter language code in the
 * activity's language field. It also writes the matching display name into locateText. An id
 * outside the five handled items leaves both unchanged.
 */
package com.tools.magiceffects.voicechanger.ui.component.text_to_audio;

import kotlin.jvm.internal.Intrinsics;

import android.annotation.SuppressLint;
import android.view.View;

import app.ui.LocatePopupMenu;

import com.tools.magiceffects.voicechanger.R;

public final class LanguageSelectListener implements LocatePopupMenu.ItemClickListener {

    public final TextToAudioActivity activity;

    public LanguageSelectListener(TextToAudioActivity textToAudioActivity) {
        this.activity = textToAudioActivity;
    }

    /**
     * The display names are literal English strings rather than resources, which is what this lint
     * suppression covers.
     */
    @SuppressLint({"SetTextI18n"})
    @Override
    public final void onItemClick(final int id, View view) {
        // The view must be non-null; otherwise this throws, naming the parameter v, before any id
        // is examined.
        Intrinsics.checkNotNullParameter(view, "v");
        switch (id) {
            case R.id.tv_english:
                // For example, the French item sets language to fr and shows French. Each case
                // returns at once, so none falls through.
                activity.language = "en";
                activity.getMBinding().locateText.setText("English");
                return;
            case R.id.tv_french:
                activity.language = "fr";
                activity.getMBinding().locateText.setText("French");
                return;
            case R.id.tv_hindi:
                activity.language = "hi";
                activity.getMBinding().locateText.setText("Hindi");
                return;
            case R.id.tv_korean:
                activity.language = "ko";
                activity.getMBinding().locateText.setText("Korean");
                return;
            case R.id.tv_spanish:
                activity.language = "es";
                activity.getMBinding().locateText.setText("Spanish");
                return;
        }
    }
}
