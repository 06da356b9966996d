/*
 * Shows either a remote page or an HTML fragment fetched by id inside a WebView, with a toolbar
 * title and a loading progress bar. Callers start it through goIntent, which packs the title, URL
 * and optional content id as extras, and getIntentData reads them back into the fields that
 * initTitle and loadData use. When the id is positive, loadData asks the presenter for the content
 * and wraps it in a minimal HTML page; otherwise it loads the URL directly. The back key steps
 * through the WebView history before leaving, and onDestroy tears the WebView down before the base
 * class runs.
 */
package com.telrelin.base.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telrelin.base.base.BaseActivity;
import com.telrelin.base.base.presenter.BasePresenter;
import com.telrelin.base.bean.WebContent;
import com.telrelin.base.databinding.WebViewActivityBinding;
import com.telrelin.base.interfaces.TypeCallback;
import com.telrelin.base.view.widget.toolbar.Toolbar;

public class WebViewActivity extends BaseActivity<WebViewActivityBinding, BasePresenter> {

    private String title;
    private String url;
    /**
     * Zero means no stored content; only a positive id makes loadData fetch content instead of
     * loading url.
     */
    private int webContentId;


    private static final String EXTRA_TITLE = "extra_title";
    private static final String EXTRA_URL = "extra_url";
    private static final String EXTRA_WEB_CONTENT_ID = "extra_web_content_id";

    public static void goIntent(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(WebViewActivity.EXTRA_TITLE, title);
        intent.putExtra(WebViewActivity.EXTRA_URL, url);
        context.startActivity(intent);
    }

    /**
     * Same as the three-argument form, plus the content id that moves loadData onto the
     * fetched-content path.
     */
    public static void goIntent(Context context, String title, String url, int webContentId) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(WebViewActivity.EXTRA_TITLE, title);
        intent.putExtra(WebViewActivity.EXTRA_URL, url);
        intent.putExtra(WebViewActivity.EXTRA_WEB_CONTENT_ID, webContentId);
        context.startActivity(intent);
    }

    @Override
    public boolean getIntentData(Intent getIntent) {
        title = getIntent().getStringExtra(EXTRA_TITLE);
        url = getIntent().getStringExtra(EXTRA_URL);
        webContentId = getIntent().getIntExtra(EXTRA_WEB_CONTENT_ID, 0);
        // True only when there is something to show, either a URL or a positive id. Example: no
        // URL and id 0 gives false, while id 7 with no URL gives true.
        return url != null || webContentId > 0;
    }

    @Override
    public void initTitle() {
        new Toolbar.Builder(this)
                .setStatusBarDark(true)
                .setTitle(title == null ? "" : title)
                .showBottomLine(View.VISIBLE)
                .build();
    }

    @Override
    public void initView() {
        WebSettings webSettings = binding.webView.getSettings();
        //设置支持js
        webSettings.setJavaScriptEnabled(true);
        //设置wide viewport
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(false);
        //自适应屏幕
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //设置支持缩放
        webSettings.setSupportZoom(true);

        binding.webView.setWebChromeClient(webChromeClient);
        // Loading the link here and returning true keeps navigation inside this WebView instead of
        // passing the link to another app.
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    public void loadData() {
        if (webContentId > 0) {
            // The url is sent along with the id, and the callback builds the page from the
            // returned content.
            mPresenter.selectWebContentById(url, webContentId, new TypeCallback<WebContent>() {
                @Override
                public void callback(WebContent webContent) {
                    StringBuilder webStr = new StringBuilder();
                    // The viewport tag sizes the page to the device width, and the break-word
                    // rules stop long unbroken text from widening the page.
                    webStr.append("<html><head>").append("<meta name='viewport' content='width=device-width, initial-scale=1.0'>")
                            .append("<style>body { word-wrap: break-word; word-break: break-all; }</style>")
                            .append("</head><body>")
                            .append(TextUtils.isEmpty(webContent.getContent()) ? "" : webContent.getContent())
                            .append("</body></html>");

                    // The page is handed over as a string with UTF-8 encoding and no base URL, so
                    // it is rendered directly rather than fetched.
                    binding.webView.loadDataWithBaseURL(null, webStr.toString(), "text/html", "utf-8", null);
                }
            });
        } else {
            // Reached when the id is not positive, where getIntentData only returned true if url
            // was non-null.
            binding.webView.loadUrl(url);
        }

    }

    // 设置拦截和退出操作
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first pops the WebView history, and only when there is no history left does the
            // key fall through to the default handling.
            if (binding.webView.canGoBack()) {
                binding.webView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        // The chrome client is detached first so no progress callback reaches binding.progress
        // while the WebView is torn down, and destroy runs before super.onDestroy.
        binding.webView.setWebChromeClient(null);
        binding.webView.stopLoading();
        binding.webView.removeAllViews();
        binding.webView.destroy();
        super.onDestroy();
    }

    /*
     * 设置加载进度
     * */
    private final WebChromeClient webChromeClient = new WebChromeClient() {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // 100 means loaded, so the bar is hidden; any lower value shows it again if hidden and
            // updates it, e.g. a new navigation reporting 10 after an earlier 100 brings the bar
            // back.
            if (newProgress == 100) {
                binding.progress.setVisibility(View.INVISIBLE);
            } else {
                if (View.INVISIBLE == binding.progress.getVisibility()) {
                    binding.progress.setVisibility(View.VISIBLE);
                }
                binding.progress.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }
    };
}
