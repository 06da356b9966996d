// Stand-in for the app's local rich-text module (com.richtext.RichEditor): a WebView that shows an
// HTML fragment, editable or read-only, and reports taps on its images (with the img's src).
package com.richtext;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

public class RichEditor extends WebView {

    public interface ImageClickListener {

        void onImageClick(String imageUrl);
    }

    private static final String BRIDGE = "RichEditorBridge";

    private String contents = "";
    private boolean inputEnabled = true;
    private boolean loaded;
    private ImageClickListener imageClickListener;

    public RichEditor(Context context) {
        this(context, null);
    }

    public RichEditor(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public RichEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Bridge(), BRIDGE);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
    }

    public void setHtml(String contents) {
        this.contents = contents == null ? "" : contents;
        loaded = true;
        loadDataWithBaseURL(null, page(), "text/html", "utf-8", null);
    }

    public void setInputEnabled(Boolean inputEnabled) {
        this.inputEnabled = Boolean.TRUE.equals(inputEnabled);
        if (loaded) {
            evaluateJavascript("document.body.contentEditable = " + this.inputEnabled + ";", null);
        }
    }

    public void setImageClickListener(ImageClickListener listener) {
        this.imageClickListener = listener;
    }

    private String page() {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"></head>"
                + "<body contenteditable=\"" + inputEnabled + "\">"
                + contents
                + "<script>document.addEventListener('click', function (e) {"
                + "var t = e.target; if (t && t.tagName === 'IMG') { " + BRIDGE + ".onImageClick(t.getAttribute('src')); }"
                + "}, false);</script>"
                + "</body></html>";
    }

    public final class Bridge {

        @JavascriptInterface
        public void onImageClick(final String url) {
            // JavaScript calls arrive on a WebView thread.
            post(() -> {
                if (imageClickListener != null) {
                    imageClickListener.onImageClick(url);
                }
            });
        }
    }
}
