// Stand-in for the card-payment SDK (com.bralavan.consumersdk, a billing service that is not
// rebuilt): the rows of the saved-cards list. A row tap reports the account; in edit mode each row
// also shows a delete button.
package com.bralavan.consumersdk.views.payment.accounts.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bralavan.ccconsumersdk.R;
import com.bralavan.consumersdk.domain.CCConsumerAccount;
import com.bralavan.consumersdk.views.payment.AccountFormActivity;

import java.util.ArrayList;

public class AccountsAdapter extends RecyclerView.Adapter<AccountsAdapter.AccountViewHolder> {

    public interface AccountListener {

        void onAccountClicked(CCConsumerAccount account);

        void onAccountDeleteRequested(CCConsumerAccount account);
    }

    private final ArrayList<CCConsumerAccount> accounts = new ArrayList<>();
    private final AccountListener accountListener;
    private boolean editMode;

    public AccountsAdapter(AccountListener accountListener, boolean editMode) {
        this.accountListener = accountListener;
        this.editMode = editMode;
    }

    /**
     * The accounts are copied, so the caller's list stays its own.
     */
    public void addAccounts(ArrayList<CCConsumerAccount> newAccounts) {
        int start = accounts.size();
        accounts.addAll(newAccounts);
        notifyItemRangeInserted(start, newAccounts.size());
    }

    public void clearAccounts() {
        accounts.clear();
        notifyDataSetChanged();
    }

    public void removeAccount(CCConsumerAccount account) {
        int position = accounts.indexOf(account);
        if (position >= 0) {
            accounts.remove(position);
            notifyItemRemoved(position);
        }
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return accounts.size();
    }

    @NonNull
    @Override
    public AccountViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AccountViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_consumer_account, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AccountViewHolder holder, int position) {
        final CCConsumerAccount account = accounts.get(position);
        holder.txtNumber.setText(AccountFormActivity.describeCard(holder.itemView.getContext(), account));
        holder.txtExpiration.setText(holder.itemView.getContext().getString(R.string.accounts_card_expiration_format,
                AccountFormActivity.formatExpirationDate(account.getExpirationDate())));
        holder.txtDefault.setVisibility(account.isDefaultAccount() ? View.VISIBLE : View.GONE);
        holder.btnDelete.setVisibility(editMode ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                accountListener.onAccountClicked(account);
            }
        });
        holder.btnDelete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                accountListener.onAccountDeleteRequested(account);
            }
        });
    }

    static class AccountViewHolder extends RecyclerView.ViewHolder {

        final TextView txtNumber;
        final TextView txtExpiration;
        final TextView txtDefault;
        final View btnDelete;

        AccountViewHolder(View itemView) {
            super(itemView);
            txtNumber = (TextView) itemView.findViewById(R.id.text_view_account_number);
            txtExpiration = (TextView) itemView.findViewById(R.id.text_view_account_expiration);
            txtDefault = (TextView) itemView.findViewById(R.id.text_view_account_default);
            btnDelete = itemView.findViewById(R.id.button_delete_account);
        }
    }
}
