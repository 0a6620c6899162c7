/*
 * Describes an event: its numeric ID and fair master ID, distance, address, city and state, name,
 * notes and instructions, duration, cover and event image URLs, fair name, and liability release
 * text with an enable flag. Each value is private and moves unchanged through its getter and
 * setter, with no validation.
 */
package com.app.magicmoneyguest.model;

public class ClsEventDetails {

    /**
     * ID and FairMasterID are ints that read 0 until set.
     */
    private int ID;
    private int FairMasterID;
    /**
     * Distance is stored exactly as given; nothing here computes it or fixes its unit.
     */
    private double Distance;
    private String Address;
    private String Name;
    private String NotesAndInstructions;
    /**
     * EventDuration is free text, not a number, so it can't be added or compared without parsing
     * it elsewhere.
     */
    private String EventDuration;
    private String EventCoverImageURL;
    private String EventImageURL;
    private String City;
    private String State;
    /**
     * fairName is lower-camel, unlike the other fields, but its accessors getFairName and
     * setFairName follow the usual pattern.
     */
    private String fairName;

    private String liabilityLegalText;
    /**
     * Defaults to false. The text and the flag are separate fields, so setting one leaves the
     * other unchanged.
     */
    private boolean isLiabilityReleaseEnabled;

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

    public double getDistance() {
        return Distance;
    }

    public void setDistance(double distance) {
        Distance = distance;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getNotesAndInstructions() {
        return NotesAndInstructions;
    }

    public void setNotesAndInstructions(String notesAndInstructions) {
        NotesAndInstructions = notesAndInstructions;
    }

    public String getEventDuration() {
        return EventDuration;
    }

    public void setEventDuration(String eventDuration) {
        EventDuration = eventDuration;
    }

    public String getEventCoverImageURL() {
        return EventCoverImageURL;
    }

    public void setEventCoverImageURL(String eventCoverImageURL) {
        EventCoverImageURL = eventCoverImageURL;
    }

    public String getEventImageURL() {
        return EventImageURL;
    }

    public void setEventImageURL(String eventImageURL) {
        EventImageURL = eventImageURL;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getState() {
        return State;
    }

    public void setState(String state) {
        State = state;
    }

    public String getFairName() {
        return fairName;
    }

    public void setFairName(String fairName) {
        this.fairName = fairName;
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
