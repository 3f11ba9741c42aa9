/*
 * Launch screen: shows its layout, then uses a main-thread Handler to open MainActivity after a
 * delay and close itself.
 */
package com.brinovio.utsmobilebooking;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

public final class SplashActivity extends Activity
{
    public Handler handler;
    
    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.splashfile);
        this.handler = new Handler();
        // Show the splash screen for three seconds, then open the main screen.
        this.handler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                final Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                SplashActivity.this.startActivity(intent);
                // finish removes the splash screen, so pressing back on the main screen does not
                // come back here.
                SplashActivity.this.finish();
            }
        }, 3000L);
    }
}
