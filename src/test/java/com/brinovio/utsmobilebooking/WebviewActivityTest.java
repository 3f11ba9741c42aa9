/*
 * Starts the web screen with an address under the sk extra and checks that the WebView loaded that
 * address with JavaScript enabled.
 */
package com.brinovio.utsmobilebooking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebviewActivityTest {
    @Test
    public void loadsTheAddressUnderSk() {
        final Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebviewActivity.class)
                .putExtra("sk", "https://www.irctc.co.in");
        final WebviewActivity activity = Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();
        final ViewGroup content = activity.findViewById(android.R.id.content);
        // The activity's only view is the WebView it set as content, so it is the first child of
        // the content frame; getLastLoadedUrl reports what loadUrl received.
        final WebView webView = (WebView) content.getChildAt(0);
        assertEquals("https://www.irctc.co.in", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
    }
}
