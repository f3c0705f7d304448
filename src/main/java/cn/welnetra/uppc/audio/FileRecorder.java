/*
 * Plays an asset of raw PCM as an audio source. start opens the asset, and read decodes
 * little-endian byte pairs into samples. At end of file read reopens the asset and carries on from
 * its start. stop closes the stream; a read before start or after a failed open returns silence.
 */
package cn.welnetra.uppc.audio;

import android.content.res.AssetManager;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 从 assets 中的录音文件（PCM 16bit 小端，单声道）读取音频，读完后从头循环
 */
public class FileRecorder implements IRecorder {

    private static final String TAG = "FileRecorder";

    private final AssetManager mAssetManager;
    private final String mFileName;
    /**
     * Null until start succeeds and again after stop; read treats null as no source.
     */
    private InputStream mInput;

    public FileRecorder(AssetManager assetManager, String fileName) {
        mAssetManager = assetManager;
        mFileName = fileName;
    }

    @Override
    public void start() {
        try {
            mInput = new BufferedInputStream(mAssetManager.open(mFileName));
        } catch (IOException e) {
            // A failed open leaves mInput null, so later reads return zero-filled blocks instead
            // of throwing.
            Log.e(TAG, "open " + mFileName + " failed", e);
        }
    }

    @Override
    public void stop() {
        if (mInput != null) {
            try {
                mInput.close();
            } catch (IOException ignored) {
            }
            mInput = null;
        }
    }

    @Override
    public short[] read(int size) {
        short[] data = new short[size];
        if (mInput == null) {
            return data;
        }
        try {
            // Allows one reopen per read call, so an asset with no complete sample ends the block
            // with zeros instead of looping forever.
            boolean rewound = false;
            for (int i = 0; i < size; i++) {
                int lo = mInput.read();
                // A lone trailing byte counts as end of file and is dropped.
                int hi = lo < 0 ? -1 : mInput.read();
                if (hi < 0) {
                    if (rewound) {
                        break; // 空文件
                    }
                    stop();
                    // Reopens the asset from byte 0; the decrement makes the loop retry the same
                    // sample slot with the fresh stream.
                    start();
                    rewound = true;
                    i--;
                    continue;
                }
                // For bytes lo=0x34, hi=0x12 the sample is 0x1234 (4660); the cast keeps the sign,
                // so hi=0xFF, lo=0xFE gives -2.
                data[i] = (short) ((hi << 8) | (lo & 0xff));
            }
        } catch (IOException e) {
            // An I/O error mid-block is logged, and the samples read so far are returned with the
            // rest zero.
            Log.e(TAG, "read " + mFileName + " failed", e);
        }
        return data;
    }
}
