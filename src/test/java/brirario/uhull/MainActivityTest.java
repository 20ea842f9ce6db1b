/*
 * Robolectric tests of the launcher screen. launch starts whichever activity the manifest names as
 * launcher, list makes the ListView build its rows, and tap clicks a row and returns the intent it
 * starts. The helpers are static so that RestaurantInfoActivityTest and RunApp reuse them. The
 * expected texts come from the app's restaurant resource, whose second entry is Rua da Aurora, 45.
 */
package brirario.uhull;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import brirario.uhull.Activity.RestaurantInfoActivity;
import brirario.uhull.models.Restaurant;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    // Starts the activity that the manifest names as launcher
    static Activity launch() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("brirario.uhull");
        // The launch intent's component names the launcher class; asSubclass makes the load fail
        // fast if that class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start and resume, so the layout and adapter exist before the caller
        // looks for views.
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    static ListView list(Activity activity) {
        ListView list = activity.findViewById(R.id.restaurants);
        // Without populateItems the Robolectric ListView has no child rows, and getChildCount
        // would be 0.
        shadowOf(list).populateItems();
        return list;
    }

    // Taps the row and returns the intent that it starts
    static Intent tap(Activity activity, int row) {
        ListView list = list(activity);
        shadowOf(list).performItemClick(row);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void launcherShowsOneRowPerRestaurant() throws Exception {
        ListView list = list(launch());
        assertEquals(2, list.getChildCount());
        assertEquals("Rua da Aurora, 45", ((TextView) list.getChildAt(1).findViewById(R.id.address)).getText().toString());
        // The city_state row text joins neighborhood, city and state as "Centro - Olinda, PE".
        assertEquals("Centro - Olinda, PE", ((TextView) list.getChildAt(1).findViewById(R.id.city_state)).getText().toString());
    }

    @Test
    public void tappingARowOpensThatRestaurant() throws Exception {
        Intent intent = tap(launch(), 1);
        assertEquals(RestaurantInfoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Rua da Aurora, 45", ((Restaurant) intent.getSerializableExtra(Contants.RESTAURANT_INFO)).getAddress());
    }
}
