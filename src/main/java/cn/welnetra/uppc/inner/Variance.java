/*
 * Smooths a stream of x-y points using a sliding window of the last Queue_N accepted points, all
 * held in static state shared by every caller. getPoint passes points through unchanged until the
 * window fills. After that it accepts a new point only if the window's spread stays within
 * Variance_Threshold, returning a three-point average, and otherwise returns null.
 */
package cn.welnetra.uppc.inner;

import java.util.ArrayList;
import java.util.List;

public class Variance {
    private static int countInvalid = 0; //连续不可信数据计数器

    public static int Queue_N = 5;
    public static double Variance_Threshold = 65;
    public final static List<double[]> queue = new ArrayList<>(); // 维持容量为N的队列

    /**
     * Returns the mean squared distance of the points from their centroid, using x and y only. For
     * (0,0),(2,0),(0,2),(2,2),(1,1) the centroid is (1,1) and the result is 8/5 = 1.6.
     */
    private static double calcVariance(List<double[]> values) {
        double sum_x = 0.0, sum_y = 0.0, mean_x = 0.0, mean_y = 0.0;
        double variance = 0.0;

        for (double[] value : values) {
            sum_x += value[0];
            sum_y += value[1];
        }
        mean_x = sum_x / values.size();
        mean_y = sum_y / values.size();

        for (double[] value : values){
            variance += (value[0] - mean_x) * (value[0] - mean_x) + (value[1] - mean_y) * (value[1] - mean_y);
        }
        variance = variance / values.size();

        return variance;
    }

    private static void plusLV() {
    }

    private static void minusLV() {
    }

    public static void changeEpsilonLv(double[] arg) {
        Variance_Threshold = arg[0];
    }

    // 从队列中获取点的平滑数据
    public static double[] getPoint(double[] target) {
        double[] tmp;
        double[] ret= new double[3];

        // 如果队列没添满
        if (queue.size() < Queue_N) {
            queue.add(target);
            return target;
        }

        // The oldest point is kept in tmp so it can be restored if the new point is rejected.
        tmp= queue.remove(0); //去头

        queue.add(target); //添尾
        //计算当前方差
        double variance= calcVariance(queue);
        if (variance <= Variance_Threshold) { // 如果数据可信
            countInvalid = 0; // 归零
            // 取last三个点平均
            double[] xyz0 = queue.get(Queue_N-1);
            double[] xyz1 = queue.get(Queue_N-2);
            double[] xyz2 = queue.get(Queue_N-3);
            ret[0] = (xyz0[0] + xyz1[0] + xyz2[0]) / 3.0;
            ret[1] = (xyz0[1] + xyz1[1] + xyz2[1]) / 3.0;
            ret[2] = 0.;
            return ret;
        } else { // 如果数据不可信,方差过大,经过五次过大,就清除原队列
            // Restores the window to exactly its state before the rejected point arrived.
            queue.remove(target); //去尾
            queue.add(0, tmp); //添头
            countInvalid++;
            if (countInvalid == 5) { // 计数，连续五次不可信时清除队列
                countInvalid = 0;
                // Reseeding with only the latest point means the next Queue_N−1 calls return their
                // input unsmoothed.
                queue.clear();
                queue.add(target);
            }
            return null; // 代表该点不可信，抛弃该点
        }
    }

    public static double[] getLV() {
        double[] ret = {5.0};
        return ret;
    }
}
