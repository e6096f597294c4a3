/*
 * Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview: bottom-sheet option and date pickers), written for this
 * project: only the members the app calls.
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import java.util.Collections;
import java.util.List;

/**
 * Picker of one, two or three linked option lists (e.g. province / city / district): the second list shown depends on
 * the first choice, the third on the first two. Confirm calls {@link OnOptionsSelectListener} with the chosen indexes
 * (0 for a level that is not used).
 */
public class OptionsPickerView<T> extends PickerDialog {

    /** Answer of the picker: the selected index of each level and the clicked confirm button. */
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private final OnOptionsSelectListener listener;
    private final String[] labels;

    private List<T> options1 = Collections.emptyList();
    private List<List<T>> options2;
    private List<List<List<T>>> options3;
    private int selected1, selected2, selected3;

    private NumberPicker wheel1, wheel2, wheel3;

    private OptionsPickerView(Builder builder) {
        super(builder.context, builder.cancelColor, builder.subCalSize);
        this.listener = builder.listener;
        this.labels = builder.labels;
    }

    /** One level of options. */
    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    /** Two linked levels: {@code options2.get(i)} holds the choices under {@code options1.get(i)}. */
    public void setPicker(List<T> options1, List<List<T>> options2) {
        setPicker(options1, options2, null);
    }

    /** Three linked levels: {@code options3.get(i).get(j)} holds the choices under the pair (i, j). */
    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1 == null ? Collections.<T>emptyList() : options1;
        this.options2 = options2;
        this.options3 = options3;
        selected1 = selected2 = selected3 = 0;
        dialog = null; // the wheels are rebuilt for the new lists on the next show()
    }

    @Override
    void buildWheels() {
        wheel1 = addWheel();
        setItems(wheel1, texts(options1, 0), selected1);
        wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                selected1 = newVal;
                selected2 = 0;
                selected3 = 0;
                refreshLevel2();
            }
        });
        if (options2 != null) {
            wheel2 = addWheel();
            wheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    selected2 = newVal;
                    selected3 = 0;
                    refreshLevel3();
                }
            });
        }
        if (options2 != null && options3 != null) {
            wheel3 = addWheel();
            wheel3.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    selected3 = newVal;
                }
            });
        }
        refreshLevel2();
    }

    private void refreshLevel2() {
        if (wheel2 == null) {
            return;
        }
        setItems(wheel2, texts(at(options2, selected1), 1), selected2);
        refreshLevel3();
    }

    private void refreshLevel3() {
        if (wheel3 == null) {
            return;
        }
        setItems(wheel3, texts(at(at(options3, selected1), selected2), 2), selected3);
    }

    @Override
    void onSubmit(View submitButton) {
        if (listener != null) {
            listener.onOptionsSelect(selected1, wheel2 == null ? 0 : selected2, wheel3 == null ? 0 : selected3, submitButton);
        }
    }

    private static <E> List<E> at(List<List<E>> lists, int index) {
        if (lists == null || index < 0 || index >= lists.size() || lists.get(index) == null) {
            return Collections.emptyList();
        }
        return lists.get(index);
    }

    private String[] texts(List<?> items, int level) {
        String label = labels[level] == null ? "" : labels[level];
        String[] out = new String[items.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = String.valueOf(items.get(i)) + label;
        }
        return out;
    }

    /** Collects the listener and the look of the picker. */
    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private int cancelColor = DEFAULT_CANCEL_COLOR;
        private int subCalSize = 17;
        private final String[] labels = new String[3];

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Text colour of the cancel button. */
        public Builder setCancelColor(int cancelColor) {
            this.cancelColor = cancelColor;
            return this;
        }

        /** Text size (sp) of the cancel and confirm buttons. */
        public Builder setSubCalSize(int subCalSize) {
            this.subCalSize = subCalSize;
            return this;
        }

        /** Text size of the wheel items. The platform NumberPicker used here keeps its own size, so this is not applied. */
        public Builder setContentTextSize(int contentTextSize) {
            return this;
        }

        /** Spacing of the wheel items. The platform NumberPicker used here keeps its own spacing, so this is not applied. */
        public Builder setLineSpacingMultiplier(float lineSpacingMultiplier) {
            return this;
        }

        /** Texts appended to the items of each level; null for none. */
        public Builder setLabels(String label1, String label2, String label3) {
            labels[0] = label1;
            labels[1] = label2;
            labels[2] = label3;
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<T>(this);
        }
    }
}
