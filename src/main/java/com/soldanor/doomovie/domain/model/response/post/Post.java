/*
 * Holds one post as parsed from JSON. Each field is tied to its wire key by @SerializedName and
 * has a plain getter and setter. It is Serializable, so the Channel, PreviewUrl and each
 * PostDetail it holds must also be serializable, or Java serialization throws
 * NotSerializableException. Boxed fields come back null when their key is absent, and unboxing
 * such a value, as in long v = getView(), throws NullPointerException.
 */
package com.soldanor.doomovie.domain.model.response.post;

import com.soldanor.doomovie.domain.model.response.postdetail.PostDetail;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Post implements Serializable {
    @Expose
    @SerializedName("post")
    private String post;
    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("view")
    private Long view;

    @Expose
    @SerializedName("duration")
    private Long duration;

    @Expose
    @SerializedName("thumb2")
    private String thumb2;

    @Expose
    @SerializedName("thumb")
    private String thumb;

    @Expose
    @SerializedName("channel")
    private Channel channel;

    /**
     * Starts at -1. Post has an implicit no-arg constructor, so Gson runs this initializer, and a
     * payload without typepost yields -1 rather than null; a setter call can still store null.
     */
    @Expose
    @SerializedName("typepost")
    private Integer typepost=-1;

    /**
     * Unlike the plain String url, previewUrl is parsed as a nested object, so a JSON string at
     * this key makes Gson fail with a syntax error.
     */
    @Expose
    @SerializedName("previewUrl")
    private PreviewUrl previewUrl;

    /**
     * publishDate and lastWatchTime are boxed Long, so null means the key was missing, which is
     * distinct from zero.
     */
    @Expose
    @SerializedName("publishDate")
    private Long publishDate;

    /**
     * Primitive, so it is never null: an absent free key leaves it false.
     */
    @Expose
    @SerializedName("free")
    private boolean free;

    @Expose
    @SerializedName("url")
    private String url;

    /**
     * A HistoryPost's accessors read and write this field too.
     */
    @Expose
    @SerializedName("lastWatchTime")
    private Long lastWatchTime;

    @Expose
    @SerializedName("titleEnglish")
    private String titleEnglish;

    /**
     * getPostReviews returns this list itself, so changes a caller makes to it show up in the
     * Post.
     */
    @Expose
    @SerializedName("postReviews")
    private List<PostDetail> postReviews;

    @Expose
    @SerializedName("packages")
    private Integer packages;

    @Expose
    @SerializedName("totalEpisode")
    private Integer totalEpisode;

    public String getPost() {
        return post;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Long getView() {
        return view;
    }

    public void setView(Long view) {
        this.view = view;
    }

    public Long getDuration() {
        return duration;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }

    public String getThumb2() {
        return thumb2;
    }

    public void setThumb2(String thumb2) {
        this.thumb2 = thumb2;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public Channel getChannel() {
        return channel;
    }

    public void setChannel(Channel channel) {
        this.channel = channel;
    }

    public Integer getTypepost() {
        return typepost;
    }

    public void setTypepost(Integer typepost) {
        this.typepost = typepost;
    }

    public PreviewUrl getPreviewUrl() {
        return previewUrl;
    }

    public void setPreviewUrl(PreviewUrl previewUrl) {
        this.previewUrl = previewUrl;
    }

    public Long getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(Long publishDate) {
        this.publishDate = publishDate;
    }

    public boolean isFree() {
        return free;
    }

    public void setFree(boolean free) {
        this.free = free;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * HistoryPost overrides this pair only to delegate here, so edits to these two methods change
     * HistoryPost too.
     */
    public Long getLastWatchTime() {
        return lastWatchTime;
    }

    public void setLastWatchTime(Long lastWatchTime) {
        this.lastWatchTime = lastWatchTime;
    }

    public String getTitleEnglish() {
        return titleEnglish;
    }

    public void setTitleEnglish(String titleEnglish) {
        this.titleEnglish = titleEnglish;
    }

    public List<PostDetail> getPostReviews() {
        return postReviews;
    }

    public void setPostReviews(List<PostDetail> postReviews) {
        this.postReviews = postReviews;
    }

    public Integer getPackages() {
        return packages;
    }

    public void setPackages(Integer packages) {
        this.packages = packages;
    }

    public Integer getTotalEpisode() {
        return totalEpisode;
    }

    public void setTotalEpisode(Integer totalEpisode) {
        this.totalEpisode = totalEpisode;
    }
}
