/*
 * Presenter for the home screen that sends each home request through BaseNewRequest.post and
 * passes the parsed result or error to the HomeView given at construction. Each load method stores
 * its returned Call in its own field so detachView can cancel whatever is still pending. The guide
 * check instead runs on TaskExecutor's background executor and reads or writes the guide_home
 * preference.
 */
package com.brivomex.imaster.exhibit.home2;

import android.content.Context;

import com.brivomex.imaster.baselib.cache.rom.SharedPrefsUtils;
import com.brivomex.imaster.baselib.utils.TaskExecutor;
import com.brivomex.imaster.exhibit.base.App;
import com.brivomex.imaster.exhibit.data.SharePreferHelper;
import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.home.HomePresenter;
import com.brivomex.imaster.exhibit.home.HomeView;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.GetExhibitionRequest;
import com.brivomex.imaster.exhibit.model.request.HomeConfigRequest;
import com.brivomex.imaster.exhibit.model.request.HomeLiveStateRequest;
import com.brivomex.imaster.exhibit.model.request.PavilionRequest;
import com.brivomex.imaster.exhibit.model.response.GetExhibitionBean;
import com.brivomex.imaster.exhibit.model.response.HomeConfigData;
import com.brivomex.imaster.exhibit.model.response.HomeLiveStateResponse;
import com.brivomex.imaster.exhibit.model.response.PavilionBean;
import com.liu.languagelib.LanguageUtils;

import java.util.ArrayList;

import retrofit2.Call;

/**
 * 首页之首页模块
 */
public class HomeDataModel implements HomePresenter {

    private HomeView view;

    /**
     * There is one handle per request kind. Each new load overwrites the previous handle, so
     * detachView cancels only the latest call of each kind.
     */
    private Call exhibitionCall;
    private Call pavilionCall;
    private Call configCall;
    private Call liveStateCall;

    public HomeDataModel(HomeView view) {
        this.view = view;
    }

    /**
     * 请求首页配置
     */
    @Override
    public void loadHomeConfig(boolean isPrior) {
        HomeConfigRequest homeConfigRequest = new HomeConfigRequest();
        // Both failure paths report the same way. They pass false as the first argument, as the
        // success call does, and the success call also passes 0.
        configCall = new BaseNewRequest<>(homeConfigRequest).post(new EFDataCallback<HomeConfigData>(HomeConfigData.class) {

            @Override
            public void onDataSuccess(HomeConfigData data) {
                // With no view set, a late callback does nothing.
                if (view != null) {
                    view.onResponseSuccess(false, 0, data);
                }
            }

            @Override
            public void onDevFailed(String error) {
                if (view != null) {
                    view.onResponseFailed(false, error);
                }
            }

            @Override
            public void onFailed(String error) {
                if (view != null) {
                    view.onResponseFailed(false, error);
                }
            }
        });
    }

    /**
     * 获取展会信息
     */
    @Override
    public void loadExhibitionInfo() {
        GetExhibitionRequest exhibitionRequest = new GetExhibitionRequest();
        exhibitionCall = new BaseNewRequest<>(exhibitionRequest).post(
                new EFDataCallback<GetExhibitionBean>(GetExhibitionBean.class) {

                    @Override
                    public void onDataSuccess(GetExhibitionBean data) {
                        // A null body produces no view callback at all, neither success nor
                        // failure.
                        if (data == null) {
                            return;
                        }
                        view.onSuccessExhibition(data);
                    }

                    @Override
                    public void onDevFailed(String error) {
                        view.onFailedExhibition(error);
                    }

                    @Override
                    public void onFailed(String error) {
                        view.onFailedExhibition(error);
                    }
                });
    }

    /**
     * 获取首页直播状态
     *
     * @param userAccountId 用户账号ID
     */
    @Override
    public void getHomeLiveState(final String userAccountId) {
        HomeLiveStateRequest homeLiveStateRequest = new HomeLiveStateRequest();
        // The account id travels in the request body and is not kept by this class.
        homeLiveStateRequest.userAccountId = userAccountId;
        liveStateCall = new BaseNewRequest<>(homeLiveStateRequest).post(
                new EFDataCallback<HomeLiveStateResponse>(HomeLiveStateResponse.class) {

                    @Override
                    public void onDataSuccess(HomeLiveStateResponse data) {
                        view.getHomeLiveStateSuccess(data);
                    }

                    @Override
                    public void onDevFailed(String error) {
                        view.getHomeLiveStateFailed(error);
                    }

                    @Override
                    public void onFailed(String error) {
                        view.getHomeLiveStateFailed(error);
                    }
                });

    }

    /**
     * 获取首页展馆信息请求
     */
    @Override
    public void loadPavilionMap() {
        // The element class plus true goes with an ArrayList result type. NoticeModelImpl uses the
        // same pairing for its notice list.
        pavilionCall = new BaseNewRequest<>(PavilionRequest.createRequest()).post(new EFDataCallback<ArrayList<PavilionBean>>(PavilionBean.class, true) {
            @Override
            public void onDataSuccess(ArrayList<PavilionBean> datas) {
                if (view != null) {
                    view.onPavilionMapResponse(datas);
                }
            }

            @Override
            public void onDevFailed(String error) {
                // Only this failure path runs the base handler before notifying the view.
                super.onDevFailed(error);
                view.onPavilionMapResponseFailed(error);
            }

            @Override
            public void onFailed(String error) {
                view.onPavilionMapResponseFailed(error);
            }
        });
    }

    /**
     * 检查是否显示首页引导
     */
    @Override
    public void loadGuideStatus(Context context) {
        // A null context falls back to the application instance.
        final Context appContext = context == null ? App.getInstance() : context;
        // The preference work runs on the executor thread, so showGuideStatus is called from that
        // thread rather than the caller's.
        TaskExecutor.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // If no language has been chosen yet, the flag is set to true for later and
                // nothing is reported to the view.
                if (!LanguageUtils.isLanguageSet(appContext)) {
                    SharedPrefsUtils.putValue(appContext, "guide_home", true);
                } else {
                    // The view is told only when the login language value is 1. The flag defaults
                    // to false when it was never stored.
                    if (SharePreferHelper.getUserLoginLangugae() == 1) {
                        final boolean showGuideRes = (boolean) SharedPrefsUtils.getValue(appContext, "guide_home", false);
                        if (view != null) {
                            view.showGuideStatus(showGuideRes);
                        }
                    }
                }
            }
        });
    }

    /**
     * 取消未完成的请求
     */
    @Override
    public void detachView() {
        // Each call is null-checked because its load method may never have run. The view reference
        // is kept.
        if (configCall != null) {
            configCall.cancel();
        }
        if (exhibitionCall != null) {
            exhibitionCall.cancel();
        }
        if (pavilionCall != null) {
            pavilionCall.cancel();
        }
        if (liveStateCall != null) {
            liveStateCall.cancel();
        }
    }
}
