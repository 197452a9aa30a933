package com.ibm.iminer.resultapi.pmmlsupport;

import com.ibm.iminer.resultapi.IDMPartition;
import com.ibm.iminer.resultapi.IDMRtNoDataFoundException;
import com.ibm.iminer.resultapi.IDMUnivariateStatistics;

import java.util.Vector;

import org.xml.sax.Attributes;

/**
 * A factory class for creating a ModelStats object
 * and the contained Univariate statistics objects.
 *
 **/
public class IDMModelStatsFactory
	extends IDMPMMLObjectFactory
{
  private IDMUnivariateStatisticsFactory univariateStatisticsFactory = null;
  /**
   * UnivariateStats objects are kept in document order.
   */
  private Vector stats = new Vector();
  private IDMModelStatsExtensionFactory modelStatsExtensionFactory = null;
  /**
   * Stays null unless an Extension child supplies Partitions.
   */
  private IDMPartition[] statsForClassesAndMiningFields = null;

  /**
   * Creates a factory for the specified element name.
   * */
  public
    IDMModelStatsFactory(IDMPMMLParser pmmlParser, String pName)
  {
    super( pmmlParser, pName);
  }

  public
  IDMUnivariateStatistics[] getUnivariateStatistics()
  {
    IDMUnivariateStatistics[] output = new IDMUnivariateStatistics[ stats.size() ];
    stats.toArray( output );
    return output;
  }

  public
  IDMPartition[] getStatisticsForPredictedClasses()
  {
    // Returns the Partitions of the Extension child, or null if there was no Extension or it held
    // no Partition.
    return statsForClassesAndMiningFields;
  }

  // SAX parsing methods.

  public void startElement(
	  	String uri,
	  	String localName,
	  	String name,
	  	Attributes attrs)
  {
  	IDMPMMLParser pmmlParser = getPMMLParser();

  	if ( !name.equals( getName()))
    	{
    		if ( name.equals( "UnivariateStats"))
    		{
    			// Create the UnivariateStats factory and add to list.
    			univariateStatisticsFactory = new IDMUnivariateStatisticsFactory( pmmlParser, name);
    			// Forwarded because the UnivariateStats start event reaches this factory, not the
    			// child's.
    			univariateStatisticsFactory.startElement( uri, localName, name, attrs);
    			stats.add( univariateStatisticsFactory.getUnivariateStatistics());
    			// Now push the factory.
    			pmmlParser.pushCurrentFactory( univariateStatisticsFactory);
    		}
    		else if ( name.equals( "Extension"))
    		{
    			// Create the ModelStats Extension factory and its object chain.
    			modelStatsExtensionFactory
    			= new IDMModelStatsExtensionFactory( pmmlParser, name);
    			// Called with the child's own name, so this reads nothing. The pushed factory then
    			// collects the Partition children. A later Extension replaces an earlier one.
    			modelStatsExtensionFactory.startElement( uri, localName, name, attrs);
    			// Now push the factory.
    			pmmlParser.pushCurrentFactory( modelStatsExtensionFactory);
    		}
    		
      else
        getPMMLParser().pushCurrentFactory( new IDMPMMLObjectFactory( pmmlParser, name));
    }

  }	//  startElement

  /**
   * Receives notification of the end of an element.
   * <p>
   * The implementation verifies that at least one UnivariateStats element
   * exists and collects the partitions of the extension, if any.
   */
  public void endElement(
  	String uri,
  	String localName,
  	String name)
  {
  	if ( name.equals( getName()))
  	{
  	  	IDMPMMLParser pmmlParser = getPMMLParser();

  		// The UnivariateStats object(s) must exist. Check here.
  		if ( univariateStatisticsFactory == null)
  		{
  			Object[] msgInsert = { "UnivariateStats" };

  			IDMRtNoDataFoundException ex = new IDMRtNoDataFoundException(
  				"required_tag_missing",
  				msgInsert);

			pmmlParser.storeException( ex );

  			throw ex;
  		}
  		
  		if (modelStatsExtensionFactory != null) {
  			// May be null if the Extension held no Partition.
  			statsForClassesAndMiningFields = modelStatsExtensionFactory.getPartitions();
  		}
  	} // if
  }
}
