package com.ibm.iminer.resultapi;

/**
 * A gains chart data class for holding gains chart data information.
 */
public class IDMGainsChartData {
}
