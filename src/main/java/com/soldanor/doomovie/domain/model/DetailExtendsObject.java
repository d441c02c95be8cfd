/*
 * Pairs a TitleHome with its list of Post items so the two can travel as one value. The list is
 * stored by reference, so later changes to the caller's list show through getPostList.
 */
package com.soldanor.doomovie.domain.model;

import com.soldanor.doomovie.domain.model.response.post.Post;

import java.util.List;

public class DetailExtendsObject{
    private TitleHome titleHome;
    private List<Post> postList;

    public DetailExtendsObject(TitleHome titleHome, List<Post> postList) {
        this.titleHome = titleHome;
        this.postList = postList;
    }

    public TitleHome getTitleHome() {
        return titleHome;
    }

    public void setTitleHome(TitleHome titleHome) {
        this.titleHome = titleHome;
    }

    public List<Post> getPostList() {
        return postList;
    }

    public void setPostList(List<Post> postList) {
        this.postList = postList;
    }
}
