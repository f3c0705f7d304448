/*
 * On creation, shows a non-cancelable dialog built from an inflated layout that holds an image, a
 * video view and a close icon, and plays a fixed remote video in it. When the dialog appears, the
 * video path is set if the video view is visible. Once the player is prepared, playback starts.
 * Completion closes the dialog, and so does the close icon after stopping playback. The dialog and
 * video view are captured by the anonymous listeners, which is why they are declared final.
 */
package com.brivomex.imaster.exhibit.index.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Bundle;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.jingdong.R;

public class TestActivity extends EFBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_test);
        ConstraintLayout pavilion_rootview = findViewById(R.id.pavilion_rootview);

        android.app.AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final View view = LayoutInflater.from(this).inflate(R.layout.layout_dialog, null);
        ImageView iv_image = view.findViewById(R.id.iv_image);
        final VideoView videoView = view.findViewById(R.id.video_view);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        // setCancelable(false) means back presses and outside touches do not close it; only the
        // close icon or playback completion dismiss it.
        final AlertDialog alertDialog = builder.setView(view).setCancelable(false).create();
        // 监听dialog展示
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // 设置视频地址
                if (videoView.getVisibility() == View.VISIBLE) {
                    // Setting the path inside onShow delays loading the video until the dialog is
                    // on screen.
                    videoView.setVideoPath("http://media.example/upload/90685985%E8%A7%86%E9%A2%91s.mp4");
                }
            }
        });

        // 取消点击监听
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoView.getVisibility() == View.VISIBLE) {
                    videoView.stopPlayback();
                }
                alertDialog.dismiss();
            }
        });

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer player) {
                videoView.start();
                // The media controller is attached only once the player reports a video size, and
                // it stays hidden.
                player.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
                    @Override
                    public void onVideoSizeChanged(MediaPlayer videoPlayer, int i, int i1) {
                        MediaController mediaController = new MediaController(TestActivity.this);
                        videoView.setMediaController(mediaController);
                        mediaController.setVisibility(View.GONE);//不显示控制条
                        mediaController.setAnchorView(videoView);//让mediaController在VideoView作用（即在VideoView空间内显示）
                    }
                });
            }
        });

        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                alertDialog.dismiss();
            }
        });
        // Showing the dialog triggers the onShow listener above, which starts the video load.
        alertDialog.show();
    }
}
