/*
 * Upload events: a picked file with its type and path, an edit field to fill with a URL and email,
 * an error message, and completion with a type and URL.
 */
package com.brivomex.imaster.exhibit.login;

import com.brivomex.imaster.exhibit.widget.EFPublicEditText;

import java.io.File;

public interface UploadCallback {

    /**
     * 上传文件回调
     */
    void onFileResult(File file, int type, String path);

    /**
     * 上传成功编辑框回调
     */

    void onEditResult(EFPublicEditText etEdit, String url, String email);

    /**
     * 上传失败
     */
    void onUploadError(String errorMsg);

    /**
     * 上传结果
     */
    void onUploadDone(String type, String url);
}
