/*
 * Shows the restaurant list when the app starts. It asks RestaurantsManager for the stores and
 * gives them to the adapter behind the ListView. Tapping a row sends the Restaurant at that
 * position to RestaurantInfoActivity as an intent extra.
 */
package brirario.uhull.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import brirario.uhull.Contants;
import brirario.uhull.R;
import brirario.uhull.managers.RestaurantsManager;
import brirario.uhull.ui.Adapters.RestaurantsListAdapter;

public class MainActivity extends AppCompatActivity{
    ListView lvRestaurants;
    RestaurantsListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The list from getStores is handed straight to the adapter, so the rows appear in the
        // order the manager returns them.
        adapter = new RestaurantsListAdapter(this, new RestaurantsManager().getStores(this));
        lvRestaurants = findViewById(R.id.restaurants);
        lvRestaurants.setAdapter(adapter);
        // Opens the chosen restaurant's screen
        lvRestaurants.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(MainActivity.this, RestaurantInfoActivity.class);
                // The clicked position indexes the adapter's store list, and Restaurant being
                // Serializable is what lets the whole object travel as this extra.
                i.putExtra(Contants.RESTAURANT_INFO, adapter.store.get(position));
                startActivity(i);
            }
        });
    }
}
