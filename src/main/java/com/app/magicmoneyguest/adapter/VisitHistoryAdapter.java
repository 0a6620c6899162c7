/*
 * Renders a guest's visit and transaction history as ListView rows through a cached view holder.
 * getView sets the attraction name and an amount, or a POP or gate label. It converts the server
 * scan date to the local time zone, formats it with lowercase am/pm, and resets the row's optional
 * views. It then restyles the row according to the string transaction state id "1" to "8", and any
 * branch may overwrite the name, amount, time or visibility set earlier. setFilterList swaps the
 * backing list without notifying.
 */
package com.app.magicmoneyguest.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.app.magicmoneyguest.R;
import com.app.magicmoneyguest.interfaces.KeyInterface;
import com.app.magicmoneyguest.model.ClsVisitHistory;
import com.app.magicmoneyguest.utilities.Utility;

import java.util.ArrayList;

public class VisitHistoryAdapter extends BaseAdapter implements KeyInterface {

    private Context mContext;
    private LayoutInflater inflater = null;
    /**
     * Held by reference. setFilterList replaces it, and the adapter shows the change once the
     * caller calls notifyDataSetChanged.
     */
    private ArrayList<ClsVisitHistory> clsVisitHistoryArrayList = new ArrayList<>();

    public VisitHistoryAdapter(Context context, ArrayList<ClsVisitHistory> clsVisitHistoryArrayList) {
        this.clsVisitHistoryArrayList = clsVisitHistoryArrayList;
        mContext = context;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return clsVisitHistoryArrayList.size();
    }

