/*
 * Holds optional numeric summary statistics for a field and uses NaN to mark any value that was
 * never set. Each scalar has a getter, a setter and a has-method that tests for NaN. Quantiles are
 * kept as an array that is searched by exact limit, and a print method writes every value to
 * standard output.
 */
package com.ibm.iminer.resultapi;

/**
             * This class represents the numeric statistics recorded for a particular field.
             * If some function always return NaN then it hasn't been set for the particular field
             */

public class IDMNumericInfo implements java.io.Serializable {
    /**
     * Every scalar starts as NaN, so a has-method returns false until its setter stores a number.
     * Passing NaN to a setter makes the value unset again.
     */
    protected double maximum = Double.NaN;	//quantiles(1.0)
    protected double minimum = Double.NaN;	//quantiles(0.0)
    protected double mean = Double.NaN;
    protected double standardDeviation = Double.NaN;
    protected double median = Double.NaN;	//quantiles(0.5)
    protected double interQuartileRange = Double.NaN;
    protected IDMQuantile[] quantiles = null;

    public double getMaximum() {
        return maximum;
    }

    public void setMaximum(double newval) {
        maximum = newval;
    }

    /**
     * NaN never equals itself, so Double.isNaN is the only reliable test for unset here.
     */
    public boolean hasMaximum() { return ! Double.isNaN(maximum); }

    public double getMinimum() {
        return minimum;
    }

    public void setMinimum(double newval) {
        minimum = newval;
    }

    public boolean hasMinimum() { return ! Double.isNaN(minimum); }

    public double getMean() {
        return mean;
    }

    public void setMean(double newval) {
        mean = newval;
    }


    public boolean hasMean() { return ! Double.isNaN(mean); }

    public double getStandardDeviation() {
        return standardDeviation;
    }

    public void setStandardDeviation(double newval) {
        standardDeviation = newval;
    }

    public boolean hasStandardDeviation() {
			return ! Double.isNaN(standardDeviation);
	}
    public double getMedian() {
        return median;
    }

    public void setMedian(double newval) {
        median = newval;
    }
    public boolean hasMedian() { return ! Double.isNaN(median); }

    public double getInterQuartileRange() {
        return interQuartileRange;
    }

    public void setInterQuartileRange(double newval) {
        interQuartileRange = newval;
    }


    public boolean hasInterQuartileRange() {
        return ! Double.isNaN(interQuartileRange);
    }

	/**
	 * This uses exact double equality, so a limit of 0.5 finds only a quantile stored with a limit
	 * of exactly 0.5, and 0.50000001 returns NaN. It does not consult median, minimum or maximum.
	 */
	public double getQuantileValue(double limit) {
            IDMQuantile[] localQuantiles=getQuantiles();
            for (int i=0; i<localQuantiles.length; i++) {
                if (localQuantiles[i].getLimit() == limit) {
                    return localQuantiles[i].getValue();
                }
            }
            // Reached when no stored quantile has this limit, which makes "missing" look the same
            // as an unset scalar.
            return Double.NaN;
	}

    public IDMQuantile[] getQuantiles() {
        return quantiles;
    }

    public void setQuantiles(IDMQuantile[] newval) {
        quantiles = newval;
    }

        protected void printNumericInfo(String prefix) {
            System.out.println(prefix+"Numeric Info:");
            System.out.println(prefix+"  maximum "+ getMaximum()+ "  minimum "+
                getMinimum());
            System.out.println(prefix+"  mean "+getMean()+"  median "+
                getMedian());
            System.out.println(prefix+"  standard deviation "+
                getStandardDeviation()+"  interquartile range "+
                getInterQuartileRange());
            // Unset scalars print as "NaN". The quantile list is skipped when the array is null.
            System.out.println(prefix+"  Quantile array");
            IDMQuantile[] quantiles=getQuantiles();
            if (quantiles!=null) {
                for (int i=0; i<quantiles.length; i++) {
                    quantiles[i].printQuantile(prefix);
                }
            }
        }
}
