/*
 * Shows the tip chosen in the guide. It reads the title and text from GuideActivity's static
 * fields S_Title and S_Info, not from the intent, so it shows whatever those fields held when this
 * screen was created.
 */
package com.abc.livevideochat;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class DisplayActivity extends Activity {

    TextView title, info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display);

        title = findViewById(R.id.title);
        info = findViewById(R.id.info);

        title.setText(GuideActivity.S_Title);
        // The texts mark their line breaks with "\10"
        info.setText(GuideActivity.S_Info.replace("\\10", "\n"));
    }
}
