/*
 * A priced item of a fair's price list, as Utility.parseReloadCreditObject fills it from one reply
 * object. The item starts unselected, and the screens flip isSelected as the user picks items.
 */
package com.app.magicmoneyguest.model;

/**
 * A reload plan (credits for a price) or an add-on of a fair's price list, and whether the user
 * has picked it.
 */
public class ClsReloadCredit {

    private int ID;
    private String ItemName;
    private double Credit;
    private double Price;
    private boolean IsPOPEnabled;
    private boolean IsFastPassEnabled;
    /**
     * This is the only field with a state beyond the parsed reply. A freshly parsed list has
     * nothing picked because the parser sets this to false.
     */
    private boolean isSelected;

    public int getId() {
        return ID;
    }

    public void setId(int ID) {
        this.ID = ID;
    }

    public String getItemName() {
        return ItemName;
    }

    public void setItemName(String itemName) {
        ItemName = itemName;
    }

    public double getCredit() {
        return Credit;
    }

    public void setCredit(double credit) {
        Credit = credit;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public void setPOPEnabled(boolean POPEnabled) {
        IsPOPEnabled = POPEnabled;
    }

    public void setFastPassEnabled(boolean fastPassEnabled) {
        IsFastPassEnabled = fastPassEnabled;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
