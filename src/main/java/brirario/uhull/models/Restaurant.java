/*
 * Holds one restaurant's details as plain strings behind getters and setters. The tests show these
 * fields filled from JSON entries whose keys are lower-case, such as phonenumber, urldelivery and
 * urlmenu. Implementing Serializable is what lets MainActivity pass a whole Restaurant to the info
 * screen inside an intent.
 */
package brirario.uhull.models;

import java.io.Serializable;

public class Restaurant implements Serializable {
    private String name;
    private String address;
    private String city;
    private String state;
    private String neighborhood;
    private String phoneNumber;
    /**
     * urlDelivery and urlMenu are the two addresses the info screen's buttons hand to
     * WebviewActivity; in the test data they end in delivery and cardapio.
     */
    private String urlDelivery;
    private String urlMenu;

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getNeighborhood() {
        return neighborhood;
    }

    public void setNeighborhood(String neighborhood) {
        this.neighborhood = neighborhood;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getUrlDelivery() {
        return urlDelivery;
    }

    public void setUrlDelivery(String urlDelivery) {
        this.urlDelivery = urlDelivery;
    }

    public String getUrlMenu() {
        return urlMenu;
    }

    public void setUrlMenu(String urlMenu) {
        this.urlMenu = urlMenu;
    }
}
