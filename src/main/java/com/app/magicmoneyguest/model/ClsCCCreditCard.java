/*
 * Groups a stored card record: its identifiers, billing contact and address, expiry, default flag,
 * and the response code, status, text and processor that came with it. Every field is a String or
 * boolean read and written through one getter and one setter, with no checks or conversions.
 * Strings stay null and booleans false until set. Identifiers such as ID, AccountID, ProfileID and
 * UserID are kept as Strings here, unlike the int IDs in ClsCreditCard.
 */
package com.app.magicmoneyguest.model;

public class ClsCCCreditCard {
    /**
     * Fields have no access modifier, so any class in this package can read or assign them
     * directly and bypass the setters.
     */
    String ID;
    String Account;
    String AccountID;
    String AccountType;
    String Address;
    /**
     * The spelling Auoptout carries through to getAuoptout and setAuoptout, so any code that
     * matches on the property name must use this spelling.
     */
    boolean Auoptout;
    String City;
    String Country;
    String DateCreated;
    String DateModified;
    String DeviceType;
    String Email;
    /**
     * Expiry is a single String, whereas ClsCreditCard splits expiry into month and year. Nothing
     * here parses or checks its format.
     */
    String Expiry;
    /**
     * Exposed through a get-prefixed getter, getIsDefault, rather than an is-prefixed one like the
     * flags in other model classes.
     */
    boolean IsDefault;
    String Name;
    String Phone;
    String Postal;
    String ProfileID;
    String Region;
    /**
     * The four Response fields are set independently, and no method here ties ResponseStatus to
     * ResponseCode or ResponseText.
     */
    String ResponseCode;
    String ResponseProcessor;
    String ResponseStatus;
    String ResponseText;
    String UserID;

    public String getAccount() {
        return Account;
    }

    public void setAccount(String account) {
        Account = account;
    }

    public String getAccountID() {
        return AccountID;
    }

    public void setAccountID(String accountID) {
        AccountID = accountID;
    }

    public String getAccountType() {
        return AccountType;
    }

    public void setAccountType(String accountType) {
        AccountType = accountType;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    /**
     * Returns the primitive, so a flag that was never set reads as false.
     */
    public boolean getAuoptout() {
        return Auoptout;
    }

    public void setAuoptout(boolean auoptout) {
        Auoptout = auoptout;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getCountry() {
        return Country;
    }

    public void setCountry(String country) {
        Country = country;
    }

    public String getDateCreated() {
        return DateCreated;
    }

    public void setDateCreated(String dateCreated) {
        DateCreated = dateCreated;
    }

    public String getDateModified() {
        return DateModified;
    }

    public void setDateModified(String dateModified) {
        DateModified = dateModified;
    }

    public String getDeviceType() {
        return DeviceType;
    }

    public void setDeviceType(String deviceType) {
        DeviceType = deviceType;
    }

    public String getExpiry() {
        return Expiry;
    }

    public void setExpiry(String expiry) {
        Expiry = expiry;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public boolean getIsDefault() {
        return IsDefault;
    }

    public void setIsDefault(boolean isDefault) {
        IsDefault = isDefault;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getPostal() {
        return Postal;
    }

    public void setPostal(String postal) {
        Postal = postal;
    }

    public String getProfileID() {
        return ProfileID;
    }

    public void setProfileID(String profileID) {
        ProfileID = profileID;
    }

    public String getRegion() {
        return Region;
    }

    public void setRegion(String region) {
        Region = region;
    }

    public String getResponseCode() {
        return ResponseCode;
    }

    public void setResponseCode(String responseCode) {
        ResponseCode = responseCode;
    }

    public String getResponseProcessor() {
        return ResponseProcessor;
    }

    public void setResponseProcessor(String responseProcessor) {
        ResponseProcessor = responseProcessor;
    }

    public String getResponseStatus() {
        return ResponseStatus;
    }

    public void setResponseStatus(String responseStatus) {
        ResponseStatus = responseStatus;
    }

    public String getResponseText() {
        return ResponseText;
    }

    public void setResponseText(String responseText) {
        ResponseText = responseText;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

}
