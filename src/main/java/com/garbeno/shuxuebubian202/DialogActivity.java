/*
 * Shows the privacy notice and, once the agree button is tapped, records consent and closes.
 * Leaving any other way stores nothing, so the notice comes back on the next start.
 */
package com.garbeno.shuxuebubian202;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

/**
 * The privacy notice CeyanActivity opens until it is agreed to. Agreeing stores yingsiOk = "true".
 */
public class DialogActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog);

        //同意隐私声明
        Button agree = findViewById(R.id.agree);
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // apply updates the in-memory preferences at once and writes to disk later, so a
                // CeyanActivity created right afterwards already reads "true". The value is a
                // string, so readers must use getString.
                SharedPreferences.Editor editor = getSharedPreferences("yingsi", MODE_PRIVATE).edit();
                editor.putString("yingsiOk", "true");
                editor.apply();
                finish();
            }
        });
    }
}
