package com.brivomex.imaster.exhibit.n.d;

import com.brivomex.imaster.baselib.base.Presenter;

/**
 * 评论列表Presenter
 */
public interface CommentPresenter extends Presenter {

}
