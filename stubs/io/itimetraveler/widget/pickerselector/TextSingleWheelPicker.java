/*
 * setTextList copies the texts and installs a fresh one-column adapter over the copy. Later edits
 * to the caller's list do not show, and each call resets the selection to the first row.
 */
package io.itimetraveler.widget.pickerselector;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import io.itimetraveler.widget.adapter.PickerAdapter;
import io.itimetraveler.widget.model.StringItemView;
import io.itimetraveler.widget.picker.WheelPicker;

/**
 * Stand-in for io.itimetraveler's TextSingleWheelPicker (the wheel-picker library is not served
 * here): a WheelPicker with one column listing the given texts.
 */
public class TextSingleWheelPicker extends WheelPicker {
    private final List<String> texts = new ArrayList<>();

    public TextSingleWheelPicker(Context context) {
        super(context);
    }

    public TextSingleWheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextList(List<String> list) {
        texts.clear();
        texts.addAll(list);
        setAdapter(new PickerAdapter() {
            @Override
            public int numberOfComponentsInWheelPicker(WheelPicker wheelPicker) {
                return 1;
            }

            @Override
            public int numberOfRowsInComponent(int component) {
                return texts.size();
            }

            @Override
            public View onCreateView(ViewGroup parent, int row, int component) {
                return new StringItemView(texts.get(row)).onCreateView(parent);
            }

            @Override
            public void onBindView(ViewGroup parent, View convertView, int row, int component) {
                new StringItemView(texts.get(row)).onBindView(parent, convertView, row);
            }
        });
    }
}
