/*
 * Settings screen that shows the app version, the current interface language and the combined size
 * of the internal and external cache directories. Its rows lead to language switching, cache
 * clearing, feedback, an about dialog and logout. Feedback goes through a SuggestPresenter: a
 * progress dialog opens before the call, and the presenter reports back through addSuggestSuccess
 * or addSuggestFailed, which both dismiss it. After clearing, the cache size is recomputed with
 * the recursive sizeOf, so the label shows whatever deleteContents left behind.
 */
package com.brivomex.imaster.exhibit.mine.setting.setting;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.format.Formatter;
import android.widget.EditText;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brivomex.imaster.baselib.utils.AppUtils;
import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.mvp.mine.feedback.FeedbackSuggestPresenterImpl;
import com.brivomex.imaster.exhibit.suggest.SuggestPresenter;
import com.brivomex.imaster.exhibit.suggest.SuggestView;
import com.brivomex.imaster.exhibit.utils.LogoutExitListener;
import com.brivomex.imaster.exhibit.utils.broadcast.BroadcastHelper;
import com.brivomex.imaster.jingdong.R;
import com.liu.languagelib.LanguageUtils;

import java.io.File;

/**
 * 设置：语言、清除缓存、意见反馈、关于、退出登录
 */
public class SettingActivity extends EFBaseActivity implements SuggestView {

    /**
     * Kept as a field because clearCache refreshes it after deletion.
     */
    private TextView tvCacheSize;
    private TextView tvLanguage;
    private SuggestPresenter suggestPresenter;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_setting);
        initToolbar(com.hyphenate.easeui.R.drawable.back, getString(R.string.setting_title), true)
                .setNavigationOnClickListener(v -> finish());
        tvCacheSize = findViewById(R.id.tv_setting_cache_size);
        tvLanguage = findViewById(R.id.tv_setting_language);
        ((TextView) findViewById(R.id.tv_setting_version)).setText(AppUtils.getVersionName(this));
        tvLanguage.setText(LanguageUtils.isEnglish(this) ? R.string.setting_language_en : R.string.setting_language_cn);
        // Must come after the tvCacheSize lookup, since showCacheSize writes into that view.
        showCacheSize();
        findViewById(R.id.rl_setting_language).setOnClickListener(v -> switchLanguage());
        findViewById(R.id.rl_setting_clear_cache).setOnClickListener(v -> clearCache());
        // Created before the feedback row becomes clickable, because the submit handler in
        // showFeedbackDialog calls it.
        suggestPresenter = new FeedbackSuggestPresenterImpl(this);
        findViewById(R.id.rl_setting_feedback).setOnClickListener(v -> showFeedbackDialog());
        findViewById(R.id.rl_setting_about).setOnClickListener(v -> new AlertDialog.Builder(this)
                .setTitle(R.string.setting_about)
                .setMessage(getString(R.string.app_name) + " " + AppUtils.getVersionName(this))
                .setPositiveButton(R.string.dialog_btnok, null)
                .show());
        findViewById(R.id.tv_setting_logout).setOnClickListener(v -> new AlertDialog.Builder(this)
                .setMessage(R.string.setting_logout_confirm)
                .setNegativeButton(R.string.dialog_btncancel, null)
                .setPositiveButton(R.string.dialog_btnok, (dialog, which) -> {
                    // The exit handling is passed to LogoutExitListener with this activity; finish
                    // then closes the settings screen.
                    new LogoutExitListener().onExit(this);
                    finish();
                })
                .show());
    }

    private void showFeedbackDialog() {
        EditText input = new EditText(this);
        input.setHint(R.string.setting_feedback_hint);
        new AlertDialog.Builder(this)
                .setTitle(R.string.setting_feedback)
                .setView(input)
                .setNegativeButton(R.string.dialog_btncancel, null)
                .setPositiveButton(R.string.dialog_submit, (dialog, which) -> {
                    startProgressDialog(getString(R.string.dialog_loding));
                    // The trimmed text is sent, and the progress dialog stays up until
                    // addSuggestSuccess or addSuggestFailed dismisses it.
                    suggestPresenter.addSuggest(input.getText().toString().trim());
                })
                .show();
    }

    @Override
    public void addSuggestSuccess() {
        stopProgressDialog();
        showToast(getString(R.string.setting_feedback_success));
    }

    @Override
    public void addSuggestFailed(String msg) {
        stopProgressDialog();
        showToast(msg);
    }

    /** 中英文切换，通知各页面后重建本页 */
    private void switchLanguage() {
        // Toggles the language: English becomes Chinese, and anything else becomes English.
        LanguageUtils.setLanguageType(this, LanguageUtils.isEnglish(this)
                ? LanguageUtils.LANGUAGE_CHINESE : LanguageUtils.LANGUAGE_ENGLISH);
        // The new language is stored before the broadcast goes out and before recreate, so the
        // rebuilt screen reads the new value.
        BroadcastHelper.getInstance().sendBroadcast(this, "com.app.language.change");
        recreate();
    }

    private void clearCache() {
        // Clears Glide's in-memory images; the cache files themselves are removed separately by
        // deleteContents.
        Glide.get(this).clearMemory();
        // deleteContents empties each directory but keeps the directory itself;
        // getExternalCacheDir can return null when shared storage is unavailable, and that case is
        // skipped.
        deleteContents(getCacheDir());
        deleteContents(getExternalCacheDir());
        showCacheSize();
        showToast(getString(R.string.setting_cache_cleared));
    }

    private void showCacheSize() {
        // Adds the byte totals of both directories and formats the sum for display in units such
        // as KB or MB.
        tvCacheSize.setText(Formatter.formatFileSize(this, sizeOf(getCacheDir()) + sizeOf(getExternalCacheDir())));
    }

    /**
     * Size in bytes, computed recursively: a file gives its length, a directory the sum of its
     * children, and a null or missing path gives 0.
     */
    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        // listFiles returns null when the directory cannot be read, so that branch counts as 0.
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    /**
     * Depth-first delete: each child is emptied before child.delete() runs, so directories are
     * already empty when removed; the delete results are not checked.
     */
    private static void deleteContents(File dir) {
        // listFiles on a plain file returns null, which ends the recursion at the leaves.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteContents(child);
            child.delete();
        }
    }
}
