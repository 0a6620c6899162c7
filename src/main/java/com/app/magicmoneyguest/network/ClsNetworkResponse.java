/*
 * Carries one call's context and its outcome between the worker thread and the UI thread.
 * Utility's AWS listener shows the flow: doBackGround reads success and result_String, then
 * overwrites success and sets dispMessage from the parsed reply. So onTaskComplete sees the
 * listener's verdict, not just whether the transport worked.
 */
package com.app.magicmoneyguest.network;

/**
 * One request and its response, handed from NetworkTask to its AsyncTaskCompleteListener.
 */
public class ClsNetworkResponse {

    private int requestCode;
    private long pkId;
    private boolean success;
    private boolean networkConneted;
    private String url;
    private String request;
    /**
     * This is the raw reply body. Utility's doBackGround treats null here, or success false, as a
     * failed call and returns the response untouched.
     */
    private String result_String;
    /**
     * Utility fills this with the server's status message, or with the exception text when parsing
     * throws.
     */
    private String dispMessage;
    private String filePath;
    private String filePathKey;
    /**
     * Carries any parsed result from doBackGround to onTaskComplete. Its type is the listener's
     * choice, so the reader must cast it.
     */
    private Object object;

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public void setPkId(long pkId) {
        this.pkId = pkId;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setNetworkConneted(boolean networkConneted) {
        this.networkConneted = networkConneted;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getRequest() {
        return request;
    }

    public void setRequest(String request) {
        this.request = request;
    }

    public String getResult_String() {
        return result_String;
    }

    public void setResult_String(String result_String) {
        this.result_String = result_String;
    }

    public String getDispMessage() {
        return dispMessage;
    }

    public void setDispMessage(String dispMessage) {
        this.dispMessage = dispMessage;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePathKey() {
        return filePathKey;
    }

    public void setFilePathKey(String filePathKey) {
        this.filePathKey = filePathKey;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
