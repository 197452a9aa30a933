/*
 * Holds the four text attributes of a PMML header as independent properties. Each stays null until
 * its setter is called.
 */
package com.ibm.iminer.resultapi;

import java.io.Serializable;

/**
 * <code>IDMHeader</code> holds the information of the Header element of a PMML document: the
 * copyright, the description and the name and version of the application that wrote the model.
 */
public class IDMHeader implements Serializable {

    /**
     * Each field stays null when its attribute is never set, so callers must handle null from
     * every getter.
     */
    private String copyright = null;
    private String description = null;
    private String name = null;
    private String version = null;

    public IDMHeader() {
    }

    public String getCopyright() {
        return copyright;
    }

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returns the name of the application that wrote the model.
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the name of the writing application, the counterpart of getName, not a name of the
     * model itself.
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the version of the application that wrote the model.
     */
    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
