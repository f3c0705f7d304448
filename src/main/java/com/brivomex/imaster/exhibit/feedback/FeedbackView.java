/*
 * List view for feedback bound to FeedbackPresenter, with no added callbacks.
 */
package com.brivomex.imaster.exhibit.feedback;

import com.brivomex.imaster.baselib.base.BaseListView;

public interface FeedbackView extends BaseListView<FeedbackPresenter> {

}
