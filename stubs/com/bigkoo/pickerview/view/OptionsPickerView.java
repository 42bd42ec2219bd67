// Stand-in for Android-PickerView 4 (com.bigkoo.pickerview, not served): one to three linked option wheels in a dialog.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.lang.reflect.Method;
import java.util.List;

public class OptionsPickerView extends BasePickerView {

    private final OnOptionsSelectListener listener;
    private List<?> options1Items;
    private List<? extends List<?>> options2Items;
    private List<? extends List<? extends List<?>>> options3Items;
    private NumberPicker wheel1;
    private NumberPicker wheel2;
    private NumberPicker wheel3;

    public OptionsPickerView(Context context, Options options, OnOptionsSelectListener listener) {
        super(context, options);
        this.listener = listener;
    }

    public void setPicker(List<?> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<?> options1Items, List<? extends List<?>> options2Items,
                          List<? extends List<? extends List<?>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        wheelsLayout.removeAllViews();
        wheel1 = addWheel();
        wheel2 = options2Items != null ? addWheel() : null;
        wheel3 = options2Items != null && options3Items != null ? addWheel() : null;
        wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillWheel2();
            }
        });
        if (wheel2 != null) {
            wheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    fillWheel3();
                }
            });
        }
        fill(wheel1, options1Items);
        fillWheel2();
    }

    private void fillWheel2() {
        if (wheel2 == null) {
            return;
        }
        int index1 = wheel1.getValue();
        fill(wheel2, index1 < options2Items.size() ? options2Items.get(index1) : null);
        fillWheel3();
    }

    private void fillWheel3() {
        if (wheel3 == null) {
            return;
        }
        int index1 = wheel1.getValue();
        int index2 = wheel2.getValue();
        List<?> items = null;
        if (index1 < options3Items.size() && index2 < options3Items.get(index1).size()) {
            items = options3Items.get(index1).get(index2);
        }
        fill(wheel3, items);
    }

    private static void fill(NumberPicker wheel, List<?> items) {
        int count = items == null ? 0 : items.size();
        // Displayed values must be set to null before the range shrinks below their length.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        if (count == 0) {
            wheel.setMaxValue(0);
            wheel.setDisplayedValues(new String[]{""});
            wheel.setValue(0);
            return;
        }
        String[] texts = new String[count];
        for (int i = 0; i < count; i++) {
            texts[i] = textOf(items.get(i));
        }
        wheel.setMaxValue(count - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(0);
    }

    /**
     * An item that is not text shows the result of a public getPickerViewText() found by
     * reflection on any class, else its toString(); the library instead calls getPickerViewText()
     * only on items implementing its IPickerViewData interface.
     */
    private static String textOf(Object item) {
        if (item == null) {
            return "";
        }
        if (item instanceof CharSequence) {
            return item.toString();
        }
        try {
            // Beans show their getPickerViewText(), as the callers' address beans provide.
            Method method = item.getClass().getMethod("getPickerViewText");
            Object text = method.invoke(item);
            return text == null ? "" : text.toString();
        } catch (Exception e) {
            return item.toString();
        }
    }

    @Override
    protected void onSubmit(View submitView) {
        if (listener == null || wheel1 == null || options1Items == null || options1Items.isEmpty()) {
            return;
        }
        listener.onOptionsSelect(wheel1.getValue(), wheel2 != null ? wheel2.getValue() : 0,
                wheel3 != null ? wheel3.getValue() : 0, submitView);
    }
}
