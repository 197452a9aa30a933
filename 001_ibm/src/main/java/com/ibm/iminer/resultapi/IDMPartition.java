package com.ibm.iminer.resultapi;

/**
 * This class represents the name and size of a particular partition in a model.
 */

public class IDMPartition implements java.io.Serializable {
    private String name = null;
    /**
     * getSize returns this starting value until setSize is called.
     */
    private int size = Integer.MIN_VALUE+4;
    private IDMPartitionFieldStatistics[] partitionFieldStatistics;

    public IDMPartition() {
	}

    public String getName() {
        return name;
    }

    public void setName(String newName) {
        name = newName;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int newsize) {
        size = newsize;
    }

    public IDMPartitionFieldStatistics[] getPartitionFieldStatistics() {
        return partitionFieldStatistics;
    }

    public void setPartitionFieldStatistics(IDMPartitionFieldStatistics[] newval) {
        partitionFieldStatistics=newval;
    }

    // printing method for the whole IDMPartition
    // Prints all of the IDMPartitionFieldStatistcs if hte array is initialized
    public void printPartition(String indentation){
        // Name and size are printed even when unset, as null and the starting size.
        System.out.println(indentation+"Partition: "+getName()+  "   size "+ getSize());

        IDMPartitionFieldStatistics[] partitionFieldStatistics=
				getPartitionFieldStatistics();

        // A null array prints only the header line. Each element must be non-null.
        if(partitionFieldStatistics!=null ) {
            for (int i=0; i<partitionFieldStatistics.length; i++) {
                partitionFieldStatistics[i].printPartitionFieldStatistics(indentation);
            }
        }
    }
}
