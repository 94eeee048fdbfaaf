/*
 * Single activity whose only work is to inflate the activity_main layout when it is created.
 */
package com.renvavo.niceibo;

import android.app.Activity;
import android.os.Bundle;

import com.mylionac.tv.R;

public class mMainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
