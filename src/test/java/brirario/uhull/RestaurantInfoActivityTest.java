/*
 * Tests the restaurant info screen, always opened with the exact intent MainActivity sends for the
 * first row (Av. Conselheiro Aguiar, 1200). Each test builds its own activity through info. The
 * tests check the shown texts, the back button, the web pages opened by the delivery and menu
 * buttons, the phone call, and the CALL_PHONE permission prompts and warnings.
 */
package brirario.uhull;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import brirario.uhull.Activity.RestaurantInfoActivity;
import brirario.uhull.Activity.WebviewActivity;

@RunWith(RobolectricTestRunner.class)
public class RestaurantInfoActivityTest {
    Application app = RuntimeEnvironment.getApplication();

    // The info screen of the launcher's first row, not yet created
    ActivityController<RestaurantInfoActivity> info() throws Exception {
        // Building the activity without creating it lets each test change permission or rationale
        // state before setup runs.
        return Robolectric.buildActivity(RestaurantInfoActivity.class, MainActivityTest.tap(MainActivityTest.launch(), 0));
    }

    String text(RestaurantInfoActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    String webPage(RestaurantInfoActivity activity, int button) {
        // Clicks the button, feeds the intent it started into a real WebviewActivity, and returns
        // the URL that WebView loaded. This checks both the extra the button sets and
        // WebviewActivity's handling of it.
        activity.findViewById(button).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        WebviewActivity web = Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();
        return shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    @Test
    public void showsTheRestaurantAndGoesBack() throws Exception {
        RestaurantInfoActivity activity = info().setup().get();
        assertEquals("Av. Conselheiro Aguiar, 1200", text(activity, R.id.tvAddress));
        assertEquals("Recife, PE", text(activity, R.id.tvCityState));
        assertEquals("Lojas", text(activity, R.id.tvtitle));
        // The call button's label is "Ligar" followed by the restaurant's phone number.
        assertEquals("Ligar 8133250000", text(activity, R.id.call));
        // The toolbar title is expected to be empty, with the screen title shown in tvtitle
        // instead.
        assertEquals("", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        activity.findViewById(R.id.btback).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deliveryAndMenuOpenTheirPagesInTheWebView() throws Exception {
        RestaurantInfoActivity activity = info().setup().get();
        assertEquals("https://example.com/boaviagem/delivery", webPage(activity, R.id.askDeliveryOnline));
        assertEquals("https://example.com/boaviagem/cardapio", webPage(activity, R.id.menu));
    }

    @Test
    public void callDialsOnlyWithThePermission() throws Exception {
        RestaurantInfoActivity activity = info().setup().get();
        shadowOf(activity).getNextStartedActivity(); // the permission request
        activity.findViewById(R.id.call).performClick();
        // Until the permission is granted, clicking call starts no activity at all.
        assertNull(shadowOf(activity).getNextStartedActivity());

        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        activity.findViewById(R.id.call).performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The dial URI is "tel:" followed by the stored phone number, with no formatting added.
        assertEquals("tel:8133250000", call.getDataString());
    }

    @Test
    public void asksForThePhonePermissionOrWarns() throws Exception {
        RestaurantInfoActivity activity = info().setup().get();
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // Calls the result callback directly with a denial to trigger the warning toast.
        activity.onRequestPermissionsResult(0, new String[] {Manifest.permission.CALL_PHONE}, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals("Bloquear esta permissão vai impedir de fazer seu pedido direto pelo app.", ShadowToast.getTextOfLatestToast());

        // After an earlier denial only the rationale shows
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE, true);
        // A fresh activity is needed because the permission check happens during setup, as the
        // request recorded by the first setup shows.
        activity = info().setup().get();
        // With the rationale flag set, no permission request is made and a different toast appears
        // instead.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertEquals("Bloquear o telefone vai impedir de fazer seu pedido direto pelo app.", ShadowToast.getTextOfLatestToast());
    }
}
