/*
 * Shows one package's title, description, note and content list together with its child price
 * options, and reports the chosen option back through ICallbackRegister. Selecting an option
 * stores it and redraws the option list; the confirm button opens a DialogNotifi prompt, and
 * confirming that prompt forwards the option. Selection flags live on the passed Package's own
 * PackageOption objects, so both the close button and the confirmation path clear them, leaving
 * none marked the next time that package is shown.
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
import com.soldanor.doomovie.domain.model.response.GroupPackage;
import com.soldanor.doomovie.domain.model.response.Package;
import com.soldanor.doomovie.domain.model.response.PackageOption;
import com.soldanor.doomovie.presentation.presenter.IPaymentPresenter;
import com.soldanor.doomovie.presentation.ui.adapters.AdapterPaymentInfo;
import com.soldanor.doomovie.presentation.ui.adapters.AdapterPaymentOption;
import com.soldanor.doomovie.presentation.ui.custom.CustomButton;
import com.soldanor.doomovie.presentation.ui.custom.CustomTextView;
import com.soldanor.doomovie.presentation.ui.custom.RecyclerViewGroupPaymentOption;
import com.soldanor.doomovie.util.mUtils;

import java.util.List;

public class DialogPackagePaymentInfo extends BaseDialog implements AdapterPaymentOption.ICallBack, DialogNotifi.ICallback {
    @BindView(R.id.button_login_otp)
    CustomButton mButtonConfirm;
    @BindView(R.id.button_close)
    ImageButton mButtonClose;
    @BindView(R.id.txt_header)
    CustomTextView txtHeader;
    @BindView(R.id.content)
    CustomTextView txtContent;
    @BindView(R.id.txt_note)
    CustomTextView txtNote;

    @BindView(R.id.recyclerOption)
    RecyclerViewGroupPaymentOption recyclerViewGroupPaymentOption;
    @BindView(R.id.scrollview)
    RecyclerView scrollView;
    private AdapterPaymentInfo adapterPayment;
    private IPaymentPresenter paymentPresenter;
    private Package packageInfo;
    /**
     * Last option picked in onSelectPrice; closing the dialog does not reset it.
     */
    private PackageOption packageOptionSelected;

    private List<GroupPackage> groupPackages;
    private ICallbackRegister mCallback;
    public interface ICallbackRegister{
        void onConfirm(PackageOption option);
    }
    public DialogPackagePaymentInfo(Context context, ICallbackRegister callback, Package info) {
        super(context);
        this.mCallback = callback;
        this.packageInfo = info;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_payment_info);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        ButterKnife.bind(this);
        // Clears the flags after dismissing, since they are stored on the passed Package's option
        // objects.
        mButtonClose.setOnClickListener(view -> {
            this.dismiss();
            for (PackageOption info : packageInfo.getPackageChild().getPackages()) {
                info.setSelected(false);
            }
        });
        mButtonConfirm.setOnClickListener(view -> {
            if (packageOptionSelected != null) {
                // Built only when an option is chosen; the days and price come from that option,
                // the title from the parent package.
                String title  = "Bạn có muốn đăng ký " + packageInfo.getTitle() + " sử dụng trong " + packageOptionSelected.getPrice().getCycle() + " ngày" + " với giá " + mUtils.convertMoney(packageOptionSelected.getPrice().getPrice()) + " VND";
                DialogNotifi dialogNotifi = new DialogNotifi(getContext(), this);
                dialogNotifi.show();
                dialogNotifi.setData(title, "");
            } else {
                DialogNotifi dialogNotifi = new DialogNotifi(getContext(), this);
                dialogNotifi.show();
                dialogNotifi.setData("Vui lòng chọn gói để đăng ký.", "");
                // Without a choice the prompt only informs, so its confirm button is hidden.
                dialogNotifi.mButtonConfirm.setVisibility(View.GONE);
            }

        });
        txtNote.setText(packageInfo.getNote());
        txtContent.setText(packageInfo.getDescription());
        txtHeader.setText(packageInfo.getTitle());
        // The content list is fixed at creation; the option list below is set separately and set
        // again on every selection.
        adapterPayment = new AdapterPaymentInfo(packageInfo.getContents());
        scrollView.setHasFixedSize(true);
        scrollView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        scrollView.setAdapter(adapterPayment);

        recyclerViewGroupPaymentOption.setTitleLayout(packageInfo.getPackageChild().getTitle());
        recyclerViewGroupPaymentOption.setCallBack(this);
        recyclerViewGroupPaymentOption.setListInfo(packageInfo.getPackageChild().getPackages());

    }

    public void setData(String content, String header) {
        txtContent.setText(content);
        txtHeader.setText(header);
    }




    @Override
    public void onSelectPrice(PackageOption packageOption) {
        // Options are matched by service code, so any option sharing the passed code takes the
        // first branch; the passed option is marked selected and every non-matching one cleared,
        // then the list is handed back to the view to redraw.
        for (PackageOption info : packageInfo.getPackageChild().getPackages()) {
            if (info.getServiceCode().equals(packageOption.getServiceCode())) {
                packageOption.setSelected(true);
                packageOptionSelected = packageOption;
            } else {
                info.setSelected(false);
            }
        }
        recyclerViewGroupPaymentOption.setListInfo(packageInfo.getPackageChild().getPackages());

    }

    /**
     * Called when the DialogNotifi prompt is confirmed. It forwards the current selection, then
     * closes this dialog.
     */
    @Override
    public void onConfirm() {
        System.out.println("");
        mCallback.onConfirm(packageOptionSelected);
        this.dismiss();
        // Flags are cleared only after the callback, so the receiver still sees the option marked
        // selected.
        for (PackageOption info : packageInfo.getPackageChild().getPackages()) {
            info.setSelected(false);
        }
    }
}
