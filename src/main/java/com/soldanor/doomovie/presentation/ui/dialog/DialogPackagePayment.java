/*
 * Lets the user choose a package for a post and drives purchase or registration through the
 * payment presenter. onCreate requests the group packages for postId, and each result replaces the
 * adapter's list. A package tap marks it selected across all groups; the confirm button then opens
 * a DialogNotifi prompt, whose confirmation either hands a buy-content package back to the caller
 * or asks the presenter for an OTP. When that request succeeds the DialogOTP is shown, and the
 * code it returns is sent with the chosen service code and package type to registerPackage. A
 * PackageOption chosen in DialogPackagePaymentInfo enters the same OTP path through
 * onConfirm(PackageOption).
 */
package com.soldanor.doomovie.presentation.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldanor.doomovie.R;
import com.soldanor.doomovie.domain.model.TitleHome;
import com.soldanor.doomovie.domain.model.response.GroupPackage;
import com.soldanor.doomovie.domain.model.response.Package;
import com.soldanor.doomovie.domain.model.response.PackageOption;
import com.soldanor.doomovie.domain.model.response.SubInfo;
import com.soldanor.doomovie.presentation.presenter.IPaymentPresenter;
import com.soldanor.doomovie.presentation.presenter.impl.PresenterInjection;
import com.soldanor.doomovie.presentation.ui.adapters.AdapterPayment;
import com.soldanor.doomovie.presentation.ui.adapters.AdapterPaymentPackage;
import com.soldanor.doomovie.presentation.ui.base.BaseFragment;
import com.soldanor.doomovie.presentation.ui.custom.CustomButton;
import com.soldanor.doomovie.presentation.ui.custom.CustomTextView;
import com.soldanor.doomovie.util.mUtils;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

public class DialogPackagePayment extends BaseDialog implements AdapterPaymentPackage.Callback, IPaymentPresenter.IPaymentView, DialogNotifi.ICallback, DialogPackagePaymentInfo.ICallbackRegister, DialogOTP.ICallback {
    @BindView(R.id.button_login_otp)
    CustomButton mButtonConfirm;
    @BindView(R.id.button_close)
    ImageButton mButtonClose;
    @BindView(R.id.txt_header)
    CustomTextView txtHeader;
    @BindView(R.id.content)
    CustomTextView txtContent;
    @BindView(R.id.scrollview)
    RecyclerView scrollView;
    /**
     * Passed on to DialogOTP for its UI-thread countdown updates.
     */
    private BaseFragment baseFragment;
    private DialogOTP dialogOTP;
    private AdapterPayment adapterPayment;
    private IPaymentPresenter paymentPresenter;
    /**
     * Package tapped in the list; its type is overwritten with its group's type.
     */
    private Package packageSelected;
    /**
     * Option received from DialogPackagePaymentInfo, used only when isFromOptionPackage is true.
     */
    private PackageOption packageOpSelected;
    private List<GroupPackage> groupPackages;
    private ICallback mCallback;
    public interface ICallback{
        void onReloadPostDetail();
        void onBuyContent(int day);
    }
    protected Snackbar snackbar;
    private String postId;
    /**
     * Chooses what onConfirm(String) registers: true for packageOpSelected, false for the default
     * offer of packageSelected.
     */
    private boolean isFromOptionPackage = false;

