/*
 * Edits a block of content text: the caller's "content" extra prefills the field, and leaving
 * returns the edited text with result code 100. If the field is empty on leaving, the normal Back
 * handling runs and no text is sent, so clearing the field never returns an empty value.
 */
package com.pelredor.android.informationlibrary.activity.house;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.EditText;

import com.pelredor.android.iconlibrary.IconFontTextview;
import com.pelredor.android.informationlibrary.R;

public class WholeHouseContentActivity extends AppCompatActivity {
    IconFontTextview backBtn;
    EditText contentEdit;
    String content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whole_house_content);
        content = getIntent().getStringExtra("content");
        initViews();
    }

    private void initViews() {
        backBtn = findViewById(R.id.back_btn);
        contentEdit = findViewById(R.id.content_edit);
        if (!TextUtils.isEmpty(content)) {
            contentEdit.setText(content);
        }
        // The on-screen back button goes through onBackPressed, so both ways out share the same
        // result logic.
        backBtn.setOnClickListener(view -> onBackPressed());
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // Empty text falls through to the default Back, which finishes without setting a result.
        if (TextUtils.isEmpty(contentEdit.getText().toString())) {
            super.onBackPressed();
        } else {
            intent.putExtra("content", contentEdit.getText().toString());
            setResult(100, intent);
            finish();
        }
    }
}
