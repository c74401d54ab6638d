package com.garbeno.myapplication003;

import android.app.Activity;
import android.os.Bundle;

import com.garbeno.bangshuxue0401.R;

/**
 * R is imported from com.garbeno.bangshuxue0401, so activity_mulu must be a layout in that package.
 */
public class MuluActivity extends Activity {

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mulu);
    }

}
