/*
 * Declares Firebase topic subscribe and unsubscribe operations, two of which take an explicit
 * topic list.
 */
package com.soldanor.doomovie.domain.service;

import java.util.List;

public interface IFirebaseTopicSubsSvc {

    void subscribeTopicSys();

    void subscribeWhenLogin(List<String> listTopic);

    void unSubcribeLogOut();

    void unSubcribeWhenLogout(List<String> listTopic);
}
