/*
 * Shows the user's current subscriptions and lets them view details, cancel one, or open the
 * purchase dialog. initView binds views, requests the subscription list from the presenter, and
 * then builds the RecyclerView adapter that displays it, and onGetPackageSubInfoSuccess swaps the
 * list in. Adapter and dialog callbacks route back into the presenter: selecting an entry fetches
 * paid info shown in DialogPackagePaidInfo, cancelling sends an unregister request, and a
 * successful code request opens DialogOTP.
 */
package com.soldanor.doomovie.presentation.ui.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldanor.doomovie.R;
import com.soldanor.doomovie.domain.model.response.GroupPackage;
import com.soldanor.doomovie.domain.model.response.Package;
import com.soldanor.doomovie.domain.model.response.SubInfo;
import com.soldanor.doomovie.presentation.presenter.IPaymentPresenter;
import com.soldanor.doomovie.presentation.presenter.impl.PresenterInjection;
import com.soldanor.doomovie.presentation.ui.adapters.AdapterPackagePayment;
import com.soldanor.doomovie.presentation.ui.base.BaseFragment;
import com.soldanor.doomovie.presentation.ui.custom.CustomButton;
import com.soldanor.doomovie.presentation.ui.custom.CustomTextView;
import com.soldanor.doomovie.presentation.ui.dialog.DialogOTP;
import com.soldanor.doomovie.presentation.ui.dialog.DialogPackagePaidInfo;
import com.soldanor.doomovie.presentation.ui.dialog.DialogPackagePayment;

import java.util.ArrayList;
import java.util.List;

public class PaymentFragment extends BaseFragment implements IPaymentPresenter.IPaymentView, AdapterPackagePayment.CallBack, DialogPackagePayment.ICallback, DialogOTP.ICallback {
    @BindView(R.id.title_header)
    CustomTextView title_header;
    @BindView(R.id.btnBackHeader)
    ImageButton btnClose;

    @BindView(R.id.button_login_otp)
    CustomButton btnGoToPaymentNew;

    @BindView(R.id.recylerViewPaid)
    RecyclerView recyclerViewPaid;

    private List<Package> mListPackage;
    /**
     * Starts as an empty list so the adapter has data to bind before the server response replaces
     * it.
     */
    private List<SubInfo> mListPackageSubInfo = new ArrayList<>();

    private IPaymentPresenter mPresenter;
    private String mobile = "";
    private static final String ACTION_REGISTER = "REG";
    private static final String ACTION_UNREGISTER = "UNREG";
    public static PaymentFragment newInstance() {
        Bundle args = new Bundle();
        PaymentFragment fragment = new PaymentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Set in initView so anonymous listeners, where this names the listener, can still pass the
     * fragment along.
     */
    private PaymentFragment instance;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_payments;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // newInstance puts no mobile entry, so mobile stays empty unless a caller adds one to
            // the arguments.
            mobile = bundle.getString("mobile", "");
        }
        instance = this;

        mPresenter = PresenterInjection.getInjection().newPaymentPresenter(this);
        // The request goes out before init creates adapterPackagePaymentSubInfo, so the success
        // callback relies on the response arriving after initView returns.
        mPresenter.getSubInfo();

        btnGoToPaymentNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DialogPackagePayment(getContext(), instance, "", instance).show();
            }
        });

        init();
    }

    private void init() {
        title_header.setText("Thông tin tài khoản");
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });

        // The fragment is passed as the adapter's CallBack, so selecting or cancelling a row lands
        // in onSelectSubInfo or onCancel below.
        adapterPackagePaymentSubInfo = new AdapterPackagePayment(this, getContext(),true);
        adapterPackagePaymentSubInfo.setmList(mListPackageSubInfo);
        recyclerViewPaid.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL,false));
        recyclerViewPaid.setAdapter(adapterPackagePaymentSubInfo);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onGetPackagePaymentSuccess(List<Package> list) {
    }

    @Override
    public void onGetPackageSubInfoSuccess(List<SubInfo> subInfos){
        // The field is replaced rather than filled, so the adapter gets the new list reference and
        // notifyDataSetChanged redraws every row.
        this.mListPackageSubInfo = subInfos;
        adapterPackagePaymentSubInfo.setmList(this.mListPackageSubInfo);
        adapterPackagePaymentSubInfo.notifyDataSetChanged();
    }

    @Override
    public void onGetGroupPackageSuccess(List<GroupPackage> list) {
    }

    @Override
    public void onGetOTPSuccess() {
        System.out.println("");
        // Opens the code-entry dialog, passing this fragment twice, once the presenter reports
        // that a code was sent.
        new DialogOTP(getContext(), this, instance).show();
    }

    @Override
    public void resendOTP() {

    }

    @Override
    public void onClick(Package item) {
        System.out.println("");
    }

    @Override
    public void onSelectSubInfo(SubInfo info) {
        // Asks for paid info on the selected entry's package code with the second argument fixed
        // at 1; the reply arrives in onGetPackagePaidInfoSuccess.
        mPresenter.getPaidInfo(info.getPackage_code(),1);
    }

    @Override
    public void onCancel(SubInfo info) {
        // Cancelling sends the UNREG action with the entry's package code and type and an empty
        // final argument.
        mPresenter.registerPackage(ACTION_UNREGISTER, info.getPackage_code(), info.getPackage_type(),"");
    }

    @Override
    public void onGetPackagePaidInfoSuccess(String await){
        System.out.println("");
        // The await string from the presenter is handed straight to the dialog for display.
        DialogPackagePaidInfo dialogPackagePaidInfo = new DialogPackagePaidInfo(getContext(), await);
        dialogPackagePaidInfo.show();
    }

    @Override
    public void onConfirm(String code) {

    }

    private AdapterPackagePayment adapterPackagePayment;

    private AdapterPackagePayment adapterPackagePaymentSubInfo;

    @Override
    public void onBuyContent(int status) {

    }

    @Override
    public void onBuyPackageSuccess() {

    }

    @Override
    public void onReloadPostDetail() {

    }
}
