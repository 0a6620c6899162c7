/*
 * Describes one coupon: ID, credit value, image URL, description, title, barcode, and flags for
 * used, POP, fast pass and plan. Getters and setters copy values straight through. The class
 * implements Serializable, so instances can be written with Java serialization as long as every
 * field stays serializable; today each field is a primitive or a String.
 */
package com.app.magicmoneyguest.model;

import java.io.Serializable;

public class ClsCoupons implements Serializable {

    /**
     * ID and Credits are package-private ints that read 0 until set.
     */
    int ID, Credits;
    private String ImageURL;
    private String Description;
    private String Title;
    private boolean IsUsed;
    private String Barcode;
    private boolean IsPOPEnabled;
    private boolean IsFastPassEnabled;

    // whether the coupon is a plan or not
    private boolean IsPlan;

    public String getBarcode() {
        return Barcode;
    }

    public void setBarcode(String barcode) {
        Barcode = barcode;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getImageURL() {
        return ImageURL;
    }

    public void setImageURL(String imageURL) {
        ImageURL = imageURL;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    /**
     * The boolean accessors mix two styles: isFastPassEnabled and isPOPEnabled here, getIsPlan and
     * getIsUsed further down.
     */
    public boolean isFastPassEnabled() {
        return IsFastPassEnabled;
    }

    public void setFastPassEnabled(boolean fastPassEnabled) {
        IsFastPassEnabled = fastPassEnabled;
    }

    public boolean isPOPEnabled() {
        return IsPOPEnabled;
    }

    public void setPOPEnabled(boolean POPEnabled) {
        IsPOPEnabled = POPEnabled;
    }

    public int getCredits() {
        return Credits;
    }

    public void setCredits(int credits) {
        Credits = credits;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public boolean getIsPlan() {
        return IsPlan;
    }

    public void setIsPlan(boolean isPlan) {
        IsPlan = isPlan;
    }

    public boolean getIsUsed() {
        return IsUsed;
    }

    public void setIsUsed(boolean isUsed) {
        IsUsed = isUsed;
    }
}
