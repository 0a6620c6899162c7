package com.app.magicmoneyguest.model;

/**
 * A band just added from a receipt (AddUserWristBands), kept in AppGuestMM.clsUSerWristbandArrayList
 * for the add-photos screens.
 */
public class ClsAddUSerWristband {

    private int id;
    private String BandRFID;
    private String Name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBandRFID() {
        return BandRFID;
    }

    public void setBandRFID(String bandRFID) {
        BandRFID = bandRFID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }
}
