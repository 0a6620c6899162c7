/*
 * Aggregates what is known about one wristband. This includes IDs for the band, fair and guest
 * user, the owner name, fair name and photo, the RFID, balance, charged and reload amounts, and
 * POP and fast pass flags, dates and counts. It also holds auto-reload, lost and pay-by-phone
 * flags, a card count, and a list of ClsAddonsBandInfo entries. Every field is private and passes
 * unchanged through its getter and setter; nothing here derives one value from another. Unlike
 * ClsCoupons, the class does not implement Serializable, so it can't go through Java serialization
 * as it stands.
 */
package com.app.magicmoneyguest.model;

import java.util.ArrayList;

public class ClsMyWristbands {

    private int ID;
    private int FairMasterID;
    private int GuestUserID;
    private String Name;
    private String FairName;
    private String PhotoURL;
    /**
     * POPDate and FastPassDate are Strings, so any parsing or comparison of them happens outside
     * this class.
     */
    private String POPDate;
    private String FastPassDate;
    /**
     * Balance and the other amount fields are doubles that start at 0.0. Nothing here rounds them
     * or ties Balance to ChargedAmount or to the reload values.
     */
    private double Balance;
    private boolean IsFastPassEnabled;
    private boolean IsPOPEnabled;
    private String BandRFID;
    /**
     * The NoDate counts and the TotalCount fields for POP and fast pass are set separately, and no
     * method checks one against the other.
     */
    private int NoDateFastPassCount;
    private int NoDatePOPCount;
    private double ChargedAmount;
    /**
     * A plain count that starts at 0; it is not linked to any list of cards held in this object.
     */
    private int NumberOfCreditCard;
    private boolean IsAutoReload;
    private boolean HasLost;
    private String DateCreated;
    private double ReloadAmount;
    private double ReloadCredit;
    private int POPTotalCount;
    private int FastPassTotalCount;

    /**
     * Null until setClsAddonsBandInfoArrayList is called, so callers must check for null before
     * iterating.
     */
    private ArrayList<ClsAddonsBandInfo> clsAddonsBandInfoArrayList;

    public double getBalance() {
        return Balance;
    }

    public void setBalance(double balance) {
        Balance = balance;
    }

    public String getBandRFID() {
        return BandRFID;
    }

    public void setBandRFID(String bandRFID) {
        BandRFID = bandRFID;
    }

    public String getFairName() {
        return FairName;
    }

    public void setFairName(String fairName) {
        FairName = fairName;
    }

    public String getFastPassDate() {
        return FastPassDate;
    }

    public void setFastPassDate(String fastPassDate) {
        FastPassDate = fastPassDate;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getPOPDate() {
        return POPDate;
    }

    public void setPOPDate(String POPDate) {
        this.POPDate = POPDate;
    }

    public String getPhotoURL() {
        return PhotoURL;
    }

    public void setPhotoURL(String photoURL) {
        PhotoURL = photoURL;
    }

    public double getChargedAmount() {
        return ChargedAmount;
    }

    public void setChargedAmount(double chargedAmount) {
        ChargedAmount = chargedAmount;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getFairMasterID() {
        return FairMasterID;
    }

    public void setFairMasterID(int fairMasterID) {
        FairMasterID = fairMasterID;
    }

    public int getGuestUserID() {
        return GuestUserID;
    }

    public void setGuestUserID(int guestUserID) {
        GuestUserID = guestUserID;
    }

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

    public int getNumberOfCreditCard() {
        return NumberOfCreditCard;
    }

    public void setNumberOfCreditCard(int numberOfCreditCard) {
        NumberOfCreditCard = numberOfCreditCard;
    }

    public boolean isAutoReload() {
        return IsAutoReload;
    }

    public void setAutoReload(boolean autoReload) {
        this.IsAutoReload = autoReload;
    }

    /**
     * The getter for HasLost is named isHasLost, keeping the field's Has prefix after "is".
     */
    public boolean isHasLost() {
        return HasLost;
    }

    public void setHasLost(boolean hasLost) {
        this.HasLost = hasLost;
    }

    public String getDateCreated() {
        return DateCreated;
    }

    public void setDateCreated(String dateCreated) {
        this.DateCreated = dateCreated;
    }

    public double getReloadAmount() {
        return ReloadAmount;
    }

    public void setReloadAmount(double reloadAmount) {
        ReloadAmount = reloadAmount;
    }

    public double getReloadCredit() {
        return ReloadCredit;
    }

    public void setReloadCredit(double reloadCredit) {
        ReloadCredit = reloadCredit;
    }

    public int getNoDateFastPassCount() {
        return NoDateFastPassCount;
    }

    public void setNoDateFastPassCount(int noDateFastPassCount) {
        NoDateFastPassCount = noDateFastPassCount;
    }

    public int getNoDatePOPCount() {
        return NoDatePOPCount;
    }

    public void setNoDatePOPCount(int noDatePOPCount) {
        NoDatePOPCount = noDatePOPCount;
    }


    /**
     * Returns the stored list itself, so adding or removing entries through the result also
     * changes this object's list.
     */
    public ArrayList<ClsAddonsBandInfo> getClsAddonsBandInfoArrayList() {
        return clsAddonsBandInfoArrayList;
    }

    /**
     * Keeps the passed reference rather than a copy, so later changes to the caller's list show
     * through the getter.
     */
    public void setClsAddonsBandInfoArrayList(ArrayList<ClsAddonsBandInfo> clsAddonsBandInfoArrayList) {
        this.clsAddonsBandInfoArrayList = clsAddonsBandInfoArrayList;
    }

    public int getPOPTotalCount() {
        return POPTotalCount;
    }

    public void setPOPTotalCount(int POPTotalCount) {
        this.POPTotalCount = POPTotalCount;
    }

    public int getFastPassTotalCount() {
        return FastPassTotalCount;
    }

    public void setFastPassTotalCount(int fastPassTotalCount) {
        FastPassTotalCount = fastPassTotalCount;
    }

    /**
     * Declared after the other accessors. The explicit false matches the default a boolean field
     * would get anyway.
     */
    private boolean isPayByPhone = false;

    public boolean isPayByPhone() {
        return isPayByPhone;
    }

    public void setPayByPhone(boolean payByPhone) {
        isPayByPhone = payByPhone;
    }
}
