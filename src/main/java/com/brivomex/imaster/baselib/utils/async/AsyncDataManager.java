/*
 * Runs caller-supplied load and save work on the shared pool from TaskExecutor. When a callback is
 * given, it posts the result back to the main thread through one Handler bound to the main Looper.
 * The lazily built singleton owns that Handler, so every callback from any method here runs on the
 * UI thread, in the order the worker tasks post them. DataLoader and DataSaver produce the value
 * on the worker thread. ResultCallback, or its OnDataLoadDoneListener adapter, receives it.
 */
package com.brivomex.imaster.baselib.utils.async;

import android.os.Handler;
import android.os.Looper;

import com.brivomex.imaster.baselib.utils.TaskExecutor;

public class AsyncDataManager {

    /**
     * volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile AsyncDataManager instance ;

    /**
     * Created once in the constructor against the main Looper; every posted callback goes through
     * it.
     */
    private Handler mainHandler ;

    /**
     * 数据加载完成（主线程回调）
     */
    public interface OnDataLoadDoneListener extends ResultCallback<Object> {
        /**
         * Callers implement only onDone; the default onResult forwards to it. Because it is a
         * ResultCallback<Object>, it can be passed to loadAsync for any T, since that parameter
         * accepts ResultCallback<? super T>.
         */
        void onDone(Object data);

        @Override
        default void onResult(Object data) {
            onDone(data);
        }
    }

    public static AsyncDataManager getInstance(){
        // The first check skips locking once the instance exists. The second check, inside the
        // lock, stops two threads that both saw null from each creating an instance.
        if(instance == null){
            synchronized (AsyncDataManager.class){
                if(instance == null){
                    instance = new AsyncDataManager() ;
                }
            }
        }
        return instance ;
    }

    private AsyncDataManager(){
        mainHandler = new Handler(Looper.getMainLooper()) ;
    }

    /**
     * 异步加载数据回调给UI
     */
    public <T> void loadAsync(final DataLoader<T> loader , final ResultCallback<? super T> callback){
        // Returns silently when either argument is null, so no task is queued and no callback ever
        // fires.
        if(loader == null || callback == null){
            return;
        }

        TaskExecutor.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                // Runs on the pool thread, and t is handed to the callback as is, null included.
                // If loadData throws, the exception is captured by the submitted task and nothing
                // is posted.
                final T t = loader.loadData();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(t);
                    }
                });
            }
        });
    }

    /**
     * 异步存贮
     */
    public void saveAsync(final DataSaver saver){
        if(saver == null)
            return ;

        TaskExecutor.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                // Any value returned by the save is ignored here.
                saver.saveData();
            }
        });
    }

    /**
     * 异步存贮之后进行回调
     */
    public <T> void saveWithCallback(final DataSaver<T> saver , final ResultCallback<T> callback){
        // Only a null saver is rejected; with a null callback the save still runs and just skips
        // posting.
        if(saver == null)
            return ;

        TaskExecutor.getInstance().getExecutorService().submit(new Runnable() {
            @Override
            public void run() {
                final T t = saver.saveData();
                if(callback != null){
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResult(t);
                        }
                    });
                }
            }
        });
    }
}
