/*
 * Callback contract that reports an uploaded file with its list position, or an upload failure
 * message.
 */
package com.brivomex.imaster.exhibit.product;

import java.io.File;

import com.brivomex.imaster.baselib.base.Presenter;

public interface ProductFileView extends Presenter {
    void onFileUploaded(File file, int position);

    void onUploadFailed(String message);
}
