/*
 * Collects timed sample points, each carrying three values, then sorts them by time and fits a
 * Spline through them; evaluate separately returns a periodic wave shape selected by mode. Callers
 * add every point with addPoint and then call build, and spline is set only by build. The arrays
 * hold ten points and addPoint does not grow them, so an eleventh point throws
 * ArrayIndexOutOfBoundsException.
 */
package app.wave;

import java.text.DecimalFormat;
import java.text.Format;

/**
 * Periodic curve over sampled time points. The points are sorted by time
 * and fitted with a spline.
 */
public abstract class ParamCurve {
    public int mode = 0;
    public int[] times = new int[10];
    /**
     * Row i holds the three values for times[i]; build swaps rows together with times so each pair
     * stays matched.
     */
    public float[][] values = new float[10][3];
    public float[] scratch = new float[3];
    public int count;
    public boolean dirty = false;
    public long id;
    public Spline spline;
    public float lastValue = Float.NaN;
    public String label;

    /**
     * Scales phase v so one cycle spans 0 to 1. For example, case 3 with v = 0.25 gives (0.5 + 1)
     * % 2 - 1 = 0.5, and case 6 with v = 0.125 gives v2 = 1 - |0.5 - 2| = -0.5 and a result of 1 -
     * 0.25 = 0.75.
     */
    public final float evaluate(float v) {
        float ret;
        switch (mode) {
            case 1:
                ret = Math.signum(v * 6.2831855f);
                break;
            case 2:
                ret = 1 - Math.abs(v);
                break;
            case 3:
                ret = ((v * 2 + 1) % 2) - 1;
                break;
            case 4:
                ret = 1 - ((v * 2 + 1) % 2);
                break;
            case 5:
                ret = (float) Math.cos(v * 6.2831855f);
                break;
            case 6:
                float v2 = 1f - Math.abs(((v * 4) % 4) - 2f);
                ret = 1 - v2 * v2;
                break;
            case 0:
            default:
                ret = (float) Math.sin(v * 6.2831855f);
                break;
        }
        return ret;
    }

    public void addPoint(int t, float value1, float value2, int mode, float value3) {
        times[count] = t;
        values[count][0] = value1;
        values[count][1] = value2;
        values[count][2] = value3;
        // Keeps the highest mode seen over all points, so adding a point with a lower mode never
        // lowers it.
        this.mode = Math.max(this.mode, mode);
        count++;
    }

    public void build(int splineType) {
        // Requires at least one point; with none it logs and leaves any earlier spline unchanged.
        if (count == 0) {
            System.err.println("Error no points added to " + label);
            return;
        }
        int[] array = times;
        float[][] y = values;
        // Explicit stack of index pairs, with 20 slots for the default arrays. Each pass pops a
        // range, partitions it around the time of its last element and pushes both halves. A range
        // of one element or fewer fails a < b and is dropped.
        int[] tmp = new int[array.length + 10];
        int max = count - 1;
        int min = 0;
        int offset = 0;
        tmp[offset++] = max;
        // Pushed max first so that the first pop yields a = 0 and the second b = count - 1.
        tmp[offset++] = min;
        // iterative quicksort of the times, moving the value rows along
        while (offset > 0) {
            int a = tmp[--offset];
            int b = tmp[--offset];
            if (a < b) {
                int pivot = array[b];
                int i = a - 1;
                for (int j = a; j < b; j++) {
                    // Using <= sends times equal to the pivot to the left, so duplicates end up
                    // adjacent, which the dedupe below relies on.
                    if (array[j] <= pivot) {
                        i++;
                        int tmp2 = array[i];
                        array[i] = array[j];
                        array[j] = tmp2;
                        float tmp3[] = y[i];
                        y[i] = y[j];
                        y[j] = tmp3;
                    }
                }
                int tmp2 = array[i + 1];
                array[i + 1] = array[b];
                array[b] = tmp2;
                float[] tmpSwap = y[i + 1];
                y[i + 1] = y[b];
                y[b] = tmpSwap;
                // Push sub-ranges
                tmp[offset++] = i; // sub range 1
                tmp[offset++] = a;
                tmp[offset++] = b; // sub range 2
                tmp[offset++] = i + 2;
            }
        }

        // Counts distinct times in the sorted array; for example, times 0, 0, 50 give len = 2.
        int len = 1;
        for (int i = 1; i < count; i++) {
            if (array[i] != array[i - 1]) {
                len++;
            }
        }
        if (len == 0) {
            len = 1;
        }
        double[] t = new double[len];
        double[][] y2 = new double[len][3];
        int k = 0;
        for (int i = 0; i < count; i++) {
            // Keeps only the first row for each repeated time; since the sort moves equal times
            // around, the kept row need not be the one added first.
            if (i > 0 && array[i] == array[i - 1]) {
                continue;
            }
            // Times are scaled by 0.01, so a time of 150 becomes 1.5 on the spline's axis.
            t[k] = array[i]*0.01;
            y2[k][0] = values[i][0];
            y2[k][1] = values[i][1];
            y2[k][2] = values[i][2];

            k++;
        }

        // Replaces any spline from an earlier build.
        spline = Spline.create(splineType, t, y2);

    }

    @Override
    public final String toString() {
        String str = label;
        Format format = new DecimalFormat("##.##");

        // Lists each point as [time , v0 , v1 , v2] in the current array order, which is sorted
        // only after build, with at most two decimals per value.
        for (int i = 0; i < count; i++) {
            str += "[" + times[i] + " , " + format.format(values[i][0]) + " , "
                    + format.format(values[i][1]) + " , " + format.format(values[i][2]) + "] ";
        }
        return str;
    }
}