    @Override
    public ClsVisitHistory getItem(int i) {
        return clsVisitHistoryArrayList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so callers must identify rows by position or getItem.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates the row and looks up its six child views once, storing them in the tag so
        // recycled rows skip findViewById.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_visit_history, null);
            holder = new ViewHolder();
            holder.txtName = convertView.findViewById(R.id.txtName);
            holder.txtTransactionTime = convertView.findViewById(R.id.txtTransactionTime);
            holder.txtTransactionAmount = convertView.findViewById(R.id.txtTransactionAmount);
            holder.txtTransactionState = convertView.findViewById(R.id.txtTransactionState);
            holder.txtAddonsLeft = convertView.findViewById(R.id.txtAddonsLeft);
            holder.imgCoin = convertView.findViewById(R.id.imgCoin);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ClsVisitHistory clsVisitHistory = clsVisitHistoryArrayList.get(position);

        // A default name. The state branches below may replace it with cash purchase, funds added,
        // an export or import label, or a gift card label.
        holder.txtName.setText(clsVisitHistory.getAttractionName());
        // POP and gate entries show a label instead of the transaction amount
        if (clsVisitHistory.isPOP()) {
            holder.txtTransactionAmount.setText(mContext.getResources().getString(R.string.ulr));
        } else if (clsVisitHistory.isGate()) {
            holder.txtTransactionAmount.setText(mContext.getResources().getString(R.string.gate));
        } else {
            // Used for entries that are neither POP nor gate. State "4" and state "7" later
            // replace this text with a "+"-prefixed or count form.
            holder.txtTransactionAmount.setText("" + Utility.convertTwoDecimalPoint(clsVisitHistory.getTransactionAmount()));
        }

        String serverDateTime = clsVisitHistory.getDateOfScan();
        // The scan time comes from the server and is shifted to the device's time zone before it
        // is formatted. The raw and converted values are both logged below.
        String resultDateTime = Utility.getConvertedDateBasedOnTimeZone(serverDateTime);
        // Tips get a "Tip - " prefix. In both branches the "AM"/"PM" markers are lowercased, so a
        // formatted time containing "PM" shows "pm".
        if (clsVisitHistory.isTip()) {
            String tipTransactionTime = "Tip - " + Utility.timeCalculator(resultDateTime).replace("AM", "am").
                    replace("PM", "pm");
            holder.txtTransactionTime.setText(tipTransactionTime);
        } else {
            String transactionTime = Utility.timeCalculator(resultDateTime).replace("AM", "am")
                    .replace("PM", "pm");

            holder.txtTransactionTime.setText(transactionTime);
        }

        Utility.log("convertedDateAsPerTimeZone", "" + resultDateTime);
        Utility.log("Server Date", "" + serverDateTime);

        // Rows are recycled, and states "6" and "7" hide the amount and coin and show the add-ons
        // count. These three lines restore the defaults so a reused row doesn't keep that layout.
        // Text colors and the state label are not reset here; each branch sets its own.
        holder.txtTransactionAmount.setVisibility(View.VISIBLE);
        holder.imgCoin.setVisibility(View.VISIBLE);
        holder.txtAddonsLeft.setVisibility(View.GONE);

        // The id is compared as a string. For an id other than "1" to "8" no branch runs, so the
        // state label and the text colors keep whatever this call inherited from the recycled
        // view.
        if (clsVisitHistory.getTransactionStateID().equals("3")) {
            holder.txtTransactionState.setVisibility(View.VISIBLE);
            holder.txtTransactionState.setText(mContext.getResources().getString(R.string.refunded));
            holder.txtName.setTextColor(ContextCompat.getColor(mContext, R.color.app_default_gray));
            holder.txtTransactionAmount.setTextColor(ContextCompat.getColor(mContext, R.color.app_default_gray));
            holder.txtTransactionTime.setTextColor(ContextCompat.getColor(mContext, R.color.app_default_gray));
            // State "3" (refunded) grays the row. An empty attraction id marks a cash purchase,
            // which gets its own label and the cash transfer color instead of gray.
            if (Utility.isEmpty(clsVisitHistory.getAttractionID())) {
                holder.txtName.setText(mContext.getResources().getString(R.string.cash_purchase));
                holder.txtName.setTextColor(ContextCompat.getColor(mContext, R.color.cash_transfer_text_color));
                holder.txtTransactionAmount.setTextColor(ContextCompat.getColor(mContext, R.color.cash_transfer_text_color));
                holder.txtTransactionTime.setTextColor(ContextCompat.getColor(mContext, R.color.cash_transfer_text_color));
            } else {
                holder.txtName.setText(clsVisitHistory.getAttractionName());
            }
        } else if (clsVisitHistory.getTransactionStateID().equals("2")) {
            // State "2" shows the failed label and grays the name, amount and time.
            holder.txtTransactionState.setVisibility(View.VISIBLE);
            holder.txtTransactionState.setText(mContext.getResources().getString(R.string.failed));
            holder.txtName.setTextColor(ContextCompat.getColor(mContext, R.color.app_default_gray));
            holder.txtTransactionAmount.setTextColor(ContextCompat.getColor(mContext, R.color.app_default_gray));
            holder.txtTransactionTime.setTextColor(ContextCompat.getColor(mContext, R.color.app_default_gray));
        } else if (clsVisitHistory.getTransactionStateID().equals("4")) {
            // State "4" is a deposit. The name becomes the funds added string, the amount gets a
            // "+" prefix, and the row uses the fund added color.
            holder.txtTransactionState.setVisibility(View.GONE);
            holder.txtName.setText(mContext.getResources().getString(R.string.funds_added));
            holder.txtTransactionAmount.setText("+" + Utility.convertTwoDecimalPoint(clsVisitHistory.getTransactionAmount()));

            holder.txtName.setTextColor(ContextCompat.getColor(mContext, R.color.fund_added_text_color));
            holder.txtTransactionAmount.setTextColor(ContextCompat.getColor(mContext, R.color.fund_added_text_color));
            holder.txtTransactionTime.setTextColor(ContextCompat.getColor(mContext, R.color.fund_added_text_color));
        } else if (clsVisitHistory.getTransactionStateID().equals("1")) {
            // State "1" is a normal charge, and no state label is shown. An empty attraction id
            // again means a cash purchase, shown with that label and the cash color; otherwise the
            // row is black.
            holder.txtTransactionState.setVisibility(View.GONE);
            if (Utility.isEmpty(clsVisitHistory.getAttractionID())) {
                holder.txtName.setTextColor(ContextCompat.getColor(mContext, R.color.cash_transfer_text_color));
                holder.txtTransactionAmount.setTextColor(ContextCompat.getColor(mContext, R.color.cash_transfer_text_color));
                holder.txtName.setText(mContext.getResources().getString(R.string.cash_purchase));
                holder.txtTransactionTime.setTextColor(ContextCompat.getColor(mContext, R.color.cash_transfer_text_color));
            } else {
                holder.txtName.setTextColor(ContextCompat.getColor(mContext, R.color.fair_text_black));
                holder.txtTransactionAmount.setTextColor(ContextCompat.getColor(mContext, R.color.fair_text_black));
                holder.txtTransactionTime.setTextColor(ContextCompat.getColor(mContext, R.color.fair_text_black));
            }
        } else if (clsVisitHistory.getTransactionStateID().equals("5")) {
            // State "5" shows "OF " plus the original amount in the state label and grays the row.
            // The time is prefixed with the exhausted text when isExhaust is true, and with the
            // insufficient on sync text otherwise.
            holder.txtTransactionState.setVisibility(View.VISIBLE);
            holder.txtTransactionState.setText("OF " + Utility.convertTwoDecimalPoint(clsVisitHistory.getOriginalTransactionAmount()));
            holder.txtName.setTextColor(ContextCompat.getColor(mContext, R.color.app_default_gray));
            holder.txtTransactionAmount.setTextColor(ContextCompat.getColor(mContext, R.color.app_default_gray));
            holder.txtTransactionTime.setTextColor(ContextCompat.getColor(mContext, R.color.app_default_gray));
            if (clsVisitHistory.isExhaust()) {
                holder.txtTransactionTime.setText(mContext.getString(R.string.exhausted)
                        + Utility.timeCalculator(resultDateTime).replace("AM", "am").replace("PM", "pm"));
            } else {
                holder.txtTransactionTime.setText(mContext.getString(R.string.insufficient_on_sync)
                        + Utility.timeCalculator(resultDateTime).replace("AM", "am").replace("PM", "pm"));
            }
        } else if (clsVisitHistory.getTransactionStateID().equals("6")) {
            // State "6" is an export. It hides the coin, amount and state label and shows a fixed
            // "- 0 Left" in the cash transfer color.
            holder.imgCoin.setVisibility(View.GONE);
            holder.txtTransactionState.setVisibility(View.GONE);
            holder.txtName.setTextColor(ContextCompat.getColor(mContext, R.color.cash_transfer_text_color));
            holder.txtTransactionAmount.setTextColor(ContextCompat.getColor(mContext, R.color.cash_transfer_text_color));
            holder.txtTransactionTime.setTextColor(ContextCompat.getColor(mContext, R.color.cash_transfer_text_color));
            holder.txtAddonsLeft.setTextColor(ContextCompat.getColor(mContext, R.color.cash_transfer_text_color));
            holder.txtAddonsLeft.setVisibility(View.VISIBLE);
            holder.txtAddonsLeft.setText("- 0 Left");
            holder.txtTransactionAmount.setVisibility(View.GONE);
            // Add-on types 1, 2 and 3 each get an exported label, with type 3 using the transfer's
            // attraction name. Any other type falls to the credits case below.
            if (clsVisitHistory.getClsScanLogTransferDetails().getAddOnType() == 1) {
                holder.txtName.setText("ULR Exported");
            } else if (clsVisitHistory.getClsScanLogTransferDetails().getAddOnType() == 2) {
                holder.txtName.setText("FastPass Exported");
            } else if (clsVisitHistory.getClsScanLogTransferDetails().getAddOnType() == 3) {
                holder.txtName.setText(clsVisitHistory.getClsScanLogTransferDetails().getAttractionName() + " Exported");
            } else {
                // A credits export undoes the add-on layout set above. It shows the amount and
                // coin again, hides the "Left" text and switches to the fund added color.
                holder.txtTransactionAmount.setVisibility(View.VISIBLE);
                holder.txtTransactionAmount.setText("" + Utility.convertTwoDecimalPoint(clsVisitHistory.getClsScanLogTransferDetails().getCredit()));
                holder.txtName.setText("Credits Exported");
                holder.txtAddonsLeft.setVisibility(View.GONE);
                holder.imgCoin.setVisibility(View.VISIBLE);
                holder.txtName.setTextColor(ContextCompat.getColor(mContext, R.color.fund_added_text_color));
                holder.txtTransactionAmount.setTextColor(ContextCompat.getColor(mContext, R.color.fund_added_text_color));
                holder.txtTransactionTime.setTextColor(ContextCompat.getColor(mContext, R.color.fund_added_text_color));
            }
        } else if (clsVisitHistory.getTransactionStateID().equals("7")) {
            // State "7" is an import. It shows the transfer's remaining count, so a remaining
            // count of 3 reads " - 3 Left".
            holder.imgCoin.setVisibility(View.GONE);
            holder.txtTransactionState.setVisibility(View.GONE);
            holder.txtName.setTextColor(ContextCompat.getColor(mContext, R.color.cash_transfer_text_color));
            holder.txtTransactionAmount.setTextColor(ContextCompat.getColor(mContext, R.color.cash_transfer_text_color));
            holder.txtTransactionTime.setTextColor(ContextCompat.getColor(mContext, R.color.cash_transfer_text_color));
            holder.txtAddonsLeft.setTextColor(ContextCompat.getColor(mContext, R.color.cash_transfer_text_color));
            holder.txtAddonsLeft.setVisibility(View.VISIBLE);
            holder.txtAddonsLeft.setText(" - " + clsVisitHistory.getClsScanLogTransferDetails().getRemainingCount() + " Left");

            // For add-ons the amount shows transferred count over the matching total. Type 1 uses
            // the POP total, type 2 the fast pass total and type 3 the gate total, so 2
            // transferred out of a POP total of 5 reads "2/5".
            if (clsVisitHistory.getClsScanLogTransferDetails().getAddOnType() == 1) {
                holder.txtName.setText("ULR Imported");
                holder.txtTransactionAmount.setText(clsVisitHistory.getClsScanLogTransferDetails().getTransferredCount() + "/" + clsVisitHistory.getPOPTotalCount());
            } else if (clsVisitHistory.getClsScanLogTransferDetails().getAddOnType() == 2) {
                holder.txtName.setText("FastPass Imported");
                holder.txtTransactionAmount.setText(clsVisitHistory.getClsScanLogTransferDetails().getTransferredCount() + "/" + clsVisitHistory.getFastPassTotalCount());
            } else if (clsVisitHistory.getClsScanLogTransferDetails().getAddOnType() == 3) {
                holder.txtName.setText(clsVisitHistory.getClsScanLogTransferDetails().getAttractionName() + " Imported");
                holder.txtTransactionAmount.setText(clsVisitHistory.getClsScanLogTransferDetails().getTransferredCount() + "/" + clsVisitHistory.getGateTotalCount());
            } else {
                // Any other add-on type is a credits import. It shows a "+"-prefixed credit,
                // restores the coin, hides the "Left" text and uses the fund added color.
                holder.txtTransactionAmount.setText("+" + Utility.convertTwoDecimalPoint(clsVisitHistory.getClsScanLogTransferDetails().getCredit()));
                holder.txtName.setText("Credits Imported");
                holder.txtAddonsLeft.setVisibility(View.GONE);
                holder.imgCoin.setVisibility(View.VISIBLE);
                holder.txtName.setTextColor(ContextCompat.getColor(mContext, R.color.fund_added_text_color));
                holder.txtTransactionAmount.setTextColor(ContextCompat.getColor(mContext, R.color.fund_added_text_color));
                holder.txtTransactionTime.setTextColor(ContextCompat.getColor(mContext, R.color.fund_added_text_color));
            }
        } else if (clsVisitHistory.getTransactionStateID().equals("8")) {
            // State "8" uses a fixed gift card label and black text. The amount or label set
            // before the state branches is kept.
            holder.txtTransactionState.setVisibility(View.GONE);
            holder.txtName.setTextColor(ContextCompat.getColor(mContext, R.color.fair_text_black));
            holder.txtTransactionAmount.setTextColor(ContextCompat.getColor(mContext, R.color.fair_text_black));
            holder.txtTransactionTime.setTextColor(ContextCompat.getColor(mContext, R.color.fair_text_black));
            holder.txtName.setText("Gift Card Redemption");
        }
        return convertView;
    }

    /**
     * Only swaps the reference. The caller must call notifyDataSetChanged for the list to redraw.
     */
    public void setFilterList(ArrayList<ClsVisitHistory> mClsVisitHistoryArrayList) {
        this.clsVisitHistoryArrayList = mClsVisitHistoryArrayList;
    }

    private class ViewHolder {
        TextView txtName, txtTransactionTime, txtTransactionAmount, txtTransactionState, txtAddonsLeft;
        ImageView imgCoin;
    }
}
