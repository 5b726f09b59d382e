package io.itimetraveler.widget.adapter;

import android.view.View;
import android.view.ViewGroup;

import io.itimetraveler.widget.picker.WheelPicker;

/**
 * Stand-in for io.itimetraveler's PickerAdapter (the wheel-picker library is not served here).
 * Tells a WheelPicker how many columns (components) and rows it has and makes each row's view.
 */
public abstract class PickerAdapter {
    public abstract int numberOfComponentsInWheelPicker(WheelPicker wheelPicker);

    public abstract int numberOfRowsInComponent(int component);

    public abstract View onCreateView(ViewGroup parent, int row, int component);

    public abstract void onBindView(ViewGroup parent, View convertView, int row, int component);
}
