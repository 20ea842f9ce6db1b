/*
 * Shows one restaurant, received as a Serializable extra under RESTAURANT_INFO, with its address
 * and city/state. It also has buttons that open the delivery or menu page in WebviewActivity or
 * dial the restaurant's phone. onCreate wires every view, then asks for the CALL_PHONE permission.
 * The call button checks that permission again on each tap. onRequestPermissionsResult only warns
 * with a toast when the permission is refused.
 */
package brirario.uhull.Activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import brirario.uhull.Contants;
import brirario.uhull.R;
import brirario.uhull.models.Restaurant;

public class RestaurantInfoActivity extends AppCompatActivity{
    /**
     * Set once in onCreate before any listener is attached; every click listener reads it.
     */
    Restaurant restaurant;
    /**
     * Request code sent with requestPermissions and matched in onRequestPermissionsResult, so both
     * places must use this same value.
     */
    final int PHONE_CALL_PERMISSION = 0;

    Button btAskDelivery;
    Button btMenu;
    Button btCall;
    ImageButton btBack;
    Toolbar toolbar;
    TextView tvAddress;
    TextView tvCityState;
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_restaurant_info);
        // The cast requires the sending activity to have put a Restaurant under this key.
        restaurant = (Restaurant) getIntent().getExtras().getSerializable(Contants.RESTAURANT_INFO);

        btBack = findViewById(R.id.btback);
        btBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Delegates to normal back handling, so the header button acts like the system
                // back key.
                RestaurantInfoActivity.this.onBackPressed();
            }
        });


        tvTitle = findViewById(R.id.tvtitle);
        tvTitle.setText("Lojas");

        /// Iniciates the toolbar
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Blank action bar title so the activity label isn't drawn; tvTitle carries the visible
        // heading.
        getSupportActionBar().setTitle("");

        tvAddress = findViewById(R.id.tvAddress);
        tvAddress.setText(restaurant.getAddress());

        tvCityState = findViewById(R.id.tvCityState);
        // For city "X" and state "Y" this shows "X, Y".
        tvCityState.setText(restaurant.getCity() + ", " + restaurant.getState());

        // Opens the delivery page
        btAskDelivery = findViewById(R.id.askDeliveryOnline);
        btAskDelivery.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent i = new Intent(RestaurantInfoActivity.this, WebviewActivity.class);
                // The delivery URL travels under the DELIVERY_URL key, while the menu button uses
                // MENU_URL for the same target activity.
                i.putExtra(Contants.DELIVERY_URL,  restaurant.getUrlDelivery());
                startActivity(i);
            }
        });


        // Opens the menu page
        btMenu = findViewById(R.id.menu);
        btMenu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent i = new Intent(RestaurantInfoActivity.this, WebviewActivity.class);
                i.putExtra(Contants.MENU_URL,  restaurant.getUrlMenu());
                startActivity(i);
            }
        });


        btCall = findViewById(R.id.call);
        // Label is "Ligar " followed by the phone number exactly as stored.
        btCall.setText("Ligar " + restaurant.getPhoneNumber());
        btCall.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                // The number goes into the tel: URI unformatted.
                callIntent.setData(Uri.parse("tel:" + restaurant.getPhoneNumber()));
                int permissionCheck = ContextCompat.checkSelfPermission(RestaurantInfoActivity.this, Manifest.permission.CALL_PHONE);
                // ACTION_CALL requires CALL_PHONE, so the permission is read at tap time rather
                // than trusted from onCreate; when it isn't granted the tap has no effect.
                if (permissionCheck == PackageManager.PERMISSION_GRANTED) startActivity(callIntent);
            }
        });
        // Asking when the screen opens lets the grant usually be settled before the call button is
        // used.
        checkPhoneCallPermission();
    }

    /**
     * When CALL_PHONE is missing, either shows a toast (the system reports a rationale should be
     * shown, i.e. the user declined before) or opens the system request dialog, whose answer
     * arrives in onRequestPermissionsResult; CALL_PHONE comes from the imported android.Manifest,
     * not the app's own Manifest class.
     */
    private void checkPhoneCallPermission(){
        int permissionCheck = ContextCompat.checkSelfPermission(RestaurantInfoActivity.this,
            Manifest.permission.CALL_PHONE);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) { // Asks for permission
            if (ActivityCompat.shouldShowRequestPermissionRationale(RestaurantInfoActivity.this, Manifest.permission.CALL_PHONE)) {
                // permission is already denied
                Toast.makeText(RestaurantInfoActivity.this, "Bloquear o telefone vai impedir de fazer seu pedido direto pelo app.", Toast.LENGTH_LONG).show();
            } else ActivityCompat.requestPermissions(RestaurantInfoActivity.this, new String[] {Manifest.permission.CALL_PHONE}, PHONE_CALL_PERMISSION);
        }
    }

    /**
     * Only PHONE_CALL_PERMISSION is handled; a grant needs no action because the call button
     * checks the permission itself, and an empty grantResults from a cancelled request counts as a
     * denial and shows the toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PHONE_CALL_PERMISSION: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                } else {
                    // permission denied, warns the user that calling from the app won't work
                    Toast.makeText(RestaurantInfoActivity.this, "Bloquear esta permissão vai impedir de fazer seu pedido direto pelo app.", Toast.LENGTH_LONG).show();
                }
                return;
            }
        }
    }
}
