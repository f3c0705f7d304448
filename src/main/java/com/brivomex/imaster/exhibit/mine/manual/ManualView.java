/*
 * Callbacks from ManualPresenterImpl: the data on success, a message on failure.
 */
package com.brivomex.imaster.exhibit.mine.manual;

import com.brivomex.imaster.exhibit.model.response.SourceObtainManualResponse;

/**手册
 *
 */

public interface ManualView {

    void showManual(SourceObtainManualResponse data);

    void showError(String errorMsg);
}
