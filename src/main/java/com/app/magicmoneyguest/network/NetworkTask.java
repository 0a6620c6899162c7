/*
 * Runs one HTTP call on an AsyncTask worker thread and hands the outcome to an
 * AsyncTaskCompleteListener. The caller sets the request body, the mode flags, the file path and
 * pkId, then executes with a URL and a numeric request code. doInBackground passes them to
 * callWithParameter. That method fills a ClsNetworkResponse, checks connectivity and lets
 * NetworkConnectionClient perform the chosen method. The listener's doBackGround then
 * post-processes the response on the worker thread. AsyncTask runs onPostExecute on the main
 * thread, which stamps pkId and calls onTaskComplete.
 */
package com.app.magicmoneyguest.network;

import android.content.Context;
import android.os.AsyncTask;

import com.app.magicmoneyguest.R;
import com.app.magicmoneyguest.utilities.Utility;

public class NetworkTask extends AsyncTask<String, Void, ClsNetworkResponse> {

    private Context mContext;
    private String request;
    private AsyncTaskCompleteListener mCallback;
    private boolean isGet = false;
    private boolean isDelete = false;
    private boolean isMultipartEntity = false;
    /**
     * The default of -1 is copied into every response, both in callWithParameter and again in
     * onPostExecute.
     */
    private long pkId = -1;
    private String filePath;
    private String filePathKey;
    public String getRequest() {
        return request;
    }
    public void setRequest(String request) {
        this.request = request;
    }

    /**
     * If the context does not implement AsyncTaskCompleteListener, the cast fails and mCallback
     * stays null. In that case no result is delivered unless setmCallback is called before
     * execute.
     */
    public NetworkTask(Context mContext) {
        this.mContext = mContext;
        try {
            this.mCallback = ((AsyncTaskCompleteListener) mContext);
        } catch (ClassCastException e) {
            Utility.log("======Base Async======", "Ignore ClassCastException. If don't get call back, then check this.");
        }
    }

    public boolean isMultipartEntity() {
        return isMultipartEntity;
    }

    public void setIsMultipartEntity(boolean isMultipartEntity) {
        this.isMultipartEntity = isMultipartEntity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(ClsNetworkResponse result) {
        super.onPostExecute(result);
        if(result != null){
            // pkId is set again here because doBackGround may have returned a different response
            // object.
            result.setPkId(getPkId());
        }
        if (this.mCallback != null) {
            this.mCallback.onTaskComplete(result);
        }
    }

    @Override
    protected ClsNetworkResponse doInBackground(String... params) {
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        ClsNetworkResponse clsResponse = null;
        // The call runs only with exactly two arguments, the URL and then the request code. Any
        // other count leaves clsResponse null, which still goes to doBackGround.
        if (params.length == 2) {
            clsResponse = callWithParameter(params[0], params[1]);
        }
        // Let the listener post-process the response while still on the background thread
        if (this.mCallback != null) {
            clsResponse = mCallback.doBackGround(clsResponse);
        }
        return clsResponse;
    }

    public ClsNetworkResponse callWithParameter(String strURL, String service_code) {
        ClsNetworkResponse clsResponse = new ClsNetworkResponse();
        // Either null returns at once with only a message set. No connectivity check or request is
        // made.
        if (strURL == null || service_code == null) {
            clsResponse.setDispMessage(mContext.getResources().getString(R.string.please_check_url));
            return clsResponse;
        }
        clsResponse.setUrl(strURL);
        // service_code must be a decimal string such as "12". Otherwise Integer.valueOf throws
        // NumberFormatException, which is not caught here.
        clsResponse.setRequestCode(Integer.valueOf(service_code));
        clsResponse.setPkId(getPkId());
        // The response starts out marked unsuccessful and not connected, so the offline return
        // below reports both flags as false.
        clsResponse.setSuccess(false);
        clsResponse.setNetworkConneted(false);
        clsResponse.setResult_String(null);
        clsResponse.setObject(null);
        if (!Utility.checkInternetConnection(mContext)) {
            try {
                clsResponse.setDispMessage(mContext.getResources().getString(R.string.please_check_your_internet_connection));
            } catch (NullPointerException e) {
                clsResponse.setDispMessage("Please check your internet connection");
            }
            return clsResponse;
        }

        clsResponse.setNetworkConneted(true);
        // NetworkConnectionClient receives only the response object, so the body and upload file
        // details travel on it.
        clsResponse.setRequest(this.request);
        clsResponse.setFilePath(getFilePath());
        clsResponse.setFilePathKey(getFilePathKey());
        NetworkConnectionClient connectionClient = new NetworkConnectionClient(clsResponse);
        if (request != null) {
            Utility.log("Request param", "@" + getRequest().toString());
        }
        // The mode flags are checked in this order: delete, then multipart, then GET. When no flag
        // is set, POST is used.
        if (isDelete()) {
            connectionClient.execute(NetworkConnectionClient.DELETE, mContext);
        } else if (isMultipartEntity()) {
            connectionClient.execute(NetworkConnectionClient.MULTI_PART, mContext);
        } else if (isGet()) {
            connectionClient.execute(NetworkConnectionClient.GET, mContext);
        } else {
            connectionClient.execute(NetworkConnectionClient.POST, mContext);
        }
        clsResponse = connectionClient.getClsResponse();
        // Request and URL are cleared after the call, so listeners see neither.
        clsResponse.setRequest(null);
        clsResponse.setUrl(null);
        return clsResponse;
    }

    /**
     * Replaces any listener taken from the context in the constructor. It must be called before
     * execute to take effect for doBackGround.
     */
    public void setmCallback(AsyncTaskCompleteListener listener) {
        this.mCallback = listener;
    }

    public boolean isDelete() {
        return isDelete;
    }

    public void setDelete(boolean isDelete) {
        this.isDelete = isDelete;
    }

    public boolean isGet() {
        return isGet;
    }

    public void setGet(boolean isGet) {
        this.isGet = isGet;
    }

    public long getPkId() {
        return pkId;
    }

    public void setPkId(long pkId) {
        this.pkId = pkId;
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
}
