/*
 * Plain data holder for one visit entry: attraction, transaction state, scan date, amounts, flags
 * and per-type totals, plus an optional nested ClsScanLogTransferDetails. Every accessor reads or
 * writes its own field directly, and no method derives one field from another.
 */
package com.app.magicmoneyguest.model;

public class ClsVisitHistory {

    /**
     * id is an int while the other identifiers are strings; an unset id reads as 0.
     */
    int id;
    String AttractionID;
    String TransactionStateID;
    /**
     * The scan date is held twice, as text here and as dateMillis below, and nothing in this class
     * keeps the two in step, so whoever sets one has to set the other.
     */
    String DateOfScan;
    String attractionName;
    /**
     * The original and the current amount are stored independently; no method computes their
     * difference or checks that one bounds the other.
     */
    double OriginalTransactionAmount;
    double TransactionAmount;
    /**
     * Flags default to false, and their accessors drop the Is prefix, so IsPOP is read with
     * isPOP() and written with setPOP(boolean).
     */
    boolean IsExhaust;
    boolean IsPOP;
    boolean IsTip;
    boolean IsGate;
    long dateMillis;

    /**
     * Totals are plain ints that default to 0, so an unset total can't be told apart from a real
     * zero.
     */
    int POPTotalCount;
    int FastPassTotalCount;
    int GateTotalCount;

    /**
     * Stays null until setClsScanLogTransferDetails is called, so readers check for null.
     */
    ClsScanLogTransferDetails clsScanLogTransferDetails;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAttractionID() {
        return AttractionID;
    }

    public void setAttractionID(String attractionID) {
        AttractionID = attractionID;
    }

    public String getTransactionStateID() {
        return TransactionStateID;
    }

    public void setTransactionStateID(String transactionStateID) {
        TransactionStateID = transactionStateID;
    }

    public String getDateOfScan() {
        return DateOfScan;
    }

    public void setDateOfScan(String dateOfScan) {
        DateOfScan = dateOfScan;
    }

    public String getAttractionName() {
        return attractionName;
    }

    public void setAttractionName(String attractionName) {
        this.attractionName = attractionName;
    }

    public double getOriginalTransactionAmount() {
        return OriginalTransactionAmount;
    }

    public void setOriginalTransactionAmount(double originalTransactionAmount) {
        OriginalTransactionAmount = originalTransactionAmount;
    }

    public double getTransactionAmount() {
        return TransactionAmount;
    }

    public void setTransactionAmount(double transactionAmount) {
        TransactionAmount = transactionAmount;
    }

    public boolean isExhaust() {
        return IsExhaust;
    }

    public void setExhaust(boolean exhaust) {
        IsExhaust = exhaust;
    }

    public boolean isPOP() {
        return IsPOP;
    }

    public void setPOP(boolean POP) {
        IsPOP = POP;
    }

    public long getDateMillis() {
        return dateMillis;
    }

    public void setDateMillis(long dateMillis) {
        this.dateMillis = dateMillis;
    }

    public boolean isGate() {
        return IsGate;
    }

    public void setGate(boolean gate) {
        IsGate = gate;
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

    public int getGateTotalCount() {
        return GateTotalCount;
    }

    public void setGateTotalCount(int gateTotalCount) {
        GateTotalCount = gateTotalCount;
    }

    public ClsScanLogTransferDetails getClsScanLogTransferDetails() {
        return clsScanLogTransferDetails;
    }

    public void setClsScanLogTransferDetails(ClsScanLogTransferDetails clsScanLogTransferDetails) {
        this.clsScanLogTransferDetails = clsScanLogTransferDetails;
    }

    public boolean isTip() {
        return IsTip;
    }

    public void setTip(boolean tip) {
        IsTip = tip;
    }
}
