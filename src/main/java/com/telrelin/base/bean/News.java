/*
 * Holds an article's title, HTML detail, and tag and image string lists, and is Parcelable. The
 * lists go through writeStringList and createStringArrayList, which keep their order and turn a
 * null list back into null.
 */
package com.telrelin.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 新闻资讯
 */
public class News implements Parcelable {
    public static final Creator<News> CREATOR = new Creator<News>() {
        @Override
        public News createFromParcel(Parcel in) {
            return new News(in);
        }

        @Override
        public News[] newArray(int size) {
            return new News[size];
        }
    };

    private String title;
    private String detail;// html
    private List<String> tagList;
    private List<String> imageList;

    /**
     * Protected and the only constructor, so instances come from a Parcel; reads follow the write
     * order exactly.
     */
    protected News(Parcel in) {
        title = in.readString();
        detail = in.readString();
        tagList = in.createStringArrayList();
        imageList = in.createStringArrayList();
    }

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }

    public List<String> getTagList() {
        return tagList;
    }

    public List<String> getImageList() {
        return imageList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(detail);
        dest.writeStringList(tagList);
        dest.writeStringList(imageList);
    }
}
