/*
 * A bottom input bar dialog, built in code, with a text field and a send button. Both the button
 * and the keyboard's send key call send(). send() passes the trimmed text to the listener set with
 * setmOnTextSendListener, clears the field and dismisses the dialog. The window is pinned to the
 * bottom at full width and brings up the keyboard, resizing so the bar stays above it.
 */
package com.pelredor.android.informationlibrary.views;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.app.AppCompatDialog;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

/**
 * Bottom input bar for writing a comment. Send hands the trimmed text to the listener, clears the
 * field and closes the dialog; empty text only shows a hint.
 */
public class InputTextMsgDialog extends AppCompatDialog {

    private final EditText messageTextView;
    private OnTextSendListener mOnTextSendListener;

    public InputTextMsgDialog(Context context, int theme) {
        super(context, theme);
        // The no-title feature has to be requested before setContentView, or the framework throws.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);

        // The 10 dp value is used both for the bar's padding and for the gap before the button.
        int padding = dp(10);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        layout.setPadding(padding, padding, padding, padding);

        messageTextView = new EditText(context);
        messageTextView.setHint("说点什么吧~");
        // The field grows up to four lines; longer text scrolls inside it.
        messageTextView.setMaxLines(4);
        // Asks the keyboard for a send key, which the editor action listener below handles.
        messageTextView.setImeOptions(EditorInfo.IME_ACTION_SEND);
        // Width 0 with weight 1 gives the field all the width the button leaves over.
        layout.addView(messageTextView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        Button sendButton = new Button(context);
        sendButton.setText("发送");
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonParams.leftMargin = padding;
        layout.addView(sendButton, buttonParams);
        setContentView(layout);

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        messageTextView.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                send();
                // Returning true marks the action as handled, so the keyboard does no more with
                // it.
                return true;
            }
            return false;
        });

        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // STATE_VISIBLE shows the keyboard when the dialog takes focus. ADJUST_RESIZE shrinks
            // the window so the bar is not covered.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    /**
     * Holds one listener, and a later call replaces it. With none set, send still clears the field
     * and closes the dialog, and the text is dropped.
     */
    public void setmOnTextSendListener(OnTextSendListener onTextSendListener) {
        this.mOnTextSendListener = onTextSendListener;
    }

    private void send() {
        // The text is trimmed, so text made only of spaces counts as empty.
        String msg = messageTextView.getText().toString().trim();
        if (TextUtils.isEmpty(msg)) {
            // On empty input the dialog stays open with the field as it is.
            Toast.makeText(getContext(), "请输入文字", Toast.LENGTH_SHORT).show();
            return;
        }
        if (mOnTextSendListener != null) {
            mOnTextSendListener.onTextSend(msg);
        }
        // Cleared before dismissing, so showing this dialog again starts with an empty field.
        messageTextView.setText("");
        dismiss();
    }

    private int dp(float value) {
        // The cast truncates rather than rounds: 10 dp at density 2.625 gives 26.25, so 26.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics());
    }

    public interface OnTextSendListener {
        void onTextSend(String msg);
    }
}