    public DialogPackagePayment(Context context, ICallback callback, String postId, BaseFragment baseFragment) {
        super(context);
        this.mCallback = callback;
        this.postId = postId;
        this.baseFragment = baseFragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_payment);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        ButterKnife.bind(this);
        mButtonClose.setOnClickListener(view -> {
            this.dismiss();
        });
        // One OTP dialog instance is built here and shown on every successful OTP request.
        dialogOTP  = new DialogOTP(getContext(), this, baseFragment);
        mButtonConfirm.setOnClickListener(view -> {
            if (packageSelected != null) {
                // Confirming from the list always targets the selected package's default offer,
                // even though an item tap set the flag to true.
                isFromOptionPackage = false;
                String title  = "Bạn có muốn đăng ký " + packageSelected.getTitle() + " sử dụng trong " + packageSelected.getPackageDefault().getPrice().getCycle() + " ngày" + " với giá " + mUtils.convertMoney(packageSelected.getPackageDefault().getPrice().getPrice()) + " VND";
                // Group type 2 switches the prompt to a one-off purchase of this film instead of a
                // subscription.
                if (packageSelected.getType() == 2) {
                    title = "Bạn có muốn mua phim này với giá " + mUtils.convertMoney(packageSelected.getPackageDefault().getPrice().getPrice()) +"VNĐ" + " sử dụng trong "+ packageSelected.getPackageDefault().getPrice().getCycle() + " ngày" +  " không?" ;
                }
                DialogNotifi dialogNotifi = new DialogNotifi(getContext(), this);
                dialogNotifi.show();
                dialogNotifi.setData(title, "");
            } else {
                DialogNotifi dialogNotifi = new DialogNotifi(getContext(), this);
                dialogNotifi.show();
                dialogNotifi.setData("Vui lòng chọn gói để đăng ký.", "");
                // With no package chosen the prompt only informs, so its confirm button is hidden.
                dialogNotifi.mButtonConfirm.setVisibility(View.GONE);
            }

        });
        paymentPresenter = PresenterInjection.getInjection().newPaymentPresenter(this);
        paymentPresenter.getGroupPackagePayment(postId);
    // The adapter starts on an empty list; onGetGroupPackageSuccess swaps in the loaded groups.
    groupPackages = new ArrayList<>();
    adapterPayment = new AdapterPayment(groupPackages, this, this);
        scrollView.setHasFixedSize(true);
        scrollView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        scrollView.setAdapter(adapterPayment);

    }

    public void setData(String content, String header) {
        txtContent.setText(content);
        txtHeader.setText(header);
    }

    @Override
    public void onClickItem(Package info) {
        System.out.println("");
        // Every package in every group is visited: those whose id equals the tapped id are marked
        // selected and all others cleared, and null ids never match. The same groups are then
        // passed back through onGetGroupPackageSuccess to redraw the list.
        for (GroupPackage groupPackage : groupPackages) {
            for (Package packageSv : groupPackage.getListPackage()) {
                if (packageSv.getId() != null && info.getId() != null && packageSv.getId().equals(info.getId())) {
                    packageSv.setSelected(true);
                    packageSelected = info;
                    // Stores the group's type on the package so later steps can test for type 2
                    // without knowing its group.
                    packageSelected.setType(groupPackage.getType());
                    isFromOptionPackage = true;
                } else {
                    packageSv.setSelected(false);
                }
            }
        }
        onGetGroupPackageSuccess(groupPackages);
    }

    @Override
    public void onGetPackageSubInfoSuccess(List<SubInfo> infos) {
        System.out.println("");
    }

    @Override
    public void onGetGroupPackageSuccess(List<GroupPackage> paymentResponse) {
        System.out.println("");
        // Keeps the reference so onClickItem scans the same list the adapter shows.
        groupPackages = paymentResponse;
        adapterPayment.setmList(groupPackages);
        adapterPayment.notifyDataSetChanged();
    }

    @Override
    public void  onBuyPackageSuccess() {
        System.out.println("");
        // Lets the caller refresh the post after a successful registration.
        mCallback.onReloadPostDetail();
    }

    @Override
    public void showToast(String message) {
        // Both message methods show a snackbar on view_main for 1500 ms; the field holds the
        // latest one.
        snackbar = Snackbar.make(findViewById(R.id.view_main), message, 1500);
        snackbar.show();
    }

    @Override
    public void showSnackBar(String message) {
        snackbar = Snackbar.make(findViewById(R.id.view_main), message, 1500);
        snackbar.show();
    }

    @Override
    public void onGetPackagePaymentSuccess(List<Package> information) {

    }

    @Override
    public void onGetPackagePaidInfoSuccess(String content) {
    }

    @Override
    public void onGetOTPSuccess() {
        System.out.println("");
        dialogOTP.show();
        hideProgress();
    }

    @Override
    public void onConfirm(String otp) {
        // The option path returns without registering when no option is stored; the default path
        // reads packageSelected, which onConfirm() checks before any OTP is requested.
        if (isFromOptionPackage) {
            if (packageOpSelected == null) return;
            paymentPresenter.registerPackage("REG", packageOpSelected.getServiceCode(), packageOpSelected.getPackageType(), otp);
        } else {
            paymentPresenter.registerPackage("REG", packageSelected.getPackageDefault().getServiceCode(), packageSelected.getPackageDefault().getPackageType(), otp );

        }
    }

    @Override
    public void onConfirm() {
        System.out.println("");
        if (packageSelected == null) {
            showSnackBar("Vui lòng chọn gói đăng ký");
            return;
        }
        // A type-2 package chosen from the list is bought through the caller with its cycle in
        // days, so a 7-day cycle calls onBuyContent(7) and no OTP is requested.
        if (!isFromOptionPackage && packageSelected.getType() == 2) {
            mCallback.onBuyContent(packageSelected.getPackageDefault().getPrice().getCycle());
            return;
        }
        paymentPresenter.getOTPBuyPackage("");
    }

    @Override
    public void resendOTP() {
        // Requesting a new code repeats the same checks and OTP request as the first confirmation.
        onConfirm();
        showProgress();
    }

    @Override
    public void onConfirm(PackageOption packageOption) {
        // An option from the info dialog skips this dialog's prompt and requests an OTP directly.
        isFromOptionPackage = true;
        packageOpSelected = packageOption;
        paymentPresenter.getOTPBuyPackage("");
    }

    @Override
    public void onClickSeeMore(TitleHome titleHome) {

    }

    /**
     * These remaining view methods are empty, so snackbar buttons, navigation, login and progress
     * events do nothing in this dialog.
     */
    @Override
    public void showSnackBarWithButton(String message, String nameBtn, View.OnClickListener onClickListener) {

    }

    @Override
    public void gotoLogin(String message) {

    }

    @Override
    public void logout() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void gotoLogin() {

    }

    @Override
    public void gotoHome() {

    }

    @Override
    public void requestLogin(int idMovie) {

    }
}
