/*
 * Holds a confusion matrix built as a copy of a general IDMMatrix and tagged as either accurate or
 * estimated.
 */
package com.ibm.iminer.resultapi.classification;

import com.ibm.iminer.resultapi.IDMMatrix;

import java.io.Serializable;

/**
 * Representation of the confusion matrix in the Classification Model.
 * 
 */
public class IDMConfusionMatrix extends IDMMatrix implements Serializable {

	private IDMConfusionMatrixType confusionMatrixType = IDMConfusionMatrixType.ACCURATE_TYPE;

	/**
	 * Copies the size and the diagonal and off-diagonal defaults first, then each cell value one
	 * by one.
	 */
	public IDMConfusionMatrix(IDMMatrix matrix) {
		super(matrix.getNumberOfRows(), matrix.getNumberOfCols(), matrix.getDiagDefault(), matrix.getOffDiagDefault());
		for (int i = 0; i < matrix.getNumberOfRows(); i++) {
			for (int j = 0; j < matrix.getNumberOfCols(); j++) {
				setValue(i, j, matrix.getValue(i, j));
			}
		}
	}

	/**
	 * Gets the type of the confusion matrix.
	 * 
	 * @return the type of the confusion matrix.
	 * 
	 */
	public IDMConfusionMatrixType getConfusionMatrixType() {
		return confusionMatrixType;
	}

	/**
	 * Matches the name case-sensitively against accurate and estimated. An unknown name leaves the
	 * current type unchanged, and that type is ACCURATE_TYPE by default.
	 */
	public void setConfusionMatrixType(String type) {
		for (int i = 0; i < IDMConfusionMatrixType.ConfusionMatrixTypes.length; i++) {
			if (IDMConfusionMatrixType.ConfusionMatrixTypes[i].toString().equals(type)) {
				setConfusionMatrixType(IDMConfusionMatrixType.ConfusionMatrixTypes[i]);
			}
		}
	}

	public void setConfusionMatrixType(IDMConfusionMatrixType type) {
		confusionMatrixType = type;
	}
}
