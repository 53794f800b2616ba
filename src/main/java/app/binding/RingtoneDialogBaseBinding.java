/*
 * Abstract base that stores the ringtone dialog's three radio buttons and its cancel and save
 * texts, set once by a subclass from the mapped views. Which button is checked and what cancel or
 * save do is handled by callers.
 */
package app.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Exposes three radio buttons and two text views. No observable fields are tracked, so 0 is passed
 * up.
 */
public abstract class RingtoneDialogBaseBinding extends ViewDataBinding {
    public final RadioButton rbAlarm;
    public final RadioButton rbNotification;
    public final RadioButton rbRingtone;
    public final TextView tvCancel;
    public final TextView tvSave;

    public RingtoneDialogBaseBinding(Object _bindingComponent, View _root, RadioButton rbAlarm, RadioButton rbNotification, RadioButton rbRingtone, TextView tvCancel, TextView tvSave) {
        super(_bindingComponent, _root, 0);
        this.rbAlarm = rbAlarm;
        this.rbNotification = rbNotification;
        this.rbRingtone = rbRingtone;
        this.tvCancel = tvCancel;
        this.tvSave = tvSave;
    }
}
