// Stand-in for Google Play services' GoogleApiClient (the Play services host app is not rebuilt):
// connecting always succeeds; onConnected reaches the callbacks on the main thread.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoogleApiClient {

    public interface ConnectionCallbacks {
        void onConnected(Bundle bundle);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    private final Context context;
    private final Map<Api<?>, Object> apiOptions;
    private final List<ConnectionCallbacks> connectionCallbacks;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean connecting;
    private boolean connected;

    private final Runnable finishConnecting = new Runnable() {
        @Override
        public void run() {
            connecting = false;
            connected = true;
            for (ConnectionCallbacks callbacks : new ArrayList<>(connectionCallbacks)) {
                callbacks.onConnected(null);
            }
        }
    };

    private GoogleApiClient(Builder builder) {
        context = builder.context;
        apiOptions = builder.apiOptions;
        connectionCallbacks = builder.connectionCallbacks;
    }

    public Context getContext() {
        return context;
    }

    /**
     * The options the client was built with for api (null when it was added without options).
     */
    @SuppressWarnings("unchecked")
    public <O> O getApiOptions(Api<O> api) {
        return (O) apiOptions.get(api);
    }

    public void connect() {
        if (!connecting && !connected) {
            connecting = true;
            handler.post(finishConnecting);
        }
    }

    public void disconnect() {
        handler.removeCallbacks(finishConnecting);
        connecting = false;
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }

    public static class Builder {
        private final Context context;
        private final Map<Api<?>, Object> apiOptions = new HashMap<>();
        private final List<ConnectionCallbacks> connectionCallbacks = new ArrayList<>();
        private FragmentActivity autoManageActivity;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addApi(Api<?> api) {
            apiOptions.put(api, null);
            return this;
        }

        public <O> Builder addApi(Api<O> api, O options) {
            apiOptions.put(api, options);
            return this;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
            connectionCallbacks.add(callbacks);
            return this;
        }

        /**
         * Failures are never reported: the stand-in's connections always succeed.
         */
        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            return this;
        }

        /**
         * The client connects when the activity starts and disconnects when it stops.
         */
        public Builder enableAutoManage(FragmentActivity activity, OnConnectionFailedListener listener) {
            // The listener is dropped here: the library would report connection failures it cannot
            // resolve to it, but this stub never fails to connect.
            autoManageActivity = activity;
            return this;
        }

        /**
         * The library's build throws when no API was added through addApi; this stub builds such a
         * client without any check.
         */
        public GoogleApiClient build() {
            final GoogleApiClient client = new GoogleApiClient(this);
            if (autoManageActivity != null) {
                autoManageActivity.getLifecycle().addObserver(new LifecycleEventObserver() {
                    @Override
                    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                        if (event == Lifecycle.Event.ON_START) {
                            client.connect();
                        } else if (event == Lifecycle.Event.ON_STOP) {
                            client.disconnect();
                        }
                    }
                });
            }
            return client;
        }
    }
}
