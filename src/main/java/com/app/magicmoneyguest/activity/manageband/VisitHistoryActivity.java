/*
 * Shows the scans and transactions of one wristband, one fair day at a time. initControls picks
 * the band from the shared AppGuestMM list by the index passed in the intent and posts the history
 * request. doBackGround parses the reply into clsVisitHistoryArrayList and records the fair's
 * day-start hour and time-zone offset. onTaskComplete then opens on today, and
 * getDayWiseFilteredArrayList copies the rows whose scan time falls inside the chosen fair day
 * into filterArrayList, which backs the adapter. The previous and next buttons move dateString one
 * day at a time between the band's creation day and today, refiltering the stored rows without a
 * new request.
 */
package com.app.magicmoneyguest.activity.manageband;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.magicmoneyguest.AppGuestMM;
import com.app.magicmoneyguest.R;
import com.app.magicmoneyguest.activity.BaseActivity;
import com.app.magicmoneyguest.adapter.VisitHistoryAdapter;
import com.app.magicmoneyguest.model.ClsMyWristbands;
import com.app.magicmoneyguest.model.ClsScanLogTransferDetails;
import com.app.magicmoneyguest.model.ClsVisitHistory;
import com.app.magicmoneyguest.network.AsyncTaskCompleteListener;
import com.app.magicmoneyguest.network.ClsNetworkResponse;
import com.app.magicmoneyguest.network.NetworkKey;
import com.app.magicmoneyguest.network.NetworkParam;
import com.app.magicmoneyguest.network.NetworkTask;
import com.app.magicmoneyguest.utilities.PreferenceData;
import com.app.magicmoneyguest.utilities.Utility;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VisitHistoryActivity extends BaseActivity implements View.OnClickListener, AsyncTaskCompleteListener, NetworkKey {
    private ListView listVisitHistory = null;
    private VisitHistoryAdapter visitHistoryAdapter = null;
    /**
     * Every row parsed from the last successful reply. A transferred scan contributes one row per
     * transfer detail, so this can hold more rows than the server sent scans.
     */
    private ArrayList<ClsVisitHistory> clsVisitHistoryArrayList = new ArrayList<>();
    private ImageView imgPreviousDate = null;
    private ImageView imgNextDate = null;
    private TextView txtDate = null;
    private TextView txtNoDataFound = null;
    /**
     * Fair day on screen, as returned by Utility's date helpers. It is compared by string equality
     * with today and with dateCreated to decide which arrows are visible.
     */
    private String dateString = "";
    /**
     * Fair day on which the band was created; the earliest day the previous arrow can reach.
     */
    private String dateCreated = "";
    private ClsMyWristbands clsMyWristbands;
    private int position;
    private static final int REQUEST_VISIT_HISTORY = 1;
    /**
     * Hour at which a fair day begins, taken from DayStartTime in the reply. Day windows and
     * today's date both depend on it, and it stays 0 until a reply has been parsed.
     */
    private int dayStartHour;
    private long startDateMillis = 0;
    private long endDateMillis = 0;
    /**
     * Rows for the selected day. The adapter is built on this same list, which is cleared and
     * refilled in place rather than replaced.
     */
    ArrayList<ClsVisitHistory> filterArrayList = new ArrayList<>();

    // ****************************************** INITIALIZATION ******************************************

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visit_history);
        initControls();
    }

    private void initControls() {
        // getExtras() must be non-null. A missing "my_wrist_band" key gives index 0 through
        // Bundle.getInt's default.
        position = getIntent().getExtras().getInt("my_wrist_band");
        listVisitHistory = findViewById(R.id.listVisitHistory);
        ImageView imgActionLeft = findViewById(R.id.imgActionLeft);
        imgActionLeft.setImageResource(R.drawable.ic_action_back);
        imgActionLeft.setOnClickListener(this);
        TextView txtActionTitle = findViewById(R.id.txtActionTitle);
        txtActionTitle.setText(getString(R.string.visit_history));
        txtNoDataFound = findViewById(R.id.txtNoDataFound);
        ImageView imgActionRight = findViewById(R.id.imgActionRight);
        imgActionRight.setVisibility(View.GONE);
        imgPreviousDate = findViewById(R.id.imgPreviousDate);
        imgPreviousDate.setOnClickListener(this);
        imgNextDate = findViewById(R.id.imgNextDate);
        imgNextDate.setOnClickListener(this);
        txtDate = findViewById(R.id.txtDate);
        // The request is sent only when the shared list has entries; otherwise the screen stays
        // empty. position must be a valid index into that list.
        if (AppGuestMM.myAllWristbandList != null && AppGuestMM.myAllWristbandList.size() > 0) {
            clsMyWristbands = AppGuestMM.myAllWristbandList.get(position);
            callBandTransactionHistoryWebService();
        }
        visitHistoryAdapter = new VisitHistoryAdapter(this, filterArrayList);
        listVisitHistory.setAdapter(visitHistoryAdapter);
    }

    /**
     * Web service for getting band Transaction history
     */
    private void callBandTransactionHistoryWebService() {
        // The progress indicator is cancelled in onTaskComplete on both the success and the
        // failure path.
        Utility.showProgress(null, this);
        NetworkTask networkTask = new NetworkTask(this);
        networkTask.setmCallback(this);
        networkTask.setGet(false);
        NetworkParam networkParam = new NetworkParam();
        // The request body carries the band's fair ID, converted to a string, and its RFID.
        networkTask.setRequest(networkParam.visitHistoryParams(clsMyWristbands.getFairMasterID() + "",
                clsMyWristbands.getBandRFID()).toString());
        // Runs on the thread-pool executor. The request code is passed as a string and is read
        // back through getRequestCode in doBackGround and onTaskComplete.
        networkTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, networkParam.getMainUrl() +
                networkParam.getGetBandTransactionHistory(), String.valueOf(REQUEST_VISIT_HISTORY));
    }

    @Override
    public ClsNetworkResponse doBackGround(ClsNetworkResponse clsNetworkResponse) {
        // Any request code other than REQUEST_VISIT_HISTORY returns null, which onTaskComplete
        // treats as a failure without showing a toast.
        switch (clsNetworkResponse.getRequestCode()) {
            case REQUEST_VISIT_HISTORY:
                // Failed transport responses pass through unparsed and keep their own message.
                if (!clsNetworkResponse.isSuccess()) {
                    return clsNetworkResponse;
                }
                return parsingVisitHistoryResponse(clsNetworkResponse);
        }
        return null;
    }

    private ClsNetworkResponse parsingVisitHistoryResponse(ClsNetworkResponse clsNetworkResponse) {
        // A missing body is replaced by a fresh failed response that carries the
        // connection-problem message.
        if (clsNetworkResponse == null || clsNetworkResponse.getResult_String() == null) {
            clsNetworkResponse = new ClsNetworkResponse();
            clsNetworkResponse.setSuccess(false);
            clsNetworkResponse.setDispMessage(getResources().getString(R.string.problem_in_connection));
            return clsNetworkResponse;
        }
        try {
            JSONObject jsonBandTransactionHistory = new JSONObject(clsNetworkResponse.getResult_String()).
                    getJSONObject("GetBandTransactionHistoryResult");
            JSONObject resultParam = jsonBandTransactionHistory.getJSONObject("resultStatus");
            // Any Status other than 1, including a missing one (optInt gives 0), counts as a
            // server failure, and its StatusMessage is shown.
            if (resultParam.optInt("Status") == 1) {
                String dayStartTime = jsonBandTransactionHistory.optString("DayStartTime");
                // Only the hour part is used, so "06:00:00" gives dayStartHour 6. An empty
                // DayStartTime makes parseInt throw, and the whole parse then fails through the
                // catch below.
                String time[] = dayStartTime.split(":");
                dayStartHour = Integer.parseInt(time[0]);
                // The offset arrives as signed minutes. A minus is split off so that
                // convertToHours gets a non-negative number, and non-negative offsets get an
                // explicit plus. For "-300" the stored value is "-" followed by
                // convertToHours(300).
                String fairTime = jsonBandTransactionHistory.optString("FairTimeZoneOffsetMinutes");
                String gmtDifferenceSign = "+";
                if (fairTime.contains("-")) {
                    gmtDifferenceSign = fairTime.substring(0, 1);
                    fairTime = fairTime.substring(1);
                }
                fairTime = Utility.convertToHours(Integer.parseInt(fairTime));
                Utility.log("GMT difference", gmtDifferenceSign + fairTime);
                AppGuestMM.preferenceData.setValue(PreferenceData.FAIR_TIME_ZONE_OFFSET_MINUTES, gmtDifferenceSign + fairTime);
                // getJSONArray throws when the key is absent, which fails the whole reply. An
                // empty array leaves clsVisitHistoryArrayList as it was.
                JSONArray jsonArrayTransactionHistory = jsonBandTransactionHistory.getJSONArray("getBandScanInformation");
                if (jsonArrayTransactionHistory != null && jsonArrayTransactionHistory.length() > 0) {
                    // Cleared only here, so a reply that contains scans replaces every earlier
                    // row.
                    clsVisitHistoryArrayList.clear();
                    for (int i = 0; i < jsonArrayTransactionHistory.length(); i++) {
                        JSONObject jsonObjectBandScan = jsonArrayTransactionHistory.getJSONObject(i);
                        ClsVisitHistory clsVisitHistory = new ClsVisitHistory();
                        clsVisitHistory.setId(jsonObjectBandScan.optInt("ID"));
                        clsVisitHistory.setAttractionID(jsonObjectBandScan.optString("AttractionID"));
                        clsVisitHistory.setDateOfScan(jsonObjectBandScan.optString("DateOfScan"));
                        clsVisitHistory.setExhaust(jsonObjectBandScan.optBoolean("IsExhaust"));
                        clsVisitHistory.setPOP(jsonObjectBandScan.optBoolean("IsPOP"));
                        clsVisitHistory.setGate(jsonObjectBandScan.optBoolean("IsGate"));
                        clsVisitHistory.setTip(jsonObjectBandScan.optBoolean("IsTip"));
                        clsVisitHistory.setOriginalTransactionAmount(jsonObjectBandScan.optDouble("OriginalTransactionAmount"));
                        clsVisitHistory.setTransactionAmount(jsonObjectBandScan.optDouble("TransactionAmount"));
                        clsVisitHistory.setTransactionStateID(jsonObjectBandScan.optString("TransactionStateID"));
                        // Each scan must carry getAttractionDetail; a single missing object fails
                        // the whole parse.
                        JSONObject jsonObjectAttraction = jsonObjectBandScan.getJSONObject("getAttractionDetail");
                        clsVisitHistory.setAttractionName(jsonObjectAttraction.optString("Name"));
                        // The filter compares against these millis, so DateOfScan must match this
                        // pattern. It is read as UTC, and both bounds are set in UTC too.
                        clsVisitHistory.setDateMillis(Utility.getMillis(clsVisitHistory.getDateOfScan(), "M/d/yyyy hh:mm:ss a"));
                        // States 6 and 7 expand into one row per transfer detail, and a scan in
                        // either state with no transfer entries adds no row. Other states add one
                        // row with an empty detail object, so every added row has a detail
                        // attached.
                        if (clsVisitHistory.getTransactionStateID().equals("7") ||
                                clsVisitHistory.getTransactionStateID().equals("6")) {
                            JSONArray jsonArrayScanLogTransferDetails = jsonObjectBandScan.
                                    getJSONArray("BandScanLogTransferDetailsList");
                            if (jsonArrayScanLogTransferDetails != null && jsonArrayScanLogTransferDetails.length() > 0) {
                                for (int l = 0; l < jsonArrayScanLogTransferDetails.length(); l++) {
                                    JSONObject jsonObjectScanLogTransferDetails = jsonArrayScanLogTransferDetails.getJSONObject(l);
                                    ClsScanLogTransferDetails clsScanLogTransferDetail = new ClsScanLogTransferDetails();
                                    clsScanLogTransferDetail.setAddOnType(jsonObjectScanLogTransferDetails.
                                            optInt("AddOnType"));
                                    clsScanLogTransferDetail.setAttractionID(jsonObjectScanLogTransferDetails.
                                            optString("AttractionID"));
                                    clsScanLogTransferDetail.setAttractionName(jsonObjectScanLogTransferDetails.
                                            optString("AttractionName"));
                                    clsScanLogTransferDetail.setBandScanLogID(jsonObjectScanLogTransferDetails.
                                            optString("BandScanLogID"));
                                    clsScanLogTransferDetail.setCredit(jsonObjectScanLogTransferDetails.
                                            optDouble("Credit"));
                                    clsScanLogTransferDetail.setDateCreated(jsonObjectScanLogTransferDetails.
                                            optString("DateCreated"));
                                    clsScanLogTransferDetail.setDateModified(jsonObjectScanLogTransferDetails.
                                            optString("DateModified"));
                                    clsScanLogTransferDetail.setRemainingCount(jsonObjectScanLogTransferDetails.
                                            optString("RemainingCount"));
                                    clsScanLogTransferDetail.setTransferredCount(jsonObjectScanLogTransferDetails.
                                            optString("TransferredCount"));
                                    // Each transfer gets its own shallow copy of the scan, so
                                    // setting its counts and detail does not overwrite those of
                                    // sibling rows from the same scan.
                                    ClsVisitHistory tempClsVisitHistory = cloneObject(clsVisitHistory);
                                    // Only state 7 reads totals from the band's add-on summary.
                                    // State 6 keeps the RemainingCount sent in the transfer entry
                                    // and sets no total count.
                                    if (tempClsVisitHistory.getTransactionStateID().equals("7")) {
                                        JSONObject jsonObjectBandInfo = jsonObjectBandScan.getJSONObject("getBandInfo");
                                        JSONArray jsonArrayAddOnSummary = jsonObjectBandInfo.getJSONArray("BandAddOnsSummaryList");
                                        if (jsonArrayAddOnSummary != null && jsonArrayAddOnSummary.length() > 0) {
                                            for (int j = 0; j < jsonArrayAddOnSummary.length(); j++) {
                                                JSONObject jsonObjectAddOnSummary = jsonArrayAddOnSummary.getJSONObject(j);
                                                // Summary entries are matched by add-on type. Types
                                                // 1 and 2 take the first entry of their type. Type 3
                                                // also needs the same AttractionID, so entries for
                                                // other attractions are skipped. A match sets the
                                                // row's total for that type and replaces the
                                                // transfer's RemainingCount with the summary's. A
                                                // matching type other than 1, 2 or 3 sets nothing,
                                                // and the scan of entries continues.
                                                if (clsScanLogTransferDetail.getAddOnType() == jsonObjectAddOnSummary.optInt("AddOnTypeID")) {
                                                    if (clsScanLogTransferDetail.getAddOnType() == 1) {
                                                        tempClsVisitHistory.setPOPTotalCount(jsonObjectAddOnSummary.optInt("TotalCount"));
                                                        clsScanLogTransferDetail.setRemainingCount(
                                                                jsonObjectAddOnSummary.optString("RemainingCount"));
                                                        break;
                                                    } else if (clsScanLogTransferDetail.getAddOnType() == 2) {
                                                        tempClsVisitHistory.setFastPassTotalCount(jsonObjectAddOnSummary.optInt("TotalCount"));
                                                        clsScanLogTransferDetail.setRemainingCount(
                                                                jsonObjectAddOnSummary.optString("RemainingCount"));
                                                        break;
                                                    } else if (clsScanLogTransferDetail.getAddOnType() == 3) {
                                                        if (jsonObjectAddOnSummary.optString("AttractionID").equals(
                                                                clsScanLogTransferDetail.getAttractionID()
                                                        )) {
                                                            tempClsVisitHistory.setGateTotalCount(jsonObjectAddOnSummary.optInt("TotalCount"));
                                                            clsScanLogTransferDetail.setRemainingCount(
                                                                    jsonObjectAddOnSummary.optString("RemainingCount"));
                                                            break;
                                                        }

                                                    }
                                                }
                                            }
                                        }
                                    }
                                    tempClsVisitHistory.setClsScanLogTransferDetails(clsScanLogTransferDetail);
                                    clsVisitHistoryArrayList.add(tempClsVisitHistory);
                                }
                            }
                        } else {
                            ClsScanLogTransferDetails clsScanLogTransferDetails = new ClsScanLogTransferDetails();
                            clsVisitHistory.setClsScanLogTransferDetails(clsScanLogTransferDetails);
                            clsVisitHistoryArrayList.add(clsVisitHistory);
                        }
                    }
                }
                // Success is set even when no scans came back; the filter then shows the no-data
                // text.
                clsNetworkResponse.setSuccess(true);
            } else {
                clsNetworkResponse.setDispMessage(resultParam.optString("StatusMessage"));
                clsNetworkResponse.setSuccess(false);
            }
        } catch (JSONException e) {
            // Any parse error makes the response a failure whose message is the exception text,
            // which onTaskComplete shows as a toast.
            e.printStackTrace();
            clsNetworkResponse.setDispMessage(e.toString());
            clsNetworkResponse.setSuccess(false);
        } catch (Exception e) {
            e.printStackTrace();
            clsNetworkResponse.setDispMessage(e.toString());
            clsNetworkResponse.setSuccess(false);
        }
        return clsNetworkResponse;
    }

    @Override
    public void onTaskComplete(ClsNetworkResponse clsNetworkResponse) {
        if (clsNetworkResponse != null && clsNetworkResponse.isSuccess()) {
            switch (clsNetworkResponse.getRequestCode()) {
                case REQUEST_VISIT_HISTORY:
                    Utility.cancelProgress();
                    // Opens on the current fair day, computed with the dayStartHour just parsed,
                    // and labels it Today.
                    dateString = Utility.getTodayDateAsPerFairTime(dayStartHour, false);
                    getDayWiseFilteredArrayList(dateString);
                    txtDate.setText(getString(R.string.today));
                    // Converts the band's creation date to the fair day it falls in. When that day
                    // is today, both arrows end up hidden.
                    dateCreated = Utility.getRequestedDateAsPerFairTime(dayStartHour, clsMyWristbands.getDateCreated());
                    imgNextDate.setVisibility(View.GONE);
                    if (dateCreated.equalsIgnoreCase(dateString)) {
                        imgPreviousDate.setVisibility(View.GONE);
                    }
                    break;
            }
        } else {
            // A null response only closes the progress indicator; any other failure also shows its
            // message.
            Utility.cancelProgress();
            if (clsNetworkResponse != null) {
                Utility.toast(clsNetworkResponse.getDispMessage(), this);
            }
        }
    }

    /**
     * This method is Called for getting Filtered days according to Fair Open Hour Time.
     *
     * @param selectedDate selected date for filtering.
     */
    private void getDayWiseFilteredArrayList(String selectedDate) {
        filterArrayList.clear();
        // The window for one fair day runs from dayStartHour on selectedDate to one second before
        // dayStartHour on the next day, and both ends are inclusive. With dayStartHour 6, a scan
        // at 05:30 is listed under the previous day.
        long startDateMillis = getDayStartTimeInMillis(selectedDate);
        long endDateMillis = getDayEndTimeMillis(selectedDate);
        Utility.log("StartDateMillis", "" + startDateMillis);
        Utility.log("EndDateMillis", "" + endDateMillis);
        if (clsVisitHistoryArrayList != null && clsVisitHistoryArrayList.size() > 0) {
            for (int i = 0; i < clsVisitHistoryArrayList.size(); i++) {
                ClsVisitHistory clsVisitHistory = clsVisitHistoryArrayList.get(i);
                if (clsVisitHistory.getDateMillis() >= startDateMillis && clsVisitHistory.getDateMillis() <= endDateMillis) {
                    Utility.log("Date->", clsVisitHistory.getDateOfScan() + " millis ->" + clsVisitHistory.getDateMillis());
                    filterArrayList.add(clsVisitHistory);
                }
            }
        }
        // The adapter receives the same list instance it was built with, and notifyDataSetChanged
        // redraws the rows.
        visitHistoryAdapter.setFilterList(filterArrayList);
        visitHistoryAdapter.notifyDataSetChanged();
        // Exactly one of the list and the no-data text is visible after each filter.
        if (filterArrayList.size() > 0) {
            listVisitHistory.setVisibility(View.VISIBLE);
            txtNoDataFound.setVisibility(View.GONE);
        } else {
            listVisitHistory.setVisibility(View.GONE);
            txtNoDataFound.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Makes a shallow copy: every field declared on the object's own class is copied by
     * reflection, so referenced objects are shared with the source, and fields of any superclass
     * are not copied. An accessible no-argument constructor is needed. Any exception returns null.
     */
    private ClsVisitHistory cloneObject(ClsVisitHistory obj) {
        try {
            ClsVisitHistory clone = obj.getClass().newInstance();
            for (Field field : obj.getClass().getDeclaredFields()) {
                field.setAccessible(true);
                field.set(clone, field.get(obj));
            }
            return clone;
        } catch (Exception e) {
            return null;
        }
    }

    private long getDayEndTimeMillis(String strDate) {
        // Computes the last second of the fair day that starts on strDate, in UTC.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
        // The parser reads the string in the device zone, while the calendar fields are in UTC.
        SimpleDateFormat sdf = new SimpleDateFormat("M/d/yyyy hh:mm:ss");
        Date date = null;
        try {
            // The window ends on the following calendar day, the same one-day step the next arrow
            // uses.
            String selectedDate = Utility.incrementDecrementDays(strDate, 1);
            date = sdf.parse(selectedDate + " 00:00:00");
            calendar.setTime(date);
            // With dayStartHour 6 this ends the window at 05:59:59. With dayStartHour 0 the value
            // -1 is normalized by the lenient Calendar to 23:59:59 of the day before, which is the
            // end of strDate itself.
            calendar.set(Calendar.HOUR_OF_DAY, dayStartHour - 1);
            calendar.set(Calendar.MINUTE, 59);
            calendar.set(Calendar.SECOND, 59);
            // East of UTC, local midnight falls on the previous UTC date: at UTC+5:30 it is 18:30
            // UTC of the day before. The UTC fields were therefore set one day early, and one day
            // is added back. At zero or negative offsets midnight stays on the same UTC date, so
            // nothing is added.
            if (TimeZone.getDefault().getOffset(date.getTime()) > 0) {
                calendar.add(Calendar.DATE, 1);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // If parsing fails, the calendar still holds the current time, and that moment is
        // returned.
        return calendar.getTime().getTime();
    }


    /**
     * Computes dayStartHour:00:00 in UTC on onDate. It follows the same steps as
     * getDayEndTimeMillis, including the one-day correction for device zones east of UTC.
     */
    private long getDayStartTimeInMillis(String onDate) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
        SimpleDateFormat sdf = new SimpleDateFormat("M/d/yyyy hh:mm:ss");
        Date date = null;
        try {
            date = sdf.parse(onDate + " 00:00:00");
            calendar.setTime(date);
            calendar.set(Calendar.HOUR_OF_DAY, dayStartHour);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            if (TimeZone.getDefault().getOffset(date.getTime()) > 0) {
                calendar.add(Calendar.DATE, 1);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return calendar.getTime().getTime();
    }

    // ****************************************** CLICK EVENTS & OVERRIDED METHODS ****************************************

    @Override
    public void onClick(View view) {
        // The arrows only shift dateString and refilter the stored rows; no request is sent.
        switch (view.getId()) {
            case R.id.imgActionLeft:
                finish();
                break;

            case R.id.imgNextDate:
                // Next moves forward only while the shown day differs from today's fair day,
                // compared as strings.
                if (!dateString.equals(Utility.getTodayDateAsPerFairTime(dayStartHour, false))) {
                    dateString = Utility.incrementDecrementDays(dateString, 1);
                    txtDate.setText(dateString);
                    getDayWiseFilteredArrayList(dateString);
                    // Reaching today hides the next arrow and shows the Today label instead of the
                    // date.
                    if (dateString.equalsIgnoreCase(Utility.getTodayDateAsPerFairTime(dayStartHour, false))) {
                        imgNextDate.setVisibility(View.GONE);
                        txtDate.setText(getString(R.string.today));
                    }
                    // Moving forward from the creation day re-enables the previous arrow.
                    if (!dateString.equals(dateCreated)) {
                        imgPreviousDate.setVisibility(View.VISIBLE);
                    }
                }
                break;

            case R.id.imgPreviousDate:
                // Previous stops at the creation day. The check uses string equality, the same as
                // the next arrow.
                if (!dateString.equals(dateCreated)) {
                    dateString = Utility.incrementDecrementDays(dateString, -1);
                    txtDate.setText(dateString);
                    getDayWiseFilteredArrayList(dateString);
                    if (dateString.equals(dateCreated)) {
                        imgPreviousDate.setVisibility(View.GONE);
                    }
                    // Any day other than today shows the next arrow again.
                    if (!dateString.equalsIgnoreCase(Utility.getTodayDateAsPerFairTime(dayStartHour, false))) {
                        imgNextDate.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }

    }
}
