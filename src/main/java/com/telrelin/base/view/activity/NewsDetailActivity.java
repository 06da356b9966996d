/*
 * Shows one News item's HTML detail in a read-only rich editor. goIntent passes the News as a
 * Parcelable extra, and getIntentData returns false when it is absent. initView adds CSS to the
 * HTML through HtmlUtils.appendCss before loading it and makes image taps open a preview popup.
 */
package com.telrelin.base.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.telrelin.base.base.BaseActivity;
import com.telrelin.base.base.presenter.BasePresenter;
import com.telrelin.base.bean.News;
import com.telrelin.base.databinding.NewsDetailActivityBinding;
import com.telrelin.base.utils.HtmlUtils;
import com.telrelin.base.view.popup.ImagePreviewPopup;
import com.telrelin.base.view.widget.toolbar.Toolbar;
import com.richtext.RichUtils;

import java.util.List;

/**
 * 资讯文章详情页
 */

public class NewsDetailActivity extends BaseActivity<NewsDetailActivityBinding, BasePresenter> {

    private static final String EXTRA_NEWS = "extra_news";
    private News news;


    public static void goIntent(Context context, News news) {
        Intent intent = new Intent(context, NewsDetailActivity.class);
        intent.putExtra(EXTRA_NEWS, news);
        context.startActivity(intent);
    }

    @Override
    public boolean getIntentData(Intent intent) {
        news = intent.getParcelableExtra(EXTRA_NEWS);
        return news != null;
    }

    @Override
    public void initTitle() {
        // The toolbar shows the activity's own title text.
        new Toolbar.Builder(this)
                .setStatusBarDark(true)
                .setTitle(getTitle().toString())
                .showBottomLine(0)
                .build();
    }

    @Override
    public void initView() {
        binding.editor.setInputEnabled(false);

        binding.editor.setImageClickListener(imgUrl -> {
            // The tapped URL is matched against the image URLs pulled from the same HTML so the
            // popup opens on that image; if nothing matches, the preview starts at the first
            // image.
            List<String> imageUrls = RichUtils.returnImageUrlsFromHtml(news.getDetail());
            int index = 0;
            for (int i = 0; i < imageUrls.size(); i++) {
                if (TextUtils.equals(imgUrl, imageUrls.get(i))) {
                    index = i;
                    break;
                }
            }
            ImagePreviewPopup.show(mActivity, imageUrls, index);
        });

        String trim = HtmlUtils.appendCss(news.getDetail());
        binding.editor.setHtml(trim);
    }
}
