/*
 * Screen whose guide button opens the guide and then finishes itself, so Back from the guide skips
 * this screen. The guide's own back button opens a new copy of it.
 */
package com.abc.livevideochat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class COM_NOKTOK_StartActivity extends Activity {

    Button guide;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        guide = findViewById(R.id.guide);
        guide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(COM_NOKTOK_StartActivity.this, GuideActivity.class));
                // Calling finish() after startActivity still opens the guide, because the intent
                // has already been handed to the system.
                finish();
            }
        });
    }
}
