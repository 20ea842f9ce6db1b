/*
 * ArrayAdapter that shows each Restaurant as a row with the address, then "neighborhood - city,
 * state".
 */
package brirario.uhull.ui.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import brirario.uhull.R;
import brirario.uhull.models.Restaurant;

public class RestaurantsListAdapter extends ArrayAdapter<Restaurant>{
    /**
     * The same list given to the superclass; getView indexes into it directly by position.
     */
    public ArrayList<Restaurant> store;
    Context context;
    public RestaurantsListAdapter(Context context, ArrayList<Restaurant> store) {
        super(context, R.layout.listview_restaurants, store);
        this.context = context;
        this.store = store;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on every call, with convertView unused; attachToRoot is false so
        // the ListView adds the row itself.
        View rowView = inflater.inflate(R.layout.listview_restaurants, parent, false);

        TextView tvAddress = rowView.findViewById(R.id.address);
        TextView tvCityState = rowView.findViewById(R.id.city_state);

        tvAddress.setText(store.get(position).getAddress());
        // Neighborhood "A", city "B" and state "C" display as "A - B, C".
        tvCityState.setText(store.get(position).getNeighborhood() + " - " + store.get(position).getCity()  + ", " + store.get(position).getState());

        return rowView;
    }
}
