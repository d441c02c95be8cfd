/*
 * Shows a list of SubInfo records in a RecyclerView, one row per record, and reports row taps and
 * cancel taps to a CallBack. The isSubInfo flag passed at construction fixes which row layout and
 * holder onCreateViewHolder builds for every row. onBindViewHolder takes the record at the row's
 * position and hands it to the holder's bindData, which fills the texts and attaches listeners
 * that pass that same record back to the callback. setmList and getListData share one list
 * reference with the caller.
 */
package com.soldanor.doomovie.presentation.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldanor.doomovie.R;
import com.soldanor.doomovie.domain.model.response.Package;
import com.soldanor.doomovie.domain.model.response.SubInfo;
import com.soldanor.doomovie.presentation.ui.custom.CustomButton;
import com.soldanor.doomovie.presentation.ui.custom.CustomTextView;
import com.soldanor.doomovie.util.common.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class AdapterPackagePayment extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives user actions from rows; the sub-info holder calls onSelectSubInfo when a row is
     * tapped and onCancel when its cancel button is tapped.
     */
    public interface CallBack {
        void onClick(Package aPackage);

        void onSelectSubInfo(SubInfo subInfo);

        void onCancel(SubInfo subInfo);
    }

    private CallBack mCallback;

    /**
     * Starts empty, so the adapter reports zero rows until setmList supplies data.
     */
    private List<SubInfo> mList = new ArrayList<>();

    private LayoutInflater mInflater;
    private boolean isSubInfo = false;

    public List<SubInfo> getListData() {
        // Returns the adapter's own list, so any change made through it shows in the rows after
        // the next notify call.
        return mList;
    }

    /**
     * Stores the caller's list reference without notifying; the RecyclerView keeps its old rows
     * until the caller calls a notify method. A null list makes getItemCount throw.
     */
    public void setmList(List<SubInfo> mList) {
        this.mList = mList;
    }

    /**
     * isSubInfo has no setter, so every row of one adapter uses the same layout and holder type.
     */
    public AdapterPackagePayment(CallBack mCallback, Context context, boolean isSubInfo) {
        this.mCallback = mCallback;
        mInflater = LayoutInflater.from(context);
        this.isSubInfo = isSubInfo;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (isSubInfo) {
            // Inflates with attachToRoot false so the RecyclerView, not the inflater, adds the row
            // to parent; the parent's context is kept by the holder for colour lookups.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rcl_package_sub_info, parent, false);
            return new PackagePaymentSubInfoViewHolder(v, parent.getContext(), mCallback, isSubInfo);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rcl_package_payment, parent, false);
            return new PackagePaymentViewHolder(v, parent.getContext(), mCallback, isSubInfo);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SubInfo home = mList.get(position);
        PackagePaymentSubInfoViewHolder homeAdapterViewHolder = (PackagePaymentSubInfoViewHolder) holder;
        homeAdapterViewHolder.bindData(home, position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Holder for the item_rcl_package_payment layout; its isInterest field receives the adapter's
     * isSubInfo flag.
     */
    class PackagePaymentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtName)
        CustomTextView txtName;
        @BindView(R.id.txtTimeExpire)
        CustomTextView txtPrice;
        @BindView(R.id.txtStatus)
        CustomTextView txtUnit;
        @BindView(R.id.imgBackground)
        ImageView imgTick;
        private Context context;
        private CallBack mCallback;
        private boolean isInterest = false;
        private boolean isSelected = false;

        public PackagePaymentViewHolder(View view, Context context, CallBack callBack, boolean isInterest) {
            super(view);
            this.context = context;
            this.isInterest = isInterest;
            // The annotated fields stay null until this bind call fills them, so nothing may touch
            // them before it.
            ButterKnife.bind(this, view);
            mCallback = callBack;
        }

        public void bindData(Package home, int position) {
        }

    }

    /**
     * Holder for the sub-info row; keeps the context used for status colours and the callback that
     * its listeners call.
     */
    class PackagePaymentSubInfoViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtName)
        CustomTextView txtName;
        @BindView(R.id.txtTimeExpire)
        CustomTextView txtTimeExpire;
        @BindView(R.id.txtStatus)
        CustomTextView txtStatus;
        @BindView(R.id.layout_item)
        ConstraintLayout layoutItem;
        @BindView(R.id.btnCancel)
        CustomButton btnCancel;
        @BindView(R.id.txtNote)
        CustomTextView txtNote;
        private Context context;
        private CallBack mCallback;

        public PackagePaymentSubInfoViewHolder(View view, Context context, CallBack callBack, boolean isSubInfo) {
            super(view);
            this.context = context;
            ButterKnife.bind(this, view);
            mCallback = callBack;
        }

        /**
         * Sets the name, expiry, cancel visibility, note, status and row click. A reused row keeps
         * nothing of the item it showed before.
         */
        public void bindData(SubInfo home, int position) {
            txtName.setText(home.getPackage_name());
            // With no end time the expiry text is empty.
            txtTimeExpire.setText(home.getEnd_time() != null ? CommonUtil.convertToDDMMYYYY(home.getEnd_time().longValue()) : "");
            // isHide chooses between showing the note with the cancel button hidden, or clearing
            // the note and showing the button; INVISIBLE keeps the button's space, so the row
            // layout does not shift.
            if (home.isHide()) {
                txtNote.setText(home.getNote());
                btnCancel.setVisibility(View.INVISIBLE);
            } else {
                txtNote.setText("");
                btnCancel.setVisibility(View.VISIBLE);
            }
            // getStatus is unboxed here, so a null status throws. Status 0 shows the expired label
            // in the default colour and drops any cancel listener a reused row still had; any
            // other value shows the in-use label in green.
            if (home.getStatus().intValue() == 0) {
                txtStatus.setText("Đã hết hạn");
                txtStatus.setTextColor(CommonUtil.getColorFromRes(R.color.default_color, context));
                btnCancel.setOnClickListener(null);
            } else {
                txtStatus.setTextColor(CommonUtil.getColorFromRes(R.color.colorgreen, context));
                txtStatus.setText("Đang sử dụng");
                // The cancel listener is attached only for rows with a non-zero status; status 0
                // rows have none.
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mCallback.onCancel(home);
                    }
                });
            }

            // Reattached on every bind, so a tap always reports the record the row shows now, not
            // one from an earlier binding.
            layoutItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mCallback.onSelectSubInfo(home);
                }
            });
        }
    }
}
