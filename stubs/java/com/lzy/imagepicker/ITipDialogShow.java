// Stand-in for com.lzy.imagepicker.ITipDialogShow (ImagePicker library, not served): a tip shown over a view.
// Written from its implementation FacePopWindow.
package com.lzy.imagepicker;

import android.view.View;

public interface ITipDialogShow {
    void showTips(View view);

    void onDismiss();
}
