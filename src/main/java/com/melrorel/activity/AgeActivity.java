package com.melrorel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.melrorel.fragment.FragmentHelper;
import com.melrorel.mobile.R;

/**
 * Asks for age confirmation before the user reaches the login page in MainActivity.
 */
public class AgeActivity extends BaseActivity implements android.view.View.OnClickListener{
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hint_age);
        // Logs the analytic event "age.screen" each time this screen is created.
        FragmentHelper.analytic(AgeActivity.this, null, null, null, "age.screen");
        // Sizes are in dp and converted to pixels through the density. For example, density 2.0
        // gives a 300 px wide button and 200 px of bottom padding, with the int cast truncating
        // any fraction.
        final float scale = getResources().getDisplayMetrics().density;
        Button cb = (Button) findViewById(R.id.button_confirm);
        cb.setOnClickListener(this);

        cb.setLayoutParams(new LinearLayout.LayoutParams((int) (150f * scale),
                LinearLayout.LayoutParams.WRAP_CONTENT));

        LinearLayout rl = (LinearLayout) findViewById(R.id.hage);
        rl.setPadding(0,0,0,(int)(100*scale));

    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.button_confirm){
            final Intent intent = new Intent(AgeActivity.this, MainActivity.class);
            intent.putExtra("login_page",true);
            startActivity(intent);
            // Finishing here removes this screen from the back stack, so Back from MainActivity
            // does not return to it.
            finish();
        }
    }
}
