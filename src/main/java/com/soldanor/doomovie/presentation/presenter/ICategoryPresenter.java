/*
 * Declares a presenter that fetches categories by an int type and the posts of one category by
 * page, with a view that receives each result as a list.
 */
package com.soldanor.doomovie.presentation.presenter;

import com.soldanor.doomovie.domain.model.response.Category;
import com.soldanor.doomovie.domain.model.response.PostCategory;
import com.soldanor.doomovie.presentation.presenter.base.BasePresenter;
import com.soldanor.doomovie.presentation.ui.BaseView;

import java.util.List;

public interface ICategoryPresenter extends BasePresenter {

    void getCategory(int type);

    void getPostCategory(int categoryId, int page);

    interface IPostCategoryView extends BaseView {
        void onGetCategorySuccess(List<Category> categoryList);

        void onGetPostCategory(List<PostCategory> data);
    }
}
