/*
 * Counts successful location results per whole second for a CPS chart. updateCpsStatus takes the
 * first result's timestamp as the start and adds later successes to the current bucket. When the
 * elapsed whole seconds change, it closes that bucket into cpsList, opens the next one and
 * recomputes the average. cpsList holds an empty placeholder bucket at index 0, and the average
 * skips it. maxSecond and maxCount start at defaults and are replaced by
 * TADebugDataManager.initCpsStatus.
 */
package cn.welnetra.uppc.debugs.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * CPS状态的数据
 *
 */
public class CpsStatus implements Serializable {
    /**
     * 多少秒的数据
     */
    private final List<CPS> cpsList;

    /**
     * 当前的CPS状态
     */
    private CPS cps;

    /**
     * 启动时间戳
     */
    private long startTimeStamp;

    /**
     * Elapsed whole seconds at the last close; comparing against it detects that a new second
     * began.
     */
    private long cpsDuration;

    /**
     * Successes per second over the closed buckets.
     */
    private float average;

    private int maxSecond = 100;

    private int maxCount = 5;

    public CpsStatus() {
        this(new ArrayList<CPS>(), new CPS(), 0, 0, 0f);
        // Placeholder at index 0; countCpsAverage starts summing at index 1.
        cpsList.add(new CPS());
    }

    public CpsStatus(List<CPS> cpsList, CPS cps, long startTimeStamp, long cpsDuration, float average) {
        this.cpsList = cpsList;
        this.cps = cps;
        this.startTimeStamp = startTimeStamp;
        this.cpsDuration = cpsDuration;
        this.average = average;
    }

    /**
     * Restores the constructor state, placeholder included; maxSecond and maxCount keep their
     * values.
     */
    public void clearStatus() {
        cpsList.clear();
        cpsList.add(new CPS());
        cps = new CPS();
        average = 0f;
        startTimeStamp = 0;
        cpsDuration = 0;
    }

    public float getAverage() {
        return average;
    }

    public List<CPS> getCpsList() {
        return cpsList;
    }

    public CPS getCurrentCps() {
        return cps;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public int getMaxSecond() {
        return maxSecond;
    }

    public void setMaxSecond(int maxSecond) {
        this.maxSecond = maxSecond;
    }

    public long getStartTimeStamp() {
        return startTimeStamp;
    }

    /**
     * 更新CPS状态
     *
     * @param locationWrapper 最新的数据
     */
    public boolean updateCpsStatus(LocationWrapper locationWrapper) {
        // The first call only records the start and returns true, so that result is not counted
        // even when it succeeds.
        if (startTimeStamp <= 0) {
            startTimeStamp = locationWrapper.getTimeStamp();
            return true;
        } else if (locationWrapper.isSuccess()) {
            cps.updateCPS(locationWrapper);
        }
        // For example, start 1.0e9 ns and now 3.4e9 ns give 2.
        long duration = (locationWrapper.getTimeStamp() - startTimeStamp) / 1000000000L;
        if (cpsDuration == duration) {
            return false;
        }
        // Once the bucket number reaches maxSecond, no more buckets close, though successes still
        // add to the open bucket.
        if (cps.getSecond() >= maxSecond) {
            return false;
        }
        cpsDuration = duration;
        // The number rises by 1 per close, however many seconds passed, so closed buckets are
        // numbered 1, 2, 3 and so on.
        cps.setSecond(cps.getSecond() + 1);
        cpsList.add(cps);
        // The new bucket starts with the closed bucket's number, so the next close gives it that
        // number plus one.
        cps = new CPS(cps.getSecond());
        countCpsAverage();
        return true;
    }

    /**
     * Sums the counts from index 1 and divides by the last bucket's number; for example, buckets
     * {1:4} and {2:6} give 10/2 = 5.0.
     */
    private void countCpsAverage() {
        if (cpsList.size() == 0) {
            average = 0f;
        } else {
            float count = 0f;
            int currentSecond = 0;
            for (int i = 1; i < cpsList.size(); i++) {
                CPS bean = cpsList.get(i);
                count += bean.getCount();
                if (i == cpsList.size() - 1) {
                    currentSecond = bean.getSecond();
                }
            }
            average = count / currentSecond;
        }
    }

    /**
     * One second's bucket: its number, its success count and the results it received.
     */
    public static class CPS implements Serializable {
        private int second;
        private int count;
        private List<LocationWrapper> locationList;

        public int getSecond() {
            return second;
        }

        public int getCount() {
            return count;
        }

        public List<LocationWrapper> getLocationList() {
            return locationList;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setSecond(int second) {
            this.second = second;
        }

        public CPS(int second, int count, ArrayList<LocationWrapper> locationList) {
            this.second = second;
            this.count = count;
            this.locationList = locationList;
        }

        public CPS() {
            this(0, 0, new ArrayList<LocationWrapper>());
        }

        public CPS(int second) {
            this(second, 0, new ArrayList<LocationWrapper>());
        }

        public void updateCPS(LocationWrapper locationWrapper) {
            count++;
            locationList.add(locationWrapper);
        }
    }


}
