/*
 * Shows the simple image point layout and nothing else: it looks up no views and passes no data in
 * or out.
 */
package com.pelredor.android.informationlibrary.activity.house;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.pelredor.android.informationlibrary.R;

public class SimpleImagePointActivity extends AppCompatActivity {



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_image_point);

    }
}
