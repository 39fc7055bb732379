/*
 * A minimal AppCompat screen that only inflates activity_test in onCreate and has no state or
 * listeners.
 */
package com.lanbemex.jz.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lanbemex.jz.R;

public class TestActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
    }
}
