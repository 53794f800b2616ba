/*
 * Offers a saved file's actions in a full-width dialog pinned to the bottom of the screen, and
 * hands each choice back through the lambdas the caller supplies. Every action first dismisses the
 * menu. Share calls back at once. Rename and set-as open a follow-up dialog that calls back only
 * when its save button is pressed. Delete goes through DeleteAlertDialog with the delete lambda.
 * The lambdas' return values are never used.
 */
package app.dialog

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import app.binding.BtsMenuFileBinding
import app.binding.InputDialogBinding
import app.binding.RingtoneDialogBinding
import app.ui.BaseBindingDialog
import com.tools.magiceffects.voicechanger.R
import extensions.setOnClick
import ringtone.RingtoneType
import ui.dialog.DeleteAlertDialog

/**
 * The menu of a saved file (a sheet at the bottom): share, rename, set as and delete. Rename, set
 * as and delete ask through their own dialog first.
 */
class AudioItemMenuDialog(
    private val activity: Activity,
    private val share: () -> Any?,
    private val rename: (String) -> Any?,
    private val setAs: (RingtoneType) -> Any?,
    private val delete: () -> Any?
) : BaseBindingDialog<BtsMenuFileBinding>(activity, R.style.ThemeDialog) {

    override fun getLayoutId(): Int = R.layout.bts_menu_file

    override fun initViews() {
        // This runs after the base class has set the content view, so the window becomes full
        // width and only as tall as its content.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)
    }

    override fun initListeners() {
        binding.lnShare.setOnClick {
            dismiss()
            share()
        }
        binding.lnRename.setOnClick {
            dismiss()
            RenameDialog(activity, rename).show()
        }
        binding.lnSetAs.setOnClick {
            dismiss()
            SetAsRingtoneDialog(activity, setAs).show()
        }
        binding.lnDelete.setOnClick {
            dismiss()
            DeleteAlertDialog(activity, delete).show()
        }
    }
}

/**
 * Asks for the new name (dialog_rename_alert).
 */
class RenameDialog(activity: Activity, private val onRename: (String) -> Any?) :
    BaseBindingDialog<InputDialogBinding>(activity, R.style.ThemeDialog) {

    override fun getLayoutId(): Int = R.layout.dialog_rename_alert

    override fun initListeners() {
        binding.cancel.setOnClick { dismiss() }
        binding.save.setOnClick {
            // dismiss only hides the window, so binding.input can still be read on the next line.
            dismiss()
            // The typed text is passed on as it is, even when empty; any checking is left to
            // onRename.
            onRename(binding.input.text.toString())
        }
    }
}

/**
 * Asks which kind of sound the file becomes (dialog_set_as_ringtone); the radios in RingtoneType's
 * order are rb_ringtone, rb_alarm, rb_notification.
 */
class SetAsRingtoneDialog(activity: Activity, private val onSetAs: (RingtoneType) -> Any?) :
    BaseBindingDialog<RingtoneDialogBinding>(activity, R.style.ThemeDialog) {

    override fun getLayoutId(): Int = R.layout.dialog_set_as_ringtone

    override fun initListeners() {
        binding.tvCancel.setOnClick { dismiss() }
        binding.tvSave.setOnClick {
            dismiss()
            // Alarm is checked first, then notification, so when no radio is checked the result
            // falls back to RINGTONE.
            onSetAs(
                when {
                    binding.rbAlarm.isChecked -> RingtoneType.ALARM
                    binding.rbNotification.isChecked -> RingtoneType.NOTIFICATION
                    else -> RingtoneType.RINGTONE
                }
            )
        }
    }
}
