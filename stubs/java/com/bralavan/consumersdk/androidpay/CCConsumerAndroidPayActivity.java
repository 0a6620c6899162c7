// Stand-in for the card-payment SDK (com.bralavan.consumersdk, a billing service that is not
// rebuilt): the base of the SDK's screens: progress and alert dialogs, and the Android Pay hooks,
// which it never calls since its Android Pay UI is off (so cart and wallet stay null).
package com.bralavan.consumersdk.androidpay;

import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.wallet.Cart;
import com.google.android.gms.wallet.MaskedWallet;
import com.google.android.gms.wallet.fragment.SupportWalletFragment;

public abstract class CCConsumerAndroidPayActivity extends AppCompatActivity {

    protected Cart cart;
    protected MaskedWallet wallet;

    private AlertDialog progressDialog;

    /**
     * A progress spinner that back cannot dismiss.
     */
    public void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new AlertDialog.Builder(this)
                    .setView(new ProgressBar(this))
                    .setCancelable(false)
                    .create();
        }
        progressDialog.show();
    }

    public void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public void showAlertDialog(int titleRes, String message) {
        new AlertDialog.Builder(this)
                .setTitle(titleRes)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    protected boolean isAndroidPayUiEnabled() {
        return CCConsumerAndroidPayConfiguration.getInstance().isAndroidPayUiEnabled();
    }

    protected void onAndroidPayReady(boolean isPayReady) {
    }

    protected void showBuyButton(SupportWalletFragment buyButton) {
    }

    protected void launchConfirmation() {
    }
}
