/*
 * Adapts an AudioRecord that the caller creates and configures to IRecorder; this object releases
 * it on stop.
 */
package cn.welnetra.uppc.audio;

import android.media.AudioRecord;

/**
 * 从麦克风（AudioRecord）读取音频
 */
public class AudioRecorder implements IRecorder {

    private final AudioRecord mRecord;

    public AudioRecorder(AudioRecord record) {
        mRecord = record;
    }

    @Override
    public void start() {
        mRecord.startRecording();
    }

    @Override
    public void stop() {
        // AudioRecord.stop is only valid while recording, so it is skipped for a record that never
        // started; release runs either way, so the record cannot be started again.
        if (mRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
            mRecord.stop();
        }
        mRecord.release();
    }

    @Override
    public short[] read(int size) {
        short[] data = new short[size];
        int offset = 0;
        while (offset < size) {
            // read may return fewer samples than asked, so the loop continues until the block is
            // full; a zero or negative result ends it and leaves the rest zero.
            int read = mRecord.read(data, offset, size - offset);
            if (read <= 0) {
                break;
            }
            offset += read;
        }
        return data;
    }
}
