/*
 * Builds the restaurant list from the bundled raw JSON resource. getStores delegates to
 * generateRestaurant, which gets the resource text from loadJsonFromAsset, reads the top-level
 * "restaurants" array and maps each object onto a Restaurant. The result is also kept in the
 * restaurants field, and the inputStream and writer fields are replaced on every load.
 */
package brirario.uhull.managers;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import brirario.uhull.R;
import brirario.uhull.models.Restaurant;

public class RestaurantsManager {
    private ArrayList<Restaurant> restaurants;
    InputStream inputStream;
    Writer writer;
    public RestaurantsManager(){
        restaurants = new ArrayList<>();
    }

    public ArrayList<Restaurant> getStores(Context context){
        return generateRestaurant(context);
    }

    public ArrayList<Restaurant> generateRestaurant(Context context){
        try {
            // A parse failure here or on the next line jumps to the catch, leaving restaurants
            // with its previous contents (the constructor's empty list on a first call).
            JSONObject pureJsonObject = new JSONObject(loadJsonFromAsset(context));
            JSONArray jsonArray = pureJsonObject.getJSONArray("restaurants");
            // A new list on each call keeps repeated loads from appending duplicates.
            restaurants = new ArrayList<>();

            for(int i = 0; i < jsonArray.length(); i++) {
                JSONObject filteredJsonObj = jsonArray.getJSONObject(i);
                Restaurant restaurant = new Restaurant();
                // getString throws JSONException for a missing key, and the catch then returns
                // only the entries already added; e.g. if the third object lacks "city", the first
                // two are returned.
                restaurant.setName(filteredJsonObj.getString("name"));
                restaurant.setAddress(filteredJsonObj.getString("address"));
                restaurant.setCity(filteredJsonObj.getString("city"));
                restaurant.setState(filteredJsonObj.getString("state"));
                restaurant.setNeighborhood(filteredJsonObj.getString("neighborhood"));
                restaurant.setPhoneNumber(filteredJsonObj.getString("phonenumber"));
                restaurant.setUrlDelivery(filteredJsonObj.getString("urldelivery"));
                restaurant.setUrlMenu(filteredJsonObj.getString("urlmenu"));
                restaurants.add(restaurant);
            }
        } catch (JSONException e) {e.printStackTrace();}
        return restaurants;
    }

    /**
     * Reads the whole raw resource as UTF-8 into a StringWriter, 1024 chars at a time; the stream
     * is closed in finally even after a read error.
     */
    public String loadJsonFromAsset(Context context) {
        inputStream = context.getResources().openRawResource(R.raw.restaurants);
        writer = new StringWriter();
        char[] buffer = new char[1024];
        try {
            Reader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
            int n;
            // read returns -1 at end of stream and may fill fewer than 1024 chars, so only the
            // first n are written.
            while ((n = reader.read(buffer)) != -1) {
                writer.write(buffer, 0, n);
            }
        } catch (IOException e) {
            // a read error keeps whatever was read so far
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return writer.toString();
    }
}
