package com.ibm.iminer.resultapi.pmmlsupport;

import com.ibm.iminer.resultapi.IDMNumericInfo;
import com.ibm.iminer.resultapi.IDMQuantile;

import java.util.ArrayList;

import org.xml.sax.Attributes;

/**
 * A factory class for creating a NumericInfo object.
 **/
public class IDMNumericInfoFactory
	extends IDMPMMLObjectFactory
{
	private IDMNumericInfo numericInfo = new IDMNumericInfo();
	/**
	 * Quantiles are kept in document order and assigned all at once at the end tag.
	 */
	private ArrayList quantilesList = new ArrayList();
	
	/**
	 * Creates a factory for the specified element name.
	 */
	public IDMNumericInfoFactory( IDMPMMLParser pmmlParser, String pName)
	{
		super( pmmlParser, pName);
	}

	public
		IDMNumericInfo getNumericInfo()
	{
		return numericInfo;
	}

	// SAX parsing methods.

	// ContentHandler methods.

	/**
	 * Receives notification of the start of an element.
	 */
	public void startElement(
		String uri,
		String localName,
		String name,
		Attributes attrs)
	{
		IDMPMMLParser pmmlParser = getPMMLParser();

		if ( name.equals( getName()))
		{
			// Retrieve the attribute names and values found.
			int len = attrs.getLength();

			for (int idx = 0; idx < len; idx++)
			{
				String attribName = attrs.getQName(idx);

				if ( attribName.equals( "minimum"))
				{
					// A non-numeric value throws NumberFormatException.
					numericInfo.setMinimum( Double.parseDouble( attrs.getValue(idx).trim()));
				}
				else if ( attribName.equals( "maximum"))
				{
					numericInfo.setMaximum( Double.parseDouble( attrs.getValue(idx).trim()));
				}
				else if ( attribName.equals( "mean"))
				{
					numericInfo.setMean( Double.parseDouble( attrs.getValue(idx).trim()));
				}
				else if ( attribName.equals( "standardDeviation"))
				{
					numericInfo.setStandardDeviation( Double.parseDouble( attrs.getValue(idx).trim()));
				}
				else if ( attribName.equals( "median"))
				{
					numericInfo.setMedian( Double.parseDouble( attrs.getValue(idx).trim()));
				}
				else if ( attribName.equals( "interQuartileRange"))
				{
					numericInfo.setInterQuartileRange( Double.parseDouble( attrs.getValue(idx).trim()));
				}
			}	// for
		} else if ( name.equals( "Quantile"))
		{
			// Create a Quantile factory and add them to a list so they can
			// all be added en mass.
			IDMQuantileFactory tmpQuantileFactory = new IDMQuantileFactory( pmmlParser, name);
			tmpQuantileFactory.startElement( uri, localName, name, attrs);
			quantilesList.add( tmpQuantileFactory.getQuantile());
  			// Now push the factory.
  			pmmlParser.pushCurrentFactory( tmpQuantileFactory);
		}
		else
			pmmlParser.pushCurrentFactory( new IDMPMMLObjectFactory( pmmlParser, name));
	}	// startElement

	/**
	 * Receives notification of the end of an element.
	 * <p>
	 * The implementation assigns the collected quantiles to the NumericInfo
	 * object.
	 */
	public void endElement(
		String uri,
		String localName,
		String name)
	{
		if ( name.equals( getName()))
		{
			// Never null. With no Quantile children this is a zero-length array.
			IDMQuantile[] quantiles = new IDMQuantile[ quantilesList.size() ];
			quantilesList.toArray( quantiles );
			
			// Set before deriving the median and interquartile range, because getQuantileValue
			// reads the quantiles held by numericInfo.
			numericInfo.setQuantiles( quantiles);
			
			// If no median or interquartile range was provided, let's compute it
			// based on the quantiles.
			if ( !numericInfo.hasMedian() && quantiles != null)
			{
				// A median given as an attribute is kept. Otherwise the 50th-percentile quantile
				// value is used, with no NaN check.
				numericInfo.setMedian( numericInfo.getQuantileValue( 50.0) );
			}
			
			if ( !numericInfo.hasInterQuartileRange() && quantiles != null)
			{
				// Example: with the 75th quantile at 40.0 and the 25th at 10.0, the interquartile
				// range is 30.0.
				double upperQuartile = numericInfo.getQuantileValue( 75.0 );
				double lowerQuartile = numericInfo.getQuantileValue( 25.0 );
				// If either quartile is NaN, the interquartile range stays unset.
				if ( !Double.isNaN( upperQuartile) && !Double.isNaN( lowerQuartile) )
				{
					numericInfo.setInterQuartileRange( upperQuartile - lowerQuartile );
				}
			}
		}
	}
}
