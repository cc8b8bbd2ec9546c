/*
 * Screen with a single button that opens the start screen. This screen is not finished, so Back
 * from the start screen returns here.
 */
package com.abc.livevideochat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class COM_NOKTOK_MainActivity extends Activity {

    Button start;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // findViewById works only after setContentView. If activity_main has no view with id
        // start, this gives null and the next line throws.
        start = findViewById(R.id.start);
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(COM_NOKTOK_MainActivity.this, COM_NOKTOK_StartActivity.class));
            }
        });
    }
}
