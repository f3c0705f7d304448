/*
 * Single-choice group whose compound buttons may sit in nested rows. Each added child is searched
 * depth-first for buttons, which are listed in that order and given a shared change handler.
 * Checking one button unchecks the rest, and the listener is told of the change with the button's
 * index in the list.
 */
package com.brivomex.imaster.exhibit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 可多行排列的单选组：其中的 CompoundButton（可放在子行里）最多一个选中，再点选中的那个则取消
 */
public class MultiLineRadioGroup extends LinearLayout {

    public interface OnCheckedChangedListener {
        void onItemChecked(MultiLineRadioGroup group, int checkedCheckBoxPosition, boolean isChecked);
    }

    private OnCheckedChangedListener listener;
    private final List<CompoundButton> buttons = new ArrayList<>();
    /**
     * True while other buttons are being unchecked, so their callbacks are ignored.
     */
    private boolean updating;

    public MultiLineRadioGroup(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public MultiLineRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckChangedListener(OnCheckedChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Only buttons already inside the child when it is added are found, and each one's own
        // change listener is replaced.
        collect(child);
    }

    private void collect(View view) {
        if (view instanceof CompoundButton) {
            final CompoundButton button = (CompoundButton) view;
            buttons.add(button);
            button.setOnCheckedChangeListener((b, isChecked) -> onButtonChanged(b, isChecked));
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i));
            }
        }
    }

    private void onButtonChanged(CompoundButton button, boolean isChecked) {
        if (updating) {
            return;
        }
        if (isChecked) {
            updating = true;
            for (CompoundButton other : buttons) {
                if (other != button) {
                    // These unchecks are not reported, so the listener only hears about the button
                    // the user changed.
                    other.setChecked(false);
                }
            }
            updating = false;
        }
        if (listener != null) {
            // The position follows collection order, e.g. rows [A, B] and [C] give C position 2.
            listener.onItemChecked(this, buttons.indexOf(button), isChecked);
        }
    }

    /** 选中的位置，没有时为 -1 */
    public int getCheckedPosition() {
        for (int i = 0; i < buttons.size(); i++) {
            if (buttons.get(i).isChecked()) {
                return i;
            }
        }
        return -1;
    }
}
