/*
 * Plain data holder for a scan-log transfer record: each field has a getter and a setter that
 * store and return the value unchanged, with no validation. A ClsVisitHistory can carry one of
 * these.
 */
package com.app.magicmoneyguest.model;

public class ClsScanLogTransferDetails {

    /**
     * AddOnType is a bare int code with no constants for its values defined here, and it reads as
     * 0 when unset.
     */
    int AddOnType;
    String AttractionID;
    String AttractionName;
    String BandScanLogID;
    /**
     * Credit is a double, so sums can show binary rounding; for example, 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    double Credit;
    /**
     * Dates are kept as text and never parsed here, so their format is whatever the setter was
     * given.
     */
    String DateCreated;
    String DateModified;
    String ID;
    /**
     * Both counts are strings, so callers parse them before doing arithmetic, and an unset count
     * is null rather than 0.
     */
    String RemainingCount;
    String TransferredCount;

    public int getAddOnType() {
        return AddOnType;
    }

    public void setAddOnType(int addOnType) {
        AddOnType = addOnType;
    }

    public String getAttractionID() {
        return AttractionID;
    }

    public void setAttractionID(String attractionID) {
        AttractionID = attractionID;
    }

    public String getAttractionName() {
        return AttractionName;
    }

    public void setAttractionName(String attractionName) {
        AttractionName = attractionName;
    }

    public String getBandScanLogID() {
        return BandScanLogID;
    }

    public void setBandScanLogID(String bandScanLogID) {
        BandScanLogID = bandScanLogID;
    }

    public double getCredit() {
        return Credit;
    }

    public void setCredit(double credit) {
        Credit = credit;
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

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getRemainingCount() {
        return RemainingCount;
    }

    public void setRemainingCount(String remainingCount) {
        RemainingCount = remainingCount;
    }

    public String getTransferredCount() {
        return TransferredCount;
    }

    public void setTransferredCount(String transferredCount) {
        TransferredCount = transferredCount;
    }
}
