/*
 * Extends the base Post with the full detail payload of a post: description, category and
 * hashtags, stream and track lists, counters, channel and userPost data, actors and directors,
 * purchase and DRM state, episodes, soundtracks, reviews and an Imdb object. Gson fills each field
 * by reflection from its @SerializedName key, and the accessors only read or replace the stored
 * references. The class is Serializable, so every nested type it holds must also be serializable
 * for Java serialization of a PostDetail to succeed.
 */
package com.soldanor.doomovie.domain.model.response.postdetail;

import com.soldanor.doomovie.domain.model.response.post.Imdb;
import com.soldanor.doomovie.domain.model.response.post.OriginalUrl;
import com.soldanor.doomovie.domain.model.response.post.Post;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PostDetail extends Post implements Serializable {
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("category")
    @Expose
    private String category;
    /**
     * The explicit null initializers match the default, so an absent key leaves these lists null
     * rather than empty, and callers need a null check before iterating.
     */
    @SerializedName("hashtags")
    @Expose
    private List<String> hashtags = null;
    @SerializedName("streamUrls")
    @Expose
    private List<StreamUrl> streamUrls = null;
    @SerializedName("tracks")
    @Expose
    private List<Track> tracks = null;
    @SerializedName("originalUrl")
    @Expose
    private OriginalUrl originalUrl;
    @SerializedName("roomId")
    @Expose
    private Integer roomId;
    @SerializedName("share")
    @Expose
    private Long share;
    /**
     * The like, dislike, share and comment counters are boxed Long values and read as null when
     * their keys are absent.
     */
    @SerializedName("like")
    @Expose
    private Long like;
    @SerializedName("dislike")
    @Expose
    private Long dislike;
    @SerializedName("comment")
    @Expose
    private Long comment;
    @SerializedName("channelDto")
    @Expose
    private ChannelDto channelDto;
    @SerializedName("lastEpisodesId")
    @Expose
    private String lastEpisodesId;
    @SerializedName("packStatus")
    @Expose
    private Integer packStatus;
    @SerializedName("userPost")
    @Expose
    private UserPost userPost;
    @SerializedName("actors")
    @Expose
    private List<Author> actors;
    @SerializedName("directors")
    @Expose
    private List<Author> directors;
    @SerializedName("shareLink")
    @Expose
    private String shareLink;
    /**
     * This is a primitive with a false initializer. Because the class has an implicit no-arg
     * constructor, Gson runs the initializer, so an absent "isBuy" key reads as false, unlike the
     * boxed fields, which read as null.
     */
    @SerializedName("isBuy")
    @Expose
    private boolean isBuy = false;
    /**
     * The JSON key "ageRestricted" differs from the field and accessor names; the annotation
     * string, not the field name, decides which key is read.
     */
    @SerializedName("ageRestricted")
    @Expose
    private String ageRelease;
    @SerializedName("urlAndroid")
    @Expose
    private String urlAndroid;
    @SerializedName("drm")
    private Boolean isDrm;
    @SerializedName("number")
    @Expose
    private Integer number;
    @SerializedName("yearRelease")
    @Expose
    private Integer yearRelease;
    /**
     * The list is typed as the base Post, so each episode entry is deserialized with only Post's
     * fields and none of the detail fields declared here.
     */
    @SerializedName("episodes")
    @Expose
    private List<Post> episodes;
    @SerializedName("price")
    @Expose
    private Integer price;

    @SerializedName("soundTracks")
    @Expose
    private List<OST> soundTracks;

    @SerializedName("userReviews")
    private List<UserReview> userReviews;

    @SerializedName("isComment")
    private boolean isComment;
    /**
     * The JSON key is spelled "imbd" while the field is imdb; the annotation string is the one
     * matched against the payload.
     */
    @SerializedName("imbd")
    @Expose
    private Imdb imdb;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public List<String> getHashtags() {
        return hashtags;
    }

    public void setHashtags(List<String> hashtags) {
        this.hashtags = hashtags;
    }

    public List<StreamUrl> getStreamUrls() {
        return streamUrls;
    }

    public void setStreamUrls(List<StreamUrl> streamUrls) {
        this.streamUrls = streamUrls;
    }

    public List<Track> getTracks() {
        return tracks;
    }

    public void setTracks(List<Track> tracks) {
        this.tracks = tracks;
    }

    public OriginalUrl getOriginalUrl() {
        return originalUrl;
    }

    public void setOriginalUrl(OriginalUrl originalUrl) {
        this.originalUrl = originalUrl;
    }

    public Integer getRoomId() {
        return roomId;
    }

    public void setRoomId(Integer roomId) {
        this.roomId = roomId;
    }

    public Long getShare() {
        return share;
    }

    public void setShare(Long share) {
        this.share = share;
    }

    public Long getLike() {
        return like;
    }

    public void setLike(Long like) {
        this.like = like;
    }

    public Long getDislike() {
        return dislike;
    }

    public void setDislike(Long dislike) {
        this.dislike = dislike;
    }

    public Long getComment() {
        return comment;
    }

    public void setComment(Long comment) {
        this.comment = comment;
    }

    public String getLastEpisodesId() {
        return lastEpisodesId;
    }

    public void setLastEpisodesId(String lastEpisodesId) {
        this.lastEpisodesId = lastEpisodesId;
    }

    public ChannelDto getChannelDto() {
        return channelDto;
    }

    public void setChannelDto(ChannelDto channelDto) {
        this.channelDto = channelDto;
    }

    public Integer getPackStatus() {
        return packStatus;
    }

    public void setPackStatus(Integer packStatus) {
        this.packStatus = packStatus;
    }

    public UserPost getUserPost() {
        return userPost;
    }

    public void setUserPost(UserPost userPost) {
        this.userPost = userPost;
    }

    /**
     * The actors and directors share the Author type but come from separate JSON lists.
     */
    public List<Author> getActors() {
        return actors;
    }

    public void setActors(List<Author> actors) {
        this.actors = actors;
    }

    public List<Author> getDirectors() {
        return directors;
    }

    public void setDirectors(List<Author> directors) {
        this.directors = directors;
    }

    public String getShareLink() {
        return shareLink;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    public String getAgeRelease() {
        return ageRelease;
    }

    public void setAgeRelease(String ageRelease) {
        this.ageRelease = ageRelease;
    }

    public String getUrlAndroid() {
        return urlAndroid;
    }

    public void setUrlAndroid(String urlAndroid) {
        this.urlAndroid = urlAndroid;
    }

    /**
     * This returns the boxed value, so assigning it to a boolean throws NullPointerException when
     * the drm key was absent.
     */
    public Boolean getDrm() {
        return isDrm;
    }

    public void setDrm(Boolean drm) {
        isDrm = drm;
    }

    public Integer getNumber() {
        return number;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public Integer getYearRelease() {
        return yearRelease;
    }

    public void setYearRelease(Integer yearRelease) {
        this.yearRelease = yearRelease;
    }

    public List<Post> getEpisodes() {
        return episodes;
    }

    public void setEpisodes(List<Post> episodes) {
        this.episodes = episodes;
    }

    public List<OST> getSoundTracks() {
        return soundTracks;
    }

    public void setSoundTracks(List<OST> soundTracks) {
        this.soundTracks = soundTracks;
    }

    public List<UserReview> getUserReviews() {
        return userReviews;
    }

    public void setUserReviews(List<UserReview> userReviews) {
        this.userReviews = userReviews;
    }

    public boolean isComment() {
        return isComment;
    }

    /**
     * This overloads setComment(Long), which sets the comment count; this version sets the
     * isComment flag instead. A call with a null literal resolves to the Long overload, since a
     * boolean cannot take null.
     */
    public void setComment(boolean comment) {
        isComment = comment;
    }

    public boolean isBuy() {
        return isBuy;
    }

    public void setBuy(boolean buy) {
        isBuy = buy;
    }

    public Imdb getImdb() {
        return imdb;
    }

    public void setImdb(Imdb imdb) {
        this.imdb = imdb;
    }

    /**
     * The price is boxed, so it is null when the payload omits the price key.
     */
    public Integer getPrice() {
        return price;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }
}
