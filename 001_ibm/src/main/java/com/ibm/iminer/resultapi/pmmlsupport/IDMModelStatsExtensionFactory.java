/*
 * Gathers the Partition children of a ModelStats Extension element during SAX parsing. Each
 * Partition gets its own factory, which reads the start tag, has its partition recorded here, and
 * is then pushed so it handles the nested content; any other child gets a generic factory.
 */
package com.ibm.iminer.resultapi.pmmlsupport;

import com.ibm.iminer.resultapi.IDMPartition;

import java.util.Vector;

import org.xml.sax.Attributes;

public class IDMModelStatsExtensionFactory extends IDMPMMLObjectFactory {
	  private IDMPartitionFactory partitionFactory = null;
	  private Vector partitions = null;

	  public
      IDMModelStatsExtensionFactory(IDMPMMLParser pmmlParser, String name) {
	    super( pmmlParser, name);
	  }

	  public
	  IDMPartition[] getPartitions() {
	  	// Returns null, not an empty array, when no Partition was seen.
	  	if (partitions != null) {
		    IDMPartition[] output = new IDMPartition[ partitions.size() ];
		    partitions.toArray( output );
		    return output;
	  	} else {
	  		return null;
	  	}
	  }

	  // SAX parsing methods.

	  public void startElement(
		  	String uri,
		  	String localName,
		  	String name,
		  	Attributes attrs) {

	  	IDMPMMLParser pmmlParser = getPMMLParser();

	  	if ( !name.equals( getName())) {
	      if (name.equals("Partition")) {
	      	partitionFactory = new IDMPartitionFactory( pmmlParser, name);
	      	// The new factory is pushed only afterwards, so it is given this start tag directly.
	      	partitionFactory.startElement(uri, localName, name, attrs);
	      	// The list is created lazily on the first Partition, which keeps the no-partition case
	      	// null.
	      	if (partitions == null) {
	      		partitions = new Vector();
	      	}
	      	partitions.add(partitionFactory.getPartition());
	      	
	      	pmmlParser.pushCurrentFactory(partitionFactory);
	      } else {
	      	getPMMLParser().pushCurrentFactory(new IDMPMMLObjectFactory( getPMMLParser(), name));
	      }

	    } // if
	  }	//  startElement
}
