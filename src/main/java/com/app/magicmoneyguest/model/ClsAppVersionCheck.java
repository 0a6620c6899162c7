/*
 * Carries the answers of an app version check as Strings that start as the empty string rather
 * than null, so a reader can call string methods on a field that was never set. status and
 * statusMessage have getters but no setters.
 */
package com.app.magicmoneyguest.model;

public class ClsAppVersionCheck {
    private  String isNewVersionAvailable = "";
    /**
     * Final with an empty-string initializer, so neither of these two fields can change after
     * construction.
     */
    private final String status = "";
    private final String statusMessage = "";
    private String message = "";
    private String mustRequiredUpdate = "";
    private String shouldRequiredUpdate = "";
    private String title = "";
    private String updateLink = "";

    public String getIsNewVersionAvailable() {
        return isNewVersionAvailable;
    }

    public void setIsNewVersionAvailable(String isNewVersionAvailable) {
        this.isNewVersionAvailable = isNewVersionAvailable;
    }

    /**
     * Returns the literal empty string, not the field, so the result is the same on every call.
     */
    public String getStatus() {
        return "";
    }

    public String getStatusMessage() {
        return "";
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMustRequiredUpdate() {
        return mustRequiredUpdate;
    }

    public void setMustRequiredUpdate(String mustRequiredUpdate) {
        this.mustRequiredUpdate = mustRequiredUpdate;
    }

    public String getShouldRequiredUpdate() {
        return shouldRequiredUpdate;
    }

    public void setShouldRequiredUpdate(String shouldRequiredUpdate) {
        this.shouldRequiredUpdate = shouldRequiredUpdate;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUpdateLink() {
        return updateLink;
    }

    public void setUpdateLink(String updateLink) {
        this.updateLink = updateLink;
    }


}
