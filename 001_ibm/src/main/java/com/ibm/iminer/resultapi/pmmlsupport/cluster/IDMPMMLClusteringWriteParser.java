package com.ibm.iminer.resultapi.pmmlsupport.cluster;

import com.ibm.iminer.resultapi.IDMModel;
import com.ibm.iminer.resultapi.cluster.IDMClusteringModel;
import com.ibm.iminer.resultapi.pmmlsupport.IDMPMMLWriteParser;

import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Hashtable;

import org.xml.sax.Attributes;

/**
 * A <code>IDMPMMLClusteringWriteParser</code> is a PMMLWriteParser to write a PMML for clustering models.
 * This class extends the base implementation <code>IDMPMMLWriteParser</code> for the digest parts of a PMML. 
 * In particular, it modifies the names of clusters according to the name changes contained in the clustering model.
 * 
 */
public class IDMPMMLClusteringWriteParser extends IDMPMMLWriteParser {

	/**
	 * The list of name changes.
	 */
	private Hashtable clusterNameChanges = null;
	
	/**
	 * Any model that is not a clustering model is rejected with an Error before the superclass is
	 * set up. A null change table means all names are written unchanged.
	 */
	public void setParameters(IDMModel model, OutputStream stream, String characterEncoding, boolean useIndents)
	throws UnsupportedEncodingException {
		if (!(model instanceof IDMClusteringModel)) {
			throw new Error("The model is not a Clustering model. Cannot save it with "+this);
		}
		super.setParameters(model, stream, characterEncoding, useIndents);
		clusterNameChanges = ((IDMClusteringModel) model).getModelChanges();
	}
	

    /**
     * Start of an element. Writes the start tag to the writer supplied;
     * for Cluster and Partition tags a changed name replaces the
     * original value of the name attribute.
     */
    public void startElement(String namespaceURI, String sName, String qName, Attributes attributes) {
    	// Each start tag adds one indent level. A line break comes first only when the previous
    	// call also opened a tag, so a nested tag starts on its own line.
    	if (useIndents) {
    		indentCount++;
    		if (lastCallWasStartElement) out.print(IDMPMMLWriteParser.getLineSeparator());
    		for (int i = 0; i < indentCount; i++) {
    			out.print("  ");
    		}
    	}
    	out.print('<');
		out.print(qName);
		
		// Names are replaced only on Cluster and Partition tags, and only when a change table
		// exists. All other attributes are copied as they are.
		if (clusterNameChanges == null	|| !(qName.equals("Cluster") || qName.equals("Partition"))) {
			// not a cluster tag, output attributes normally.
			if (attributes != null) {
				int nAttributes = attributes.getLength();
				for (int i = 0; i < nAttributes; ++i) {
					out.print(' ');
					out.print(attributes.getQName(i));
					out.print("=\"");
					out.print(normalize(attributes.getValue(i)));
					out.print('"');
				}
			}
		} else {
			// output attributes and check for a change of name.
			if (attributes != null) {
				int nAttributes = attributes.getLength();
				for (int i = 0; i < nAttributes; ++i) {
					out.print(' ');
					out.print(attributes.getQName(i));
					out.print("=\"");
					if (attributes.getQName(i).equals("name")) {
						//check for change of name
						String newName = (String) clusterNameChanges.get(attributes.getValue(i));
						if (newName != null) {
							//name has been changed, write out the change.
							out.print(normalize(newName));
						} else {
							//name has not been changed
							out.print(normalize(attributes.getValue(i)));
						}
					} else {
						// not a name attribute, just write the value.
						out.print(normalize(attributes.getValue(i)));
					}
					out.print('"');
				}
			}
		}

		// Without indents, the line separator goes before the closing '>'. The break then falls
		// inside the start tag, where XML allows whitespace, so no text is added to the element
		// content.
		if (!useIndents) out.print(IDMPMMLWriteParser.getLineSeparator());
		out.print('>');
		out.flush();
		if (useIndents) {
			lastCallWasStartElement = true;
			lastCallWasEndElement = false;
		}
	}


}
