/*
 * Handles taps on child views of a live-list row. Each tap is handed, with a closure wrapping the
 * real body, to SingleClickAspectJ's around advice, and the body runs only when that closure is
 * run. The body, onItemChildClick_aroundBody0, switches on the tapped view's id to book the live
 * stream, open a share popup, or open the live room. Each of these branches is guarded by
 * ClickUtils.isFastClick. The static join-point part is built once in the static initializer, and
 * the SingleClick annotation is looked up on the first tap and cached; all instances share both.
 */
package com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.main.videolist.view;

import android.view.View;

import com.brivomex.imaster.baselib.utils.ClickUtils;
import com.brivomex.imaster.baselib.widget.SharePopupWindow;
import com.brivomex.imaster.exhibit.email.AppConfigManager;
import com.brivomex.imaster.exhibit.point.SingleClick;
import com.brivomex.imaster.exhibit.point.SingleClickAspectJ;
import com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.main.videolist.adapter.TCVideoAdapter;
import com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.main.videolist.utils.TCLiveShareUtils;
import com.brivomex.imaster.exhibit.utils.ClipboardUtils;
import com.brivomex.imaster.exhibit.utils.ShareUtils;
import com.brivomex.imaster.jingdong.R;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class TCLiveListFragment$6 implements TCVideoAdapter.OnItemChildClickListener {
  /**
   * The owning fragment, whose context, data source, presenter, selected position and layout the
   * click body uses.
   */
  final TCLiveListFragment fragment;

  TCLiveListFragment$6(TCLiveListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  @SingleClick()
  public void onItemChildClick(View view, int position) {
    // the click body runs through SingleClickAspectJ's around advice
    try {
      // Join point arguments are objects, so the int position is boxed here and unboxed again in
      // the closure.
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view, Conversions.intObject(position));
      SingleClickAspectJ aspect = SingleClickAspectJ.aspectOf();
      // Order is fixed: listener, view, boxed position, join point, matching the casts in
      // TCLiveListFragment$6$AjcClosure1.run.
      Object[] state = {this, view, Conversions.intObject(position), joinPoint};
      ProceedingJoinPoint proceedingJoinPoint = new TCLiveListFragment$6$AjcClosure1(state).linkClosureAndJoinPoint(69648);
      Annotation annotation = ajc$anno$0;
      // The reflective lookup happens once; later taps reuse the cached static field, and two
      // threads racing here would only repeat the same lookup.
      if (annotation == null) {
        annotation = TCLiveListFragment$6.class.getDeclaredMethod("onItemChildClick", View.class, int.class).getAnnotation(SingleClick.class);
        ajc$anno$0 = annotation;
      }
      aspect.aroundClickPoint(proceedingJoinPoint, (SingleClick) annotation);
    } catch (Throwable throwable) {
      // Any Throwable, checked or not, is rethrown unchanged rather than wrapped.
      throw rethrow$(throwable);
    }
  }

  /**
   * An id that matches no case does nothing, and in each case a fast repeat tap returns before any
   * work.
   */
  static final void onItemChildClick_aroundBody0(TCLiveListFragment$6 listener, View view, int position, JoinPoint joinPoint) {
    switch(view.getId()) {
      case R.id.ll_live_want:
        if(ClickUtils.isFastClick()) {
          return;
        }
        // Stored before the request so wantLiveSuccess and wantLiveError can find the same row
        // when the presenter answers.
        listener.fragment.selectPosition = position;
        listener.fragment.mPresenter.wantLive(String.valueOf(listener.fragment.mDataSource.get(position).getId()), "");
        break;
      case R.id.tl_live_share_bg:
        if(ClickUtils.isFastClick()) {
          return;
        }
        // Built once before the popup opens, so the lambda below reuses the same link for sharing
        // and copying.
        String shareUrl = TCLiveShareUtils.createShareUrl(listener.fragment.mContext, String.valueOf(listener.fragment.mDataSource.get(position).getId()));
        SharePopupWindow mSharePopupWindow = new SharePopupWindow(listener.fragment.mContext, 1);
        mSharePopupWindow.show(listener.fragment.rl_live_video_layout);
        // Only the from values 0, 1 and 3 act; 0 and 1 go to ShareUtils.share, 3 copies the link,
        // and any other value does nothing.
        mSharePopupWindow.setItemClickListener((v, from) -> {
          if(from == 0 || from == 1) {
            ShareUtils.share(listener.fragment.mContext, listener.fragment.mDataSource.get(position).getShareImgUrl(), from, listener.fragment.mDataSource.get(position).getLiveName(), listener.fragment.mDataSource.get(position).getLiveDesc(), shareUrl, 3, listener.fragment.mDataSource.get(position).getId() + "");
          } else if(from == 3) {
            ClipboardUtils.copy(listener.fragment.mContext, shareUrl);
          }
        });
        break;
      // Tapping the whole row and tapping the invite view both open the same live room, passing
      // false as the third argument.
      case R.id.all_item_layout:
      case R.id.tv_live_exhibits_invite:
        if(ClickUtils.isFastClick()) {
          return;
        }
        AppConfigManager.openLiveRoom(listener.fragment.mContext, listener.fragment.mDataSource.get(position).getId(), false);
        break;
    }
  }

  /**
   * Erasure lets the unchecked cast pass for any Throwable, so this always throws and never
   * returns; the RuntimeException return type only lets callers write throw.
   */
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * Filled lazily by the first onItemChildClick call.
   */
  private static Annotation ajc$anno$0;
  private static JoinPoint.StaticPart ajc$tjp_0;
  static {
    ajc$preClinit();
  }

  /**
   * Runs from the static initializer, so ajc$tjp_0 is set before any tap creates a join point from
   * it.
   */
  private static void ajc$preClinit() {
    Factory factory = new Factory("TCLiveListFragment.java", TCLiveListFragment$6.class);
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemChildClick", "com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.main.videolist.view.TCLiveListFragment$6", "android.view.View:int", "view:position", "", "void"), 364);
  }
}
