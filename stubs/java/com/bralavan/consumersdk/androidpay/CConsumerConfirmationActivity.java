// Stand-in for the card-payment SDK (com.bralavan.consumersdk, a billing service that is not
// rebuilt): the Android Pay confirmation screen. It is reached only through the Android Pay UI,
// which the stand-in keeps off, so it shows nothing and is not registered in the manifest.
package com.bralavan.consumersdk.androidpay;

import androidx.appcompat.app.AppCompatActivity;

public class CConsumerConfirmationActivity extends AppCompatActivity {
}
