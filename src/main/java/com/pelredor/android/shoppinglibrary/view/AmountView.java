/*
 * Builds a horizontal row in code: a minus button, a numeric EditText and a plus button, sized in
 * dp with white bordered backgrounds. The shared state is amount, minAmount and goods_storage.
 * Button clicks step amount by one, typed text is parsed and clamped, and the setters clamp as
 * well. Every path goes through changeAmount, which rewrites the text and notifies the listener.
 * updateButtons then enables minus only above the minimum and plus only below the stock.
 */
package com.pelredor.android.shoppinglibrary.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Quantity picker: "-", the amount, "+". The amount stays between the minimum (1 unless set) and
 * the stock (goods_storage); every change within those bounds is reported to the listener.
 */
public class AmountView extends LinearLayout implements View.OnClickListener, TextWatcher {
    private int amount = 1;
    private int minAmount = 1;
    /**
     * Integer.MAX_VALUE until setGoods_storage is called, so without a stock the amount has no
     * practical upper bound.
     */
    private int goods_storage = Integer.MAX_VALUE;
    private OnAmountChangeListener mListener;

    private final EditText etAmount;
    private final Button btnDecrease;
    private final Button btnIncrease;

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        // 28 dp in pixels. At density 2.0 the buttons are 56 px square and the field is 44 × 2 =
        // 88 px wide.
        int size = (int) (28 * density);

        btnDecrease = createButton(context, "-");
        etAmount = new EditText(context);
        etAmount.setInputType(InputType.TYPE_CLASS_NUMBER);
        etAmount.setGravity(Gravity.CENTER);
        etAmount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        etAmount.setTextColor(Color.parseColor("#333333"));
        etAmount.setBackground(border(density));
        etAmount.setPadding(0, 0, 0, 0);
        btnIncrease = createButton(context, "+");

        addView(btnDecrease, new LayoutParams(size, size));
        addView(etAmount, new LayoutParams((int) (44 * density), size));
        addView(btnIncrease, new LayoutParams(size, size));

        btnDecrease.setOnClickListener(this);
        btnIncrease.setOnClickListener(this);
        // The text is set before the watcher is attached, so the starting 1 never reaches
        // afterTextChanged or the listener.
        etAmount.setText(String.valueOf(amount));
        etAmount.addTextChangedListener(this);
    }

    private Button createButton(Context context, String text) {
        Button button = new Button(context);
        button.setText(text);
        button.setAllCaps(false);
        button.setMinWidth(0);
        button.setMinHeight(0);
        button.setMinimumWidth(0);
        button.setMinimumHeight(0);
        button.setPadding(0, 0, 0, 0);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(Color.parseColor("#333333"));
        button.setBackground(border(getResources().getDisplayMetrics().density));
        return button;
    }

    private GradientDrawable border(float density) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.WHITE);
        // The stroke is one dp rounded down, but never thinner than 1 px. At density 1.5, (int)
        // 1.5 gives 1 px.
        drawable.setStroke(Math.max(1, (int) density), Color.parseColor("#DDDDDD"));
        return drawable;
    }

    public void setOnAmountChangeListener(OnAmountChangeListener onAmountChangeListener) {
        this.mListener = onAmountChangeListener;
    }

    /**
     * The stock, i.e. the largest amount that can be picked. An amount above it is lowered.
     */
    public void setGoods_storage(int goods_storage) {
        this.goods_storage = goods_storage;
        // A stock of 0 or less lowers nothing here. It still disables the plus button through
        // updateButtons, because amount < goods_storage is then false.
        if (goods_storage > 0 && amount > goods_storage) {
            changeAmount(goods_storage);
        }
        updateButtons();
    }

    public void setMinAmount(int minAmount) {
        // Values below 1 are raised to 1, so setMinAmount(0) stores 1.
        this.minAmount = Math.max(minAmount, 1);
        if (amount < this.minAmount) {
            changeAmount(this.minAmount);
        }
        updateButtons();
    }

    public void setAmount(int amount) {
        // Clamps into 1..goods_storage. With stock 10, setAmount(0) stores 1 and setAmount(15)
        // stores 10.
        changeAmount(Math.max(Math.min(amount, goods_storage), 1));
        updateButtons();
    }

    private void changeAmount(int newAmount) {
        amount = newAmount;
        String text = String.valueOf(amount);
        // The watcher is detached while the text is rewritten, so afterTextChanged does not call
        // changeAmount again. When the text already matches, as after typing a value in range, the
        // field is left untouched and the cursor stays where it is.
        if (!text.equals(etAmount.getText().toString())) {
            etAmount.removeTextChangedListener(this);
            etAmount.setText(text);
            etAmount.setSelection(text.length());
            etAmount.addTextChangedListener(this);
        }
        // The listener is called on every changeAmount, even when the new amount equals the old
        // one.
        if (mListener != null) {
            mListener.onAmountChange(this, amount);
        }
    }

    private void updateButtons() {
        btnDecrease.setEnabled(amount > minAmount);
        btnIncrease.setEnabled(amount < goods_storage);
    }

    @Override
    public void onClick(View v) {
        if (v == btnDecrease) {
            if (amount > minAmount) {
                changeAmount(amount - 1);
            }
        } else if (v == btnIncrease) {
            if (amount < goods_storage) {
                changeAmount(amount + 1);
            }
        }
        // Clearing focus takes the cursor out of the field after a button press.
        etAmount.clearFocus();
        updateButtons();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // An empty field is left as it is so the user can clear it and type a new number. amount
        // keeps its last value in the meantime.
        if (TextUtils.isEmpty(s)) {
            return;
        }
        int typed;
        try {
            typed = Integer.parseInt(s.toString());
        } catch (NumberFormatException e) {
            // Digits too large for an int, such as 9999999999, fail to parse and become the stock.
            typed = goods_storage;
        }
        if (typed > goods_storage) {
            typed = goods_storage;
        }
        if (typed < minAmount) {
            typed = minAmount;
        }
        // With min 1 and stock 20, typing 35 clamps to 20 and changeAmount rewrites the field to
        // 20, while typing 0 becomes 1.
        changeAmount(typed);
        updateButtons();
    }

    public interface OnAmountChangeListener {
        void onAmountChange(View view, int amount);
    }
}
