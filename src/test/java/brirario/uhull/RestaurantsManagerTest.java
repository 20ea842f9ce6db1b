/*
 * Tests RestaurantsManager's JSON parsing. The first test reads the real resource through the
 * application context. The others use a subclass that returns this test's text field in place of
 * the resource, so any JSON can be fed in and a null context is enough. The tests pin down the
 * order of entries, a partial result when an entry is malformed, and reuse of the earlier list
 * when parsing fails.
 */
package brirario.uhull;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import brirario.uhull.managers.RestaurantsManager;
import brirario.uhull.models.Restaurant;

@RunWith(RobolectricTestRunner.class)
public class RestaurantsManagerTest {
    /**
     * Template for one complete entry, with %s as the address so that each entry can be told
     * apart, e.g. "Rua 1".
     */
    static final String ENTRY = "{\"name\":\"A\",\"address\":\"Rua %s\",\"city\":\"c\",\"state\":\"s\","
        + "\"neighborhood\":\"n\",\"phonenumber\":\"1\",\"urldelivery\":\"d\",\"urlmenu\":\"m\"}";
    String text;
    // Parses this test's text in place of the raw resource
    RestaurantsManager manager = new RestaurantsManager() {
        public String loadJsonFromAsset(Context context) {
            return text;
        }
    };

    @Test
    public void readsEveryRestaurantOfTheRawResourceInOrder() {
        ArrayList<Restaurant> stores = new RestaurantsManager().getStores(RuntimeEnvironment.getApplication());
        assertEquals(2, stores.size());
        Restaurant first = stores.get(0);
        assertEquals("Av. Conselheiro Aguiar, 1200", first.getAddress());
        assertEquals("Boa Viagem - Recife, PE", first.getNeighborhood() + " - " + first.getCity() + ", " + first.getState());
        assertEquals("8133250000", first.getPhoneNumber());
        assertEquals("https://example.com/boaviagem/delivery", first.getUrlDelivery());
        assertEquals("https://example.com/boaviagem/cardapio", first.getUrlMenu());
        assertEquals("Rua da Aurora, 45", stores.get(1).getAddress());
    }

    @Test
    public void missingKeyEndsTheLoopKeepingEntriesReadBefore() {
        // Three entries, with the middle one having only a name. The expected single result shows
        // parsing stops at that entry, so the valid third entry is dropped.
        text = "{\"restaurants\":[" + String.format(ENTRY, "1") + ",{\"name\":\"B\"}," + String.format(ENTRY, "3") + "]}";
        ArrayList<Restaurant> stores = manager.generateRestaurant(null);
        assertEquals(1, stores.size());
        assertEquals("Rua 1", stores.get(0).getAddress());
    }

    @Test
    public void unparsableTextKeepsThePreviousList() {
        text = "{\"restaurants\":[" + String.format(ENTRY, "1") + "]}";
        ArrayList<Restaurant> before = manager.getStores(null);
        text = "{\"restaurants\":[";
        // assertSame shows getStores returns the same list object after the truncated text fails
        // to parse, rather than a new or empty list.
        assertSame(before, manager.getStores(null));
        assertEquals(1, before.size());
    }
}
