/*
 * A plain holder for a gift card's image URL, name and vendor code, each a String set and read
 * through its getter and setter.
 */
package com.app.magicmoneyguest.model;

public class ClsGiftCard {
    private String ImageUrl;
    private String Name;
    private String VendorCode;

    /**
     * An explicit empty constructor; all three fields stay null until their setters are called.
     */
    public ClsGiftCard() {
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getVendorCode() {
        return VendorCode;
    }

    public void setVendorCode(String vendorCode) {
        VendorCode = vendorCode;
    }
}
