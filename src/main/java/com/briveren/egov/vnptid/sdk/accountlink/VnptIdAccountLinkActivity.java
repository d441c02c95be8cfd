/*
 * Hosts the account-link screens in one container and picks, from the "GOTO_MAPPING_ACCOUNT"
 * launch extra, which fragment shows first and how leaving ends. Fragments call back through
 * VnptIdCallbackAccountLink to push the add or update screen, return to the list, block back
 * navigation or log out. Pushed screens go on the back stack, named by fragment class. Up and back
 * both read the back-stack depth and typeMapping, then either pop, restart on the list, or finish
 * with dataMapping as the result. An EventBus sticky subscription, live between onStart and
 * onStop, keeps the latest login config for the logout relaunch.
 */
package com.briveren.egov.vnptid.sdk.accountlink;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.briveren.egov.vnptid.sdk.R;
import com.briveren.egov.vnptid.sdk.R2;
import com.briveren.egov.vnptid.sdk.VnptidBaseActivity;
import com.briveren.egov.vnptid.sdk.accountlink.fragment.VnptIdAccountLinkAddFragment;
import com.briveren.egov.vnptid.sdk.accountlink.fragment.VnptIdAccountLinkListFragment;
import com.briveren.egov.vnptid.sdk.accountlink.fragment.VnptIdAccountLinkUpdateFragment;
import com.briveren.egov.vnptid.sdk.login.VnptIdIntentObjectConfig;
import com.briveren.egov.vnptid.sdk.login.VnptIdLoginWebActivity;
import com.briveren.egov.vnptid.sdk.util.VnptIdValidateUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VnptIdAccountLinkActivity extends VnptidBaseActivity implements VnptIdCallbackAccountLink {

    @BindView(R2.id.container_accountlink)
    FrameLayout containerAccountlink;
    /**
     * Set once in onCreate from the launch extra. The empty default lets the equals checks in the
     * back handlers run when no extra was given.
     */
    private String typeMapping = "";
    /**
     * Sent back to the caller under "GET_MAPPING_ACCOUNT_RESULT". It stays empty unless
     * setDataMapping is called first.
     */
    private String dataMapping = "";
    /**
     * Null until a sticky config event arrives. onGotoLogout then copies its flags into the
     * relogin intent.
     */
    private VnptIdIntentObjectConfig intentConfig;
    /**
     * When false, both the up button and the back key are swallowed without any navigation.
     */
    private boolean enableHomeAsUp = true;

    @Override
    protected void onStart() {
        super.onStart();
        // Registering hands any last sticky VnptIdIntentObjectConfig to onIntentEvent, so
        // intentConfig can be filled without a new post.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vnptid_account_link_activity);
        setToolbar();
        // Binding must follow setContentView, since the binder looks up container_accountlink in
        // the window's decor view.
        ButterKnife.bind(this);
        Fragment fragment = null;
        // On recreation the fragment manager restores the shown fragment itself, so the choice is
        // made only on first creation. typeMapping is not restored then and stays empty.
        if (savedInstanceState == null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null && bundle.containsKey("GOTO_MAPPING_ACCOUNT")) {
                typeMapping = bundle.getString("GOTO_MAPPING_ACCOUNT");
                if (!typeMapping.isEmpty()) {
                    // Any valid JSON value opens the add screen, the same as "add".
                    if (VnptIdValidateUtils.isJSONValid(typeMapping)) {
                        fragment = VnptIdAccountLinkAddFragment.newInstance();
                    } else {
                        switch (typeMapping) {
                            case "list" :
                                fragment = VnptIdAccountLinkListFragment.newInstance();
                                break;
                            case "add" :
                                fragment = VnptIdAccountLinkAddFragment.newInstance();
                                break;
                            case "add:mytv" :
                                fragment = VnptIdAccountLinkAddFragment.newInstance();
                                break;
                            // Unknown names fall back to the list; for example "edit" shows the
                            // list fragment.
                            default:
                                fragment = VnptIdAccountLinkListFragment.newInstance();
                        }
                    }
                }
                if (fragment != null) {
                    // The first fragment is committed synchronously and kept off the back stack,
                    // so the stack depth counts only screens pushed later through replaceFragment.
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.container_accountlink, fragment)
                            .commitNow();
                }
            }
        }
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();

    }

    private void setToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Returns true to consume the tap while navigation is disabled.
            if (!enableHomeAsUp) {
                return true;
            }
            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                // Depth 2 means two screens pushed over the first one. Depth 1 with "add" means
                // one screen pushed over the starting add screen. "add:mytv" matches at any depth.
                // Example: started as "list", pushing add gives depth 1, so up just pops back to
                // the list.
                if (getSupportFragmentManager().getBackStackEntryCount() == 2 ||
                        (getSupportFragmentManager().getBackStackEntryCount() == 1 && typeMapping.equals("add")) ||
                        typeMapping.equals("add:mytv")) {
                    Toast.makeText(this, R.string.vnptid_str_add_accountlink_susses, Toast.LENGTH_SHORT).show();
                    onGotoListAccontLink();
                } else
                    getSupportFragmentManager().popBackStack();
                return true;
            }
            // With an empty back stack this finishes with the result, then still falls through to
            // the super call.
            onResultApp(dataMapping);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onGotoAddAccountLink() {
        replaceFragment(VnptIdAccountLinkAddFragment.newInstance());
    }

    @Override
    public void enableHomeAsUp(boolean isEnable) {
        setHomeAsUpEnabled(isEnable);
    }

    @Override
    public void onUpdateFromAccountLink(VnptIdAccountLinkDataInfoWrapper dataInfoWrapper) {
        replaceFragment(VnptIdAccountLinkUpdateFragment.newInstance(dataInfoWrapper));
    }

    /**
     * Only "list" and unknown names restart this activity on the list. JSON, "add" and "add:mytv"
     * return the result and finish. An empty value does nothing.
     */
    @Override
    public void onGotoListAccontLink() {
        if (typeMapping != null && !typeMapping.isEmpty()) {
            if (VnptIdValidateUtils.isJSONValid(typeMapping)) {
                onResultApp(dataMapping);
            } else {
                switch (typeMapping) {
                    case "list":
                    default:
                        // Relaunching with "list" and finishing gives a fresh instance whose first
                        // screen is the list and whose back stack is empty. The "list" label and
                        // default share this block.
                        Intent intent = new Intent(this, VnptIdAccountLinkActivity.class);
                        intent.putExtra("GOTO_MAPPING_ACCOUNT", "list");
                        startActivity(intent);
                        finish();
                        break;
                    case "add":
                        onResultApp(dataMapping);
                        break;
                    case "add:mytv":
                        onResultApp(dataMapping);
                        break;
                }
            }
        }

    }

    /**
     * Every call site passes dataMapping here. The result code is always RESULT_OK, and finish
     * delivers it to the launching activity.
     */
    private void onResultApp(String accessToken) {
        Intent intent = new Intent();
        intent.putExtra("GET_MAPPING_ACCOUNT_RESULT", accessToken);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void replaceFragment(Fragment fragment) {
        // The class name is the back-stack entry name. Because a found name is popped to instead
        // of added again, each fragment type has at most one entry.
        String backStateName = fragment.getClass().getName();
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Flag 0 pops everything above the newest entry with that name but keeps the entry itself.
        // The passed fragment is then dropped and the earlier instance shows again. Example: list,
        // add (depth 1), update (depth 2); calling onGotoAddAccountLink returns to the old add
        // screen at depth 1.
        boolean fragmentPopped = fragmentManager.popBackStackImmediate(backStateName, 0);
        if (!fragmentPopped) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.replace(R.id.container_accountlink, fragment);
            ft.addToBackStack(backStateName);
            // commit runs later on the main thread, so the depth that back and up read changes
            // only once the transaction has executed.
            ft.commit();
        }

    }

    /**
     * Returns the empty string after recreation or when no launch extra was given.
     */
    public String getTypeMapping() {
        return typeMapping;
    }

    /**
     * Stores the value that every result-returning path later sends back.
     */
    public void setDataMapping(String dataMapping) {
        this.dataMapping = dataMapping;
    }

    private void setHomeAsUpEnabled(boolean isEnable) {
        enableHomeAsUp = isEnable;
    }

    /**
     * With the MAIN thread mode the handler runs on the UI thread. Being sticky, a config posted
     * before this activity started is still delivered when it registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onIntentEvent(VnptIdIntentObjectConfig event) {
        if (event != null) {
            this.intentConfig = event;
        }
    }

    @Override
    public void onGotoLogout() {
        Intent intent = new Intent(VnptIdAccountLinkActivity.this, VnptIdLoginWebActivity.class);
        // RELOGIN is always set. The other extras are added only when a config event was received,
        // so without one the login screen gets only this flag.
        intent.putExtra("RELOGIN", true);
        if (intentConfig != null) {
            intent.putExtra("GET_USER_INFO", intentConfig.isInforUser());
            intent.putExtra("GET_ID_TOKEN", intentConfig.isAuthorUser());
            intent.putExtra("GET_COOKIE_OTP", intentConfig.isGetCookieOtp());
            intent.putExtra("LOGOUT_SDK", intentConfig.isLogOutSdk());
            intent.putExtra("GOTO_SDK_USER_PROFILE", intentConfig.isGotoProfile());
            intent.putExtra("GET_ACCESS_TOKEN", intentConfig.isAccessToken());
            intent.putExtra("GET_REFRESH_TOKEN", intentConfig.isRefreshToken());
            intent.putExtra("CLIENT_INFO", intentConfig.getClientInfo());
            intent.putExtra("GOTO_AUTHEN_METHOD", intentConfig.getAuthenMethod());
            intent.putExtra("GOTO_MAPPING_ACCOUNT", intentConfig.getMappingAccount());
            intent.putExtra("COOKIE_OTP", intentConfig.getCookieOtp());
            // The super tokens are sent as empty strings rather than taken from the config.
            intent.putExtra("ID_TOKEN_SUPER", "");
            intent.putExtra("REFRESH_TOKEN_SUPER", "");
        }
        startActivity(intent);
        // Finishing removes this screen, so leaving the login screen does not return here.
        finish();
    }

    @Override
    public void onBackPressed() {
        // Ignores the back key while navigation is disabled.
        if (!enableHomeAsUp) {
            return;
        }
        if(getSupportFragmentManager().getBackStackEntryCount() > 0) {
            // Uses the same depth rule as the up button. Here an empty stack finishes with the
            // result and never calls super.
            if(getSupportFragmentManager().getBackStackEntryCount() == 2 ||
                    (getSupportFragmentManager().getBackStackEntryCount() == 1 && typeMapping.equals("add")) ||
                    typeMapping.equals("add:mytv")) {
                Toast.makeText(this, R.string.vnptid_str_add_accountlink_susses, Toast.LENGTH_SHORT).show();
                onGotoListAccontLink();
            }
            else
                getSupportFragmentManager().popBackStack();
        } else {
            onResultApp(dataMapping);
        }
    }
}
