/*
 * Copies the audio and video samples of a source file into a new MP4 on a background executor,
 * then reports which file the caller should use. compressVideo calls onStart on the calling thread
 * and runs remux on TaskExecutor's executor. It then compares the two file sizes and posts
 * onFinish to the main looper. remux pairs a MediaExtractor with a MediaMuxer. It maps each
 * selected source track to a muxer track and copies samples in extractor order until the stream
 * ends.
 */
package app.video.compress;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Handler;
import android.os.Looper;

import com.brivomex.imaster.baselib.utils.TaskExecutor;

import java.io.File;
import java.nio.ByteBuffer;

/**
 * 视频压缩：只保留视频轨与音频轨，去掉其余的轨道与元数据后重新封装为 mp4（不重新编码）。
 * 结果比原文件小才交回新文件，否则 onFinish("")，调用方沿用原文件。
 */
public class VideoCompressor {

    public static void compressVideo(Context context, final String srcPath, final String dstPath, final CompressCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        callback.onStart();
        TaskExecutor.getInstance().getExecutor().execute(() -> {
            String result = "";
            try {
                // A remux that succeeds but gives a file no smaller than the source still yields
                // an empty result, and the output file stays on disk.
                if (remux(srcPath, dstPath) && new File(dstPath).length() < new File(srcPath).length()) {
                    result = dstPath;
                }
            } catch (Exception e) {
                // Any failure, including a missing or unreadable source, deletes the partial
                // output and leaves the empty result.
                new File(dstPath).delete();
            }
            // Copied into an effectively final local so the lambda posted to the main thread can
            // capture it.
            final String path = result;
            main.post(() -> callback.onFinish(path));
        });
    }

    private static boolean remux(String srcPath, String dstPath) throws Exception {
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            extractor.setDataSource(srcPath);
            muxer = new MediaMuxer(dstPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            // Indexed by source track; -1 marks skipped tracks, and other entries hold the muxer
            // track index returned by addTrack.
            int[] trackMap = new int[extractor.getTrackCount()];
            // Starts at 1 MiB and grows to at least each selected track's declared
            // KEY_MAX_INPUT_SIZE.
            int bufferSize = 1024 * 1024;
            boolean any = false;
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                trackMap[i] = -1;
                // Tracks with no MIME type, or with one that is neither video nor audio, are
                // neither selected nor added.
                if (mime != null && (mime.startsWith("video/") || mime.startsWith("audio/"))) {
                    extractor.selectTrack(i);
                    trackMap[i] = muxer.addTrack(format);
                    if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                        bufferSize = Math.max(bufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
                    }
                    any = true;
                }
            }
            // With nothing selected the muxer is never started, and returning false makes
            // compressVideo report an empty path.
            if (!any) {
                return false;
            }
            // Every addTrack call must come before start, which is why the whole track loop runs
            // first.
            muxer.start();
            ByteBuffer buffer = ByteBuffer.allocate(bufferSize);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            while (true) {
                // A negative size means every selected track is exhausted, which ends the copy
                // loop.
                info.size = extractor.readSampleData(buffer, 0);
                if (info.size < 0) {
                    break;
                }
                info.offset = 0;
                info.presentationTimeUs = extractor.getSampleTime();
                // Only the sync flag is carried over, mapped to the muxer's key-frame flag; other
                // sample flags are dropped.
                info.flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0 ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
                // The extractor only returns samples from selected tracks, so the mapped index is
                // never -1 here.
                muxer.writeSampleData(trackMap[extractor.getSampleTrackIndex()], buffer, info);
                extractor.advance();
            }
            muxer.stop();
            return true;
        } finally {
            extractor.release();
            // Swallowing this exception keeps it from replacing the exception or return value of
            // the try block.
            if (muxer != null) {
                try {
                    muxer.release();
                } catch (IllegalStateException ignored) {
                    // 未启动
                }
            }
        }
    }
}
