/*
 * Holds the version attribute of a PMML document's root element, read back through getVersion once
 * it has been set.
 */
package com.ibm.iminer.resultapi;

import java.io.Serializable;

/**
 * <code>IDMPMML</code> holds the information of the root element of a PMML document.
 */
public class IDMPMML implements Serializable {

    /**
     * The PMML version, such as "2.0"; null until the version attribute is read.
     */
    private String version = null;

    public IDMPMML() {
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
