/*
 * Stand-in for the microphone (a device that cannot be had): every AudioRecord the SDK opens reads, in a loop, a
 * recorded PCM file (16 bit little-endian, mono, 48 kHz), at the pace a microphone delivers it. The system property "uppc.mic.pcm" names the file
 * (default stubs/backend/uppc-mic.pcm). The host Application (base.AndroidHostApp) installs it as each test starts; Robolectric
 * takes it out again after the test.
 */
package cn.welnetra.uppc.audio;

import org.robolectric.shadows.ShadowAudioRecord;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Paths;

public final class MicReplay {

    private static final int SAMPLE_RATE = 48000;

    public static final String PCM_PROPERTY = "uppc.mic.pcm";
    public static final String DEFAULT_PCM = "stubs/backend/uppc-mic.pcm";

    private MicReplay() {
    }

    public static void install() throws IOException {
        byte[] bytes = Files.readAllBytes(Paths.get(System.getProperty(PCM_PROPERTY, DEFAULT_PCM)));
        final short[] samples = new short[bytes.length / 2];
        ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(samples);
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            private int position;
            private long delivered;
            private final long started = System.nanoTime();

            @Override
            public int readInShortArray(short[] audioData, int offsetInShorts, int sizeInShorts, boolean isBlocking) {
                if (samples.length == 0) {
                    return 0;
                }
                for (int i = 0; i < sizeInShorts; i++) {
                    audioData[offsetInShorts + i] = samples[position];
                    position = (position + 1) % samples.length;
                }
                delivered += sizeInShorts;
                long due = started + delivered * 1_000_000_000L / SAMPLE_RATE - System.nanoTime();
                if (isBlocking && due > 0) {
                    try {
                        Thread.sleep(due / 1_000_000L, (int) (due % 1_000_000L));
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
                return sizeInShorts;
            }
        });
    }
}
