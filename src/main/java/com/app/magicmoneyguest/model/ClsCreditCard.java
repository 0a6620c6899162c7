/*
 * Holds a saved card: BT-prefixed tokens and customer ID, billing address, cardholder and customer
 * names, card type, expiry month and year, last four digits, creation and change dates, plus
 * default and second-card flags. Each value passes unchanged through its getter and setter.
 * Implementing Serializable lets the object go through Java serialization, which works while every
 * field stays a String or a primitive.
 */
package com.app.magicmoneyguest.model;

import java.io.Serializable;

public class ClsCreditCard implements Serializable {
    /**
     * One declaration covers sixteen package-private Strings, each null until set. Same-package
     * classes can read or write them without the accessors.
     */
    String BTClientToken, BTCustomerID, BTPaymentMethodToken, BillingAddress1,BillingAddress2,
            BillingCity, BillingCountry,BillingState, CardHolderName, CreditCardType, CustomerName, DateCreated,
            DateModified, ExpiryMonth, ExpiryYear, Last4;
    /**
     * Held as an int, not as text like the other billing fields. It therefore starts at 0, and
     * callers must convert any string input to a number before setting it.
     */
    int BillingPostalCode;
    boolean IsDefault;
    /**
     * ID and UserID are ints here, while ClsCCCreditCard keeps its IDs as Strings, so values moved
     * between the two classes need conversion.
     */
    int ID, UserID;
    /**
     * The field and its getter share the name isSecond. Java keeps fields and methods in separate
     * namespaces, so both compile.
     */
    boolean isSecond;

    public String getBTClientToken() {
        return BTClientToken;
    }

    public void setBTClientToken(String BTClientToken) {
        this.BTClientToken = BTClientToken;
    }

    public String getBTCustomerID() {
        return BTCustomerID;
    }

    public void setBTCustomerID(String BTCustomerID) {
        this.BTCustomerID = BTCustomerID;
    }

    public String getBTPaymentMethodToken() {
        return BTPaymentMethodToken;
    }

    public void setBTPaymentMethodToken(String BTPaymentMethodToken) {
        this.BTPaymentMethodToken = BTPaymentMethodToken;
    }

    public String getBillingAddress1() {
        return BillingAddress1;
    }

    public void setBillingAddress1(String billingAddress1) {
        BillingAddress1 = billingAddress1;
    }

    public String getBillingAddress2() {
        return BillingAddress2;
    }

    public void setBillingAddress2(String billingAddress2) {
        BillingAddress2 = billingAddress2;
    }

    public String getBillingCity() {
        return BillingCity;
    }

    public void setBillingCity(String billingCity) {
        BillingCity = billingCity;
    }

    public String getBillingCountry() {
        return BillingCountry;
    }

    public void setBillingCountry(String billingCountry) {
        BillingCountry = billingCountry;
    }

    public String getBillingState() {
        return BillingState;
    }

    public void setBillingState(String billingState) {
        BillingState = billingState;
    }

    public String getCardHolderName() {
        return CardHolderName;
    }

    public void setCardHolderName(String cardHolderName) {
        CardHolderName = cardHolderName;
    }

    public String getCreditCardType() {
        return CreditCardType;
    }

    public void setCreditCardType(String creditCardType) {
        CreditCardType = creditCardType;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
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

    public String getExpiryMonth() {
        return ExpiryMonth;
    }

    public void setExpiryMonth(String expiryMonth) {
        ExpiryMonth = expiryMonth;
    }

    public String getExpiryYear() {
        return ExpiryYear;
    }

    public void setExpiryYear(String expiryYear) {
        ExpiryYear = expiryYear;
    }

    public String getLast4() {
        return Last4;
    }

    public void setLast4(String last4) {
        Last4 = last4;
    }

    public int getBillingPostalCode() {
        return BillingPostalCode;
    }

    public void setBillingPostalCode(int billingPostalCode) {
        BillingPostalCode = billingPostalCode;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getUserID() {
        return UserID;
    }

    public void setUserID(int userID) {
        UserID = userID;
    }

    /**
     * The accessor names drop the field's Is prefix: isDefault and setDefault read and write
     * IsDefault.
     */
    public boolean isDefault() {
        return IsDefault;
    }

    public void setDefault(boolean aDefault) {
        IsDefault = aDefault;
    }

    public boolean isSecond() {
        return isSecond;
    }

    public void setSecond(boolean second) {
        isSecond = second;
    }
}
