/*
 * Shows a focusable popup whose root linear layout's direct children act as menu items: clicking
 * one passes its view id and view to the listener, then dismisses the popup.
 */
package app.ui

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow

import com.tools.magiceffects.voicechanger.R
import com.tools.magiceffects.voicechanger.ui.component.text_to_audio.LanguageSelectListener
import com.tools.magiceffects.voicechanger.ui.component.text_to_audio.TextToAudioActivity

class LocatePopupMenu(context: TextToAudioActivity, listener: LanguageSelectListener) {
    private val contentView: View
    val popupWindow: PopupWindow
    private val listener: ItemClickListener

    interface ItemClickListener {
        fun onItemClick(id: Int, view: View)
    }

    init {
        // Compiles only because LanguageSelectListener is an ItemClickListener, so item clicks go
        // to it.
        this.listener = listener
        val inflater = context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        contentView = inflater.inflate(R.layout.layout_popup_menu_locate, null)
        popupWindow = PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true)
        popupWindow.elevation = 2f
        // Throws ClassCastException if the layout's root is not a LinearLayout.
        val linearLayout: LinearLayout = contentView as LinearLayout
        for (i in 0 until linearLayout.childCount) {
            // Only direct children get listeners; nested views are not wired.
            linearLayout.getChildAt(i).setOnClickListener { view ->
                this.listener.onItemClick(view.id, view)
                popupWindow.dismiss()
            }
        }
    }


}
