package com.soldanor.doomovie.domain.service;

import com.soldanor.doomovie.util.SharePrefUtils;

import java.util.List;

/**
 * Stored user session values.
 */
public interface ISharedPrefUtils {

    /**
     * Pairs with setUserId.
     */
    String getUserId();

    /**
     * @param value token not null
     *              save token for check login
     */
    void setLoginStatusToken(String value);

    /**
     * @return string
     */
    String getLoginStatusToken();

    /**
     * @param value phone not null
     *              save phone number
     */
    void setPhoneNumber(String value);

    /**
     * @return string
     */
    String getPhoneNumber();

    /**
     * @param avatar: picture (bitmap,url,uri)
     *             save avatar
     */
    void setAvatar(String avatar);

    /**
     * get saved avatar
     */
    String getAvatar();

    /**
     * @param userId not null
     *               save userId
     */
    void setUserId(String userId);

    /**
     * @param name not null
     *             save name
     */
    void setName(String name);

    String getName();

    /**
     * Reads what setValue stored.
     */
    String getValue(String value);

    void setLoginStatus(Boolean isLogin);

    /**
     * Boxed Boolean, so the result may be null. Unboxing it into a boolean would throw.
     */
    Boolean getLoginStatus();

    void setConfig(boolean config);

    /**
     * Overloads setConfig, but getConfig only ever returns a boolean.
     */
    void setConfig(SharePrefUtils.Config config);

    boolean getConfig();

    /**
     * The value comes first and the key second. Both are Strings, so a swap compiles silently.
     */
    void setValue(String value, String key);

    /**
     * set feedback status
     * @param status
     */
    void setFeedBackStatus(boolean status);

    /**
     * get feedback status
     * @return feedback status
     */
    boolean getFeedBackStatus();

    /**
     * set number times for show feedback
     * @param times
     */
    void setTimesForShowFeedback(List<Integer> times);

    /**
     * get number times for show feedback
     * @return List<Integer>
     */

    List<Integer> getTimesForShowFeedback();

    /**
     * check first device login
     * @return boolean is first device login
     */
    boolean getLoginFirstInDevice();

    /**
     * set first device login
     * @param loginFirstInDevice boolean
     */
    void setLoginFirstInDevice(boolean loginFirstInDevice);

    /**
     * is broadcast by 4g vinaphone
     * @return Boolean
     */
    boolean Is4GVinaphone();

    /**
     * set whether broadcast by 4g vinaphone
     * @param is4GVinaphone boolean
     */
    void setIs4GVinaphone(boolean is4GVinaphone);
}
