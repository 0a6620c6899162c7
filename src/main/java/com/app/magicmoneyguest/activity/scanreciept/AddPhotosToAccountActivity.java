/*
 * Shows a confirmation once bands have been added, worded in the plural when the shared list
 * AppGuestMM.clsUSerWristbandArrayList holds more than one band. From here the user can go on to
 * photo capture, skip straight to the main screen, or go back. The capture screen opens on top of
 * this one, while skipping clears the whole task.
 */
package com.app.magicmoneyguest.activity.scanreciept;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.app.magicmoneyguest.AppGuestMM;
import com.app.magicmoneyguest.R;
import com.app.magicmoneyguest.activity.BaseActivity;
import com.app.magicmoneyguest.activity.MainFragmentActivity;

/**
 * Offers to take a photo for each band just added (AppGuestMM.clsUSerWristbandArrayList), or to
 * skip to the main screen.
 */
public class AddPhotosToAccountActivity extends BaseActivity implements View.OnClickListener {
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_photo_to_account);
        initControls();
    }

    /**
     * Initialise all the references here....
     */
    private void initControls() {
        TextView txtBandAddedMsg = findViewById(R.id.txtBandAddedMsg);
        // More than one band gets the plural message; a single band, or an empty list, gets the
        // singular one.
        if (AppGuestMM.clsUSerWristbandArrayList.size() > 1) {
            txtBandAddedMsg.setText(getString(R.string.wristbands_added));
        } else {
            txtBandAddedMsg.setText(getString(R.string.wristband_added));
        }
        findViewById(R.id.btnAddPhotos).setOnClickListener(this);
        findViewById(R.id.txtSkip).setOnClickListener(this);
        findViewById(R.id.imgBack).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnAddPhotos:
                // This screen stays under the capture screen, so cancelling the capture returns
                // here.
                intent = new Intent(this, CapturePhotosActivity.class);
                startActivity(intent);
                break;
            case R.id.txtSkip:
                intent = new Intent(this, MainFragmentActivity.class);
                // The capture screen sends this same extra when it reaches the main screen, so
                // both exits tell it that bands were just added.
                intent.putExtra("is_new_band_added", true);
                // NEW_TASK together with CLEAR_TASK removes every screen of the add-band flow, so
                // Back on the main screen leaves the app instead of returning here.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                break;
            case R.id.imgBack:
                finish();
                break;
        }
    }
}
