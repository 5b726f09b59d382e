/*
 * setAdapter builds the wheels from the adapter once, asking it for each row's view and reading
 * that view's text. Every selection restarts at row 0, and later changes to the adapter's data
 * show only after another setAdapter call. setOptions stores the options, but nothing here reads
 * them. Each listener call gets a copy of the selections, so a caller who changes that array does
 * not change this picker's state.
 */
package io.itimetraveler.widget.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import io.itimetraveler.widget.adapter.PickerAdapter;

/**
 * Stand-in for io.itimetraveler's WheelPicker (the wheel-picker library is not served here).
 * Shows one android.widget.NumberPicker per component of its adapter, side by side in equal
 * widths; each row's label is the text of the view the adapter creates for it. Picking a row
 * reports the selected row of every component to the OnItemSelectedListener.
 */
public class WheelPicker extends LinearLayout {

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker parentView, int[] position);
    }

    private PickerAdapter adapter;
    private PicketOptions options;
    private OnItemSelectedListener listener;
    private int[] selected = new int[0];
    private NumberPicker[] wheels = new NumberPicker[0];

    public WheelPicker(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOptions(PicketOptions options) {
        this.options = options;
    }

    public PickerAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(PickerAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        int components = adapter == null ? 0 : adapter.numberOfComponentsInWheelPicker(this);
        selected = new int[components];
        wheels = new NumberPicker[components];
        for (int c = 0; c < components; c++) {
            final int component = c;
            NumberPicker wheel = new NumberPicker(getContext());
            wheel.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            int rows = adapter.numberOfRowsInComponent(c);
            if (rows > 0) {
                String[] labels = new String[rows];
                for (int r = 0; r < rows; r++) {
                    View view = adapter.onCreateView(this, r, c);
                    adapter.onBindView(this, view, r, c);
                    labels[r] = view instanceof TextView ? ((TextView) view).getText().toString() : String.valueOf(r);
                }
                wheel.setMinValue(0);
                wheel.setMaxValue(rows - 1);
                wheel.setDisplayedValues(labels);
                wheel.setWrapSelectorWheel(false);
            } else {
                wheel.setVisibility(INVISIBLE);
            }
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
                selected[component] = newVal;
                notifySelected();
            });
            wheels[c] = wheel;
            addView(wheel);
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Selects row in the given component without reporting it, like a preset value. */
    public void setSelection(int component, int row) {
        if (component < 0 || component >= wheels.length || row < 0) {
            return;
        }
        NumberPicker wheel = wheels[component];
        if (row > wheel.getMaxValue()) {
            return;
        }
        wheel.setValue(row);
        selected[component] = row;
    }

    public int[] getSelectedPositions() {
        return selected.clone();
    }

    protected void notifySelected() {
        if (listener != null) {
            listener.onItemSelected(this, selected.clone());
        }
    }
}
