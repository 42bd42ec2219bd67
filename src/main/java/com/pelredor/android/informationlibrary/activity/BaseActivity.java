/*
 * Shared activity base that adds a short-toast helper; its persistable-state onCreate override
 * only delegates to the superclass.
 */
package com.pelredor.android.informationlibrary.activity;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

public class BaseActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    public void showToast(String info){//显示吐丝
        Toast.makeText(this,info,Toast.LENGTH_SHORT).show();
    }
}
