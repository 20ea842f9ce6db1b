/*
 * String keys for extras passed between activities, plus a store id; the private constructor
 * blocks instances.
 */
package brirario.uhull;

public final class Contants {
    //FOR TRANSMITTING INFO BETWEEN ACTIVITIES
    public static final String DELIVERY_URL = "DELIVERY_URL";
    public static final String MENU_URL = "MENU_URL";
    public static final String RESTAURANT_INFO = "RESTAURANT_INFO";
    public static final int ID_LOJA_BRIOCHE = 0;

    private Contants() {}
}
