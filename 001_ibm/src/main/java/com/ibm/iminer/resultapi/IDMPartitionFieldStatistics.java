package com.ibm.iminer.resultapi;

/**
             * This class represents a particular partition and the statistics based on its coordinates
             * in a given field.
             */
public class IDMPartitionFieldStatistics extends IDMFieldStatistics {

        private IDMStatisticValues statisticValues;

    public IDMPartitionFieldStatistics(){
        super();
    }

    public IDMStatisticValues getStatisticValues() {
        return statisticValues;
    }

    public void setStatisticValues(IDMStatisticValues newStatisticValues) {
        statisticValues=newStatisticValues;
    }

        // print out the partition field statistics
    protected void printPartitionFieldStatistics(String indentation) {
        System.out.println(indentation+"PartitionFieldStatistics "); 
        super.printFieldStatistics(indentation);
        // statisticValues must be set before printing, or this throws NullPointerException. The
        // base field statistics print first.
        statisticValues.printStatisticValues(indentation);
    }

}
