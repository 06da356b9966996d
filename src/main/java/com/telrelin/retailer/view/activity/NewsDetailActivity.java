/*
 * Shows one news item's HTML detail in a read-only rich-text editor, and a tap on an embedded
 * image opens a preview gallery. goIntent puts the News into the launching Intent and
 * getIntentData reads it back, returning whether it was present. initView then renders the detail
 * and uses news without a null check.
 */
package com.telrelin.retailer.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.telrelin.base.base.BaseActivity;
import com.telrelin.base.base.presenter.BasePresenter;
import com.telrelin.base.utils.GsonConvert;
import com.telrelin.base.utils.HtmlUtils;
import com.telrelin.base.view.popup.ImagePreviewPopup;
import com.telrelin.base.view.widget.toolbar.Toolbar;
import com.telrelin.retailer.bean.News;
import com.telrelin.retailer.databinding.NewsDetailActivityBinding;
import com.richtext.RichUtils;

import java.util.List;

/**
 * @des: 资讯详情
 */
public class NewsDetailActivity extends BaseActivity<NewsDetailActivityBinding, BasePresenter> {
    private static final String EXTRA_NEWS = "extra_news";
    /** 资讯 */
    private News news;

    /**
     * The News travels as a Parcelable extra under EXTRA_NEWS, the same key getIntentData reads.
     */
    public static void goIntent(Context context, News news){
        Intent intent = new Intent(context, NewsDetailActivity.class);
        intent.putExtra(EXTRA_NEWS, news);
        context.startActivity(intent);
    }

    /**
     * 获取其他数据
     *
     * @param intent
     * @return
     */
    @Override
    public boolean getIntentData(Intent intent) {
        news = intent.getParcelableExtra(EXTRA_NEWS);
        Log.e("fsw--", GsonConvert.toJson(news));
        return news != null;
    }

    @Override
    public void initTitle() {
        new Toolbar.Builder(this)
                .setStatusBarDark(true)
                .setTitle(getTitle().toString())
                .showBottomLine(0)
                .builder();
    }

    @Override
    public void initView() {
        // Input is turned off so the editor serves only as a viewer.
        binding.editor.setInputEnabled(false);
        // Image URLs are parsed again from the detail HTML on every tap, so the gallery order
        // follows the order of the images in the HTML.
        binding.editor.setImageClickListener(imgUrl -> {
            // 获取HTML字符串中所有照片的URL
            List<String> imgUrlList = RichUtils.returnImageUrlsFromHtml(news.getDetail());
            // Stays 0 when the tapped URL matches none of the parsed URLs, so the preview then
            // opens on the first image.
            int imgIndex = 0;
            for (int i = 0; i < imgUrlList.size(); i++){
                if (TextUtils.equals(imgUrl, imgUrlList.get(i))){
                    imgIndex = i;
                    break;
                }
            }
            ImagePreviewPopup.show(mActivity, imgUrlList, imgIndex);
        });
        // CSS is appended only to the displayed copy; image URLs are still read from the unstyled
        // detail.
        String detail = HtmlUtils.appendCss(news.getDetail());
        Log.e("fsw--", detail);
        binding.editor.setHtml(detail);
    }
}
