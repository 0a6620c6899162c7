/*
 * Describes one e-ticket: customer ID, barcode and presold barcode ID, the plan name and ID, the
 * event's name, dates and image, the fair's name and image, a selection flag, and liability
 * release text with its enable flag. All values are private and pass unchanged through getters and
 * setters. Every date is kept as a String, so any parsing or comparison happens outside this
 * class.
 */
package com.app.magicmoneyguest.model;

public class ClsETicketDetails {

    /**
     * ETicketCustomerID, PlanID and PresoldBarcodeID are Strings, unlike the int IDs in
     * ClsEventDetails.
     */
    private String ETicketCustomerID;
    private String Barcode;
    private String PresoldBarcodeID;
    private String PlanName;
    private String PlanID;
    private String EventEndDate;
    private String EventName;
    private String EventStartDate;
    private String EventImageURL;
    private String FairImageURL;
    private String FairName;
    /**
     * EventDate sits beside EventStartDate and EventEndDate. The three are set separately, and
     * nothing here keeps them consistent.
     */
    private String EventDate;
    /**
     * Starts false. The field shares its name with its getter, which Java allows because fields
     * and methods are looked up separately.
     */
    private boolean isSelected;

    /**
     * The same liability text and flag pair also appears in ClsEventDetails, with the same
     * accessor names.
     */
    private String liabilityLegalText;
    /**
     * Defaults to false, so liabilityLegalText can be set while the release stays off until
     * setLiabilityReleaseEnabled(true) is called.
     */
    private boolean isLiabilityReleaseEnabled;

    public String getBarcode() {
        return Barcode;
    }

    public void setBarcode(String barcode) {
        Barcode = barcode;
    }

    public String getETicketCustomerID() {
        return ETicketCustomerID;
    }

    public void setETicketCustomerID(String ETicketCustomerID) {
        this.ETicketCustomerID = ETicketCustomerID;
    }

    public String getEventDate() {
        return EventDate;
    }

    public void setEventDate(String eventDate) {
        EventDate = eventDate;
    }

    public String getEventEndDate() {
        return EventEndDate;
    }

    public void setEventEndDate(String eventEndDate) {
        EventEndDate = eventEndDate;
    }

    public String getEventImageURL() {
        return EventImageURL;
    }

    public void setEventImageURL(String eventImageURL) {
        EventImageURL = eventImageURL;
    }

    public String getEventName() {
        return EventName;
    }

    public void setEventName(String eventName) {
        EventName = eventName;
    }

    public String getEventStartDate() {
        return EventStartDate;
    }

    public void setEventStartDate(String eventStartDate) {
        EventStartDate = eventStartDate;
    }

    public String getFairImageURL() {
        return FairImageURL;
    }

    public void setFairImageURL(String fairImageURL) {
        FairImageURL = fairImageURL;
    }

    public String getFairName() {
        return FairName;
    }

    public void setFairName(String fairName) {
        FairName = fairName;
    }

    public String getPlanID() {
        return PlanID;
    }

    public void setPlanID(String planID) {
        PlanID = planID;
    }

    public String getPlanName() {
        return PlanName;
    }

    public void setPlanName(String planName) {
        PlanName = planName;
    }

    public String getPresoldBarcodeID() {
        return PresoldBarcodeID;
    }

    public void setPresoldBarcodeID(String presoldBarcodeID) {
        PresoldBarcodeID = presoldBarcodeID;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getLiabilityLegalText() {
        return liabilityLegalText;
    }

    public void setLiabilityLegalText(String liabilityLegalText) {
        this.liabilityLegalText = liabilityLegalText;
    }

    public boolean isLiabilityReleaseEnabled() {
        return isLiabilityReleaseEnabled;
    }

    public void setLiabilityReleaseEnabled(boolean liabilityReleaseEnabled) {
        isLiabilityReleaseEnabled = liabilityReleaseEnabled;
    }
}
