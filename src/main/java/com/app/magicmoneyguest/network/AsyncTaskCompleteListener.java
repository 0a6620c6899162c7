package com.app.magicmoneyguest.network;

/**
 * Receives a NetworkTask's response: doBackGround parses it on the worker thread, onTaskComplete
 * acts on it on the UI thread.
 */
public interface AsyncTaskCompleteListener {

    ClsNetworkResponse doBackGround(ClsNetworkResponse response);

    void onTaskComplete(ClsNetworkResponse response);
}
