/*
 * Loads one page in a WebView, taking its address from the starting intent's delivery-URL extra
 * or, when that extra is absent, from the menu-URL extra.
 */
package brirario.uhull.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

import brirario.uhull.Contants;
import brirario.uhull.R;

public class WebviewActivity extends AppCompatActivity{
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        // The delivery and menu buttons differ only in the extra's key
        String url = getIntent().getStringExtra(Contants.DELIVERY_URL);
        // Delivery wins: if an intent carried both extras, the menu address would be ignored.
        if (url == null) url = getIntent().getStringExtra(Contants.MENU_URL);
        webView = findViewById(R.id.webview);
        webView.loadUrl(url);
    }
}
