/*
 * Holds one add-on entry for a band: its type text and numeric type ID, an attraction name, and a
 * total and a remaining count. Each value goes in and out through plain getters and setters with
 * no logic between them.
 */
package com.app.magicmoneyguest.model;

public class ClsAddonsBandInfo {

    private String AddOnType;
    private String attractionName;
    /**
     * TotalCount, RemainingCount and AddOnTypeID have no access modifier, so same-package classes
     * can assign them without the setters. Nothing here keeps RemainingCount within 0..TotalCount.
     */
    int TotalCount;
    int RemainingCount;

    int AddOnTypeID;

    public String getAddOnType() {
        return AddOnType;
    }

    public void setAddOnType(String addOnType) {
        AddOnType = addOnType;
    }

    public String getAttractionName() {
        return attractionName;
    }

    public void setAttractionName(String attractionName) {
        this.attractionName = attractionName;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }

    public int getRemainingCount() {
        return RemainingCount;
    }

    public void setRemainingCount(int remainingCount) {
        RemainingCount = remainingCount;
    }

    public int getAddOnTypeID() {
        return AddOnTypeID;
    }

    public void setAddOnTypeID(int addOnTypeID) {
        AddOnTypeID = addOnTypeID;
    }
}
