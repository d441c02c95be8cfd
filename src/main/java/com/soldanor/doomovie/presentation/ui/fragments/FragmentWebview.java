/*
 * Shows a web page in a WebView with JavaScript, a wide viewport and zoom turned on. The url from
 * setUrl is loaded if one was given, otherwise a fixed page. Every link followed inside the page
 * loads in the same WebView, and the close button pops this fragment. setUrl must be called before
 * initView runs.
 */
package com.soldanor.doomovie.presentation.ui.fragments;

import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldanor.doomovie.R;
import com.soldanor.doomovie.presentation.ui.base.BaseFragment;

public class FragmentWebview extends BaseFragment {
    private String url = null;
    @BindView(R.id.web_content)
    WebView mWebContent;

    @BindView(R.id.ic_close)
    ImageButton mBtnClose;
    @BindView(R.id.txt_header)
    TextView txtHeader;

    /**
     * The url is read only in initView, so a call after the view is built does not change the
     * loaded page.
     */
    public void setUrl(String url){
        this.url = url;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_webview;
    }

    @Override
    protected void initView() {

        ButterKnife.bind(this, view);
        // JavaScript is on, and scripts may open windows without a user gesture.
        mWebContent.getSettings().setJavaScriptEnabled(true);
        mWebContent.getSettings().setCacheMode(-1);
        mWebContent.getSettings().setLoadWithOverviewMode(true);
        mWebContent.getSettings().setUseWideViewPort(true);
        mWebContent.getSettings().setBuiltInZoomControls(true);
        mWebContent.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Without a given url the support page is shown
        if(url==null)
            mWebContent.loadUrl("https://support.example/online/helpdesk?msisdn=&name=");
        else{
            mWebContent.loadUrl(url);
            // A given url also clears the header text; the fixed-page branch leaves the header as
            // the layout sets it.
            txtHeader.setText("");
           }



        // shouldOverrideUrlLoading reloads every navigation in this WebView and returns true so
        // the system does not handle it; both error overrides only call super.
        mWebContent.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String urlNewString) {
                view.loadUrl(urlNewString);
                return true;
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                System.out.println("");
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
            }
        });

    }



    @Override
    protected void initEvent() {

    }
    @Override
    public void onResume() {
        super.onResume();
        // The close listener is set on each resume and pops this fragment.
        mBtnClose.setOnClickListener((v1)->{
            pop();
        });
    }
}
