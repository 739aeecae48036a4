/*
 * Titled dialog that loads a string array resource into a NumberPicker whose values are the array
 * indices, so on OK the chosen index maps straight back to the text shown.
 */
package com.ixtevik.dserlife.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.ixtevik.dserlife.R;

/**
 * A titled wheel over a string array, starting at selectedIndex. OK hands the selected text to
 * the listener and closes the dialog.
 */
public class WheelPickerDialog extends Dialog {

    public WheelPickerDialog(Context context, int titleRes, int stringArrayRes, int selectedIndex, OnSelectListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_wheel_picker);
        ((TextView) findViewById(R.id.tv_title)).setText(titleRes);
        String[] items = context.getResources().getStringArray(stringArrayRes);
        NumberPicker picker = findViewById(R.id.number_picker);
        picker.setDisplayedValues(items);
        picker.setMinValue(0);
        picker.setMaxValue(items.length - 1);
        // Without wrapping, the wheel stops at the first and last entries instead of cycling
        // round.
        picker.setWrapSelectorWheel(false);
        picker.setValue(selectedIndex);
        findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.btn_ok).setOnClickListener(v -> {
            dismiss();
            // The value is read after dismiss, which does not reset the picker; the listener gets
            // the text, not the index.
            listener.onSelect(items[picker.getValue()]);
        });
    }

    public interface OnSelectListener {
        void onSelect(String selectedItem);
    }
}
