/*
 * Stand-in for libuppc, the native ranging code behind UppcLib's native methods (it cannot be had).
 * src/test/resources/robolectric.properties names it for every Robolectric run (shadows=, with
 * instrumentedPackages=cn.welnetra.uppc): Robolectric then skips System.loadLibrary("uppc") and sends the native calls here.
 * It is NOT the real demodulation. It keeps the settings the SDK sets (distance, SNR, constellation
 * coordinates) and turns each audio block into a result the SDK's own Java code can use:
 * - the block is cut into one segment per ACU (8). Each segment's level in dB over the quietest segment is its
 *   range SNR.
 * - the block fails (status -1) when it is empty or no segment reaches the SNR threshold.
 * - otherwise the position is the SNR-weighted centroid of the constellation coordinates, z lowered by the set
 *   distance. The device id is the strongest ACU, and the block number counts the blocks that succeeded.
 */
package cn.welnetra.uppc.lib;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(UppcLib.class)
public class ShadowUppcLib {

    private static final int ACU = 8;

    private static double distance = 1.0;
    private static double snr = 6.0;
    private static double[][] coords = new double[3][ACU];
    private static double[] rangeSnrs = new double[ACU];
    private static int[] rangeDelays = new int[ACU];
    private static double[] position = new double[3];
    private static int blockNum;
    private static int deviceId;
    private static int status = 1; // INITIALIZED

    /** Back to the state of a freshly loaded library (the host Application calls it as each test's process starts). */
    public static synchronized void reset() {
        distance = 1.0;
        snr = 6.0;
        coords = new double[3][ACU];
        rangeSnrs = new double[ACU];
        rangeDelays = new int[ACU];
        position = new double[3];
        blockNum = 0;
        deviceId = 0;
        status = 1;
    }

    @Implementation
    public int feedData(short[] data) {
        synchronized (ShadowUppcLib.class) {
            if (data == null || data.length < ACU) {
                status = -1;
                return status;
            }
            int seg = data.length / ACU;
            double[] level = new double[ACU];
            double floor = Double.MAX_VALUE;
            for (int a = 0; a < ACU; a++) {
                double sum = 0;
                int peak = 0;
                for (int i = a * seg; i < (a + 1) * seg; i++) {
                    sum += (double) data[i] * data[i];
                    if (Math.abs(data[i]) > Math.abs(data[a * seg + peak])) {
                        peak = i - a * seg;
                    }
                }
                level[a] = 10 * Math.log10(sum / seg + 1.0);
                rangeDelays[a] = peak;
                floor = Math.min(floor, level[a]);
            }
            double weightSum = 0;
            double[] p = new double[3];
            int strongest = 0;
            for (int a = 0; a < ACU; a++) {
                rangeSnrs[a] = level[a] - floor;
                if (rangeSnrs[a] > rangeSnrs[strongest]) {
                    strongest = a;
                }
                if (rangeSnrs[a] >= snr) {
                    weightSum += rangeSnrs[a];
                    for (int k = 0; k < 3; k++) {
                        p[k] += rangeSnrs[a] * coords[k][a];
                    }
                }
            }
            if (weightSum <= 0) {
                status = -1;
                return status;
            }
            for (int k = 0; k < 3; k++) {
                position[k] = p[k] / weightSum;
            }
            position[2] -= distance;
            deviceId = strongest + 1;
            blockNum++;
            status = 0;
            return status;
        }
    }

    @Implementation
    public void setDistance(double d) {
        synchronized (ShadowUppcLib.class) {
            distance = d;
        }
    }

    @Implementation
    public void setSNR(double s) {
        synchronized (ShadowUppcLib.class) {
            snr = s;
        }
    }

    @Implementation
    public void setConstCoords(double[][] c) {
        synchronized (ShadowUppcLib.class) {
            coords = new double[3][ACU];
            for (int k = 0; k < 3 && k < c.length; k++) {
                System.arraycopy(c[k], 0, coords[k], 0, Math.min(ACU, c[k].length));
            }
        }
    }

    @Implementation
    public double getDistance() {
        return distance;
    }

    @Implementation
    public double getSNR() {
        return snr;
    }

    @Implementation
    public double[] getRangeSNRs() {
        synchronized (ShadowUppcLib.class) {
            return rangeSnrs.clone();
        }
    }

    @Implementation
    public int getBlockNum() {
        return blockNum;
    }

    @Implementation
    public int[] getDeviceId() {
        return new int[]{deviceId};
    }

    @Implementation
    public int[] getRangeDelays() {
        synchronized (ShadowUppcLib.class) {
            return rangeDelays.clone();
        }
    }

    @Implementation
    public int getStatus() {
        return status;
    }

    @Implementation
    public double[] getPosition() {
        synchronized (ShadowUppcLib.class) {
            return position.clone();
        }
    }
}
