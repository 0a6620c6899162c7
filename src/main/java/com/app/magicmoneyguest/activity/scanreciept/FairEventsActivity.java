/*
 * Shows the fairs held in AppGuestMM.clsFairEventsArrayList, which EventsListActivity fills before
 * starting this screen, and records a tapped fair as the selected one. A tap marks that entry
 * selected, clears the others, stores its ID and name in preferences, and closes the screen.
 */
package com.app.magicmoneyguest.activity.scanreciept;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.magicmoneyguest.AppGuestMM;
import com.app.magicmoneyguest.R;
import com.app.magicmoneyguest.activity.BaseActivity;
import com.app.magicmoneyguest.adapter.FairListAdapter;
import com.app.magicmoneyguest.model.ClsFairEvents;
import com.app.magicmoneyguest.utilities.PreferenceData;

/**
 * This Screen shows Fair list in the App
 */
public class FairEventsActivity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener {

    private ListView listEvents = null;
    private FairListAdapter eventAdapter = null;
    private ProgressBar progressbar = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fair_event);
        initControls();
    }

    /**
     * Initialise all the references here....
     */
    private void initControls() {
        listEvents = findViewById(R.id.listEvents);
        listEvents.setOnItemClickListener(this);
        progressbar = findViewById(R.id.progressbar);
        progressbar.setVisibility(View.GONE);
        listEvents.setVisibility(View.VISIBLE);

        TextView txtActionTitle = findViewById(R.id.txtActionTitle);
        txtActionTitle.setText(getString(R.string.choose_event));

        ImageView imgActionLeft = findViewById(R.id.imgActionLeft);
        imgActionLeft.setImageResource(R.drawable.ic_action_back);
        imgActionLeft.setOnClickListener(this);


        ImageView imgActionRight = findViewById(R.id.imgActionRight);
        imgActionRight.setVisibility(View.GONE);


        setAdapter();
    }

    /*
     * Set adapter...
     * */
    private void setAdapter() {
        // The adapter gets the shared list itself, so it shows whatever parsingGetAllFairResponse
        // left there.
        eventAdapter = new FairListAdapter(this, AppGuestMM.clsFairEventsArrayList);
        listEvents.setAdapter(eventAdapter);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        selectNewFair(position);
    }


    /**
     * fairPosition is the tapped row and matches the index in the shared list. When it is in range
     * exactly one entry ends up selected; a position out of range clears every flag and stores
     * nothing.
     */
    private void selectNewFair(int fairPosition) {
        for (int position = 0; position < AppGuestMM.clsFairEventsArrayList.size(); position++) {
            ClsFairEvents event = AppGuestMM.clsFairEventsArrayList.get(position);
            if (position == fairPosition) {
                event.setSelected(true);
                // The ID and name are stored in preferences so that other screens can read the
                // choice after this one closes.
                AppGuestMM.preferenceData.setValueInt(PreferenceData.SELECTED_FAIR_ID, event.getID());
                AppGuestMM.preferenceData.setValue(PreferenceData.SELECTED_FAIR_NAME, event.getFairName());

            } else {
                event.setSelected(false);
            }
        }

        // The selected flags live on the shared objects, so they stay in place after finish closes
        // this screen.
        runOnUiThread(new Runnable() {
            public void run() {
                eventAdapter.notifyDataSetChanged();
            }
        });
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgActionLeft:
                finish();
                break;
        }
    }

}
