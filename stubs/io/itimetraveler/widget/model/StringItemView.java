package io.itimetraveler.widget.model;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in for io.itimetraveler's StringItemView (the wheel-picker library is not served here):
 * one wheel row showing a text.
 */
public class StringItemView {
    private final String text;

    public StringItemView(String text) {
        this.text = text;
    }

    public View onCreateView(ViewGroup parent) {
        TextView view = new TextView(parent.getContext());
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        return view;
    }

    public void onBindView(ViewGroup parent, View convertView, int row) {
        if (convertView instanceof TextView) {
            ((TextView) convertView).setText(text);
        }
    }
}
