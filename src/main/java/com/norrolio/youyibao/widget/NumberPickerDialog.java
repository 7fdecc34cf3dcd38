/*
 * Shows a dialog fragment whose AlertDialog holds a number picker for choosing a count from 1 to
 * 20, starting at 2. Callers set the button listeners before the dialog is built, since
 * onCreateDialog reads those fields only once when creating the buttons. The picker's change
 * listener copies each selection into value, so a positive-button listener can read the choice
 * through getValue.
 */
package com.norrolio.youyibao.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.NumberPicker;

import com.norrolio.youyibao.R;

public class NumberPickerDialog extends DialogFragment {

    /**
     * Read only in onCreateDialog; a listener set after the dialog exists does not reach its
     * buttons.
     */
    DialogInterface.OnClickListener positiveOnClick;
    DialogInterface.OnClickListener negativeOnClick;
    /**
     * Stays 0 until onCreateDialog runs, then tracks the picker.
     */
    int value;

    public static NumberPickerDialog newInstance() {

        NumberPickerDialog frag = new NumberPickerDialog();
        Bundle args = new Bundle();
        args.putString("title", "");
        frag.setArguments(args);
        return frag;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setMessage("就餐人数")
                .setPositiveButton("确定", positiveOnClick)
                .setNegativeButton("取消", negativeOnClick)
                .create();
        View viewNumber = getActivity().getLayoutInflater().inflate(R.layout.number_picker_dialog, null);

        NumberPicker np_date = (NumberPicker) viewNumber.findViewById(R.id.np_date);
        // Range is 1 to 20, so the initial value of 2 lies inside it.
        np_date.setMaxValue(20);
        np_date.setMinValue(1);
        np_date.setValue(2);
        // keep the stored value in step with the picker's initial selection
        value = np_date.getValue();
        np_date.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                value = newVal;
            }
        });

        dialog.setView(viewNumber);
        return dialog;
    }

    public void setPositiveOnClick(DialogInterface.OnClickListener positiveOnClick) {
        this.positiveOnClick = positiveOnClick;
    }

    public void setNegativeOnClick(DialogInterface.OnClickListener negativeOnClick) {
        this.negativeOnClick = negativeOnClick;
    }

    /**
     * Returns the last selection, or 2 if the picker was never moved.
     */
    public int getValue() {
        return value;
    }

}
