/*
 * Edits an article title: the caller's "title" extra prefills the field, and leaving returns the
 * edited title with result code 90. If the field is empty on leaving, the normal Back handling
 * runs and no title is sent, so clearing the field never returns an empty value.
 */
package com.pelredor.android.informationlibrary.activity.house;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.EditText;

import com.pelredor.android.iconlibrary.IconFontTextview;
import com.pelredor.android.informationlibrary.R;

public class WholeHouseSetTitleActivity extends AppCompatActivity {
    EditText titleEdit;
    IconFontTextview backBtn;
    String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whole_house_set_title);
        title = getIntent().getStringExtra("title");
        initViews();
    }

    private void initViews() {
        backBtn = findViewById(R.id.back_btn);
        titleEdit = findViewById(R.id.title_edit);
        if (!TextUtils.isEmpty(title)) {
            titleEdit.setText(title);
        }
        // The on-screen back button goes through onBackPressed, so both ways out share the same
        // result logic.
        backBtn.setOnClickListener(view -> onBackPressed());
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // Empty text falls through to the default Back, which finishes without setting a result.
        if (TextUtils.isEmpty(titleEdit.getText().toString())) {
            super.onBackPressed();
        } else {
            intent.putExtra("title", titleEdit.getText().toString());
            setResult(90, intent);
            finish();
        }
    }
}
