/*
 * Prints each launcher row's address and city-state line, joined by a vertical bar, using
 * MainActivityTest's launch and list helpers. It asserts nothing, so it passes whenever the app
 * starts.
 */
package brirario.uhull;

import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starts the app in Robolectric and prints its screen: mvn test -Dtest=RunApp (not part of the test run). */
@RunWith(RobolectricTestRunner.class)
public class RunApp {
    @Test
    public void run() throws Exception {
        ListView list = MainActivityTest.list(MainActivityTest.launch());
        // Iterates the built child rows, so only rows that populateItems laid out are printed.
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println(((TextView) list.getChildAt(i).findViewById(R.id.address)).getText() + " | "
                + ((TextView) list.getChildAt(i).findViewById(R.id.city_state)).getText());
        }
    }
}
