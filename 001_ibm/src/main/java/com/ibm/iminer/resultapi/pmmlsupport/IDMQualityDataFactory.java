package com.ibm.iminer.resultapi.pmmlsupport;

import com.ibm.iminer.resultapi.IDMAccuracyData;
import com.ibm.iminer.resultapi.IDMLiftData;
import com.ibm.iminer.resultapi.IDMQualityData;
import com.ibm.iminer.resultapi.IDMRtIncorrectValueException;
import com.ibm.iminer.resultapi.IDMRtNoDataFoundException;

import java.util.Vector;

import org.xml.sax.Attributes;

//The X-Quality factory
public class IDMQualityDataFactory extends IDMPMMLObjectFactory {
  // A constructor taking a name.
  /**
   * Constructs a factory object for the given PMML object name and parser.
   *
   * @param parser
   *         The parser corresponding to the PMML file that is to be represented.
   * @param factoryName
   *         The name of the PMML object this factory is associated with.
   */
  public IDMQualityDataFactory(IDMPMMLParser parser, String factoryName) {
    super(parser, factoryName);
  }// IDMQualityDataFactory(String)
  
  
  
  /**
   * Returns the qualityData.
   *
   * @return The quality data.
   */
  public IDMQualityData getQualityData() {
    return qualityData;
  }// getQualityData()
  
  
  
  

  /**
   * The Start of an Element.
   *
   * @param ns
   *          The namespace that an element is contained in.
   * @param ln
   *          The local name of an element, without the namespace prepended.
   * @param qname
   *          The fully qualified name of an element, i.e., the local name, prepended by its  namespace.
   * @param attrs
   *          The attributes associated with the current element.
   */
  public void startElement(String ns, String ln, String qname, Attributes attrs) {
 // A reference to this parser.
    IDMPMMLParser parser = getPMMLParser();
    
    // Cases handled in this factory:
    // -- handling the X-Quality node -- i.e. this node
    // -- dealing with the X-LiftData and X-AccuracyData nodes within this node
    if (qname.equals(getName())) {
      // At the start of the element:
      //  First, get all of the attributes.
      int numAttributes = attrs.getLength();
      // Data usage: 1 = test (default), 2 = training, 3 = validation
      int whichCaseData = 1;
      // Later duplicates of an attribute overwrite earlier ones. The quality values are trimmed
      // before parsing, and a non-numeric value makes Double.parseDouble throw
      // NumberFormatException, which is not stored on the parser.
      for (int i=0;i<numAttributes;i++) {
        String name = attrs.getQName(i);
        if (name.equals("x-model"))
          qualityModelName = attrs.getValue(i);
        else if (name.equals("x-targetField"))
          targetField = attrs.getValue(i);
        else if (name.equals("x-modelQuality"))
          modelQuality = Double.parseDouble(attrs.getValue(i).trim());
        else if (name.equals("x-reliabilityQuality"))
          reliabilityQuality = Double.parseDouble(attrs.getValue(i).trim());
        else if (name.equals("x-dataName"))
          dataName = attrs.getValue(i);
        else if (name.equals("x-whereClause"))
          whereClause = attrs.getValue(i);
        else if (name.equals("x-dataUsage")) {
          boolean validAttrValue = true;
          String dataUsageAttribute = attrs.getValue(i);
          // Matching is case-sensitive. Anything other than training, validation or test is
          // rejected.
          if (dataUsageAttribute.equals("training"))
            whichCaseData = 2;
          else if (dataUsageAttribute.equals("validation"))
            whichCaseData = 3;
          else if (dataUsageAttribute.equals("test"))
            whichCaseData = 1;
          else
            validAttrValue = false;
          
          // The error carries the element name, the attribute name and the rejected value. The
          // position comes from the current locator, or is -1, -1 when there is none.
          if(validAttrValue == false)
          {
          Object[] replacements = {"X-Quality",
                                    "x-dataUsage",
                                    dataUsageAttribute };
          
          int lineNum = -1;
          int columnNum = -1;
          if (parser.getLocator() != null)
          {
            lineNum = parser.getLocator().getLineNumber();
            columnNum = parser.getLocator().getColumnNumber();
          }
          
          IDMRtIncorrectValueException e = new IDMRtIncorrectValueException( 
                                                      lineNum, columnNum,
                                                      "attr_value_invalid", replacements );

          parser.storeException( e );
          throw e;   
          }
        }
      }
      
      // targetField is checked only after all attributes are read, so attribute order does not
      // matter.
      if(targetField == null)
      {
          Object[] replacements = {"X-Quality",
                                    "x-targetField"};
          
          int lineNum = -1;
          int columnNum = -1;
          if (parser.getLocator() != null)
          {
            lineNum = parser.getLocator().getLineNumber();
            columnNum = parser.getLocator().getColumnNumber();
          }
          
          IDMRtNoDataFoundException e = new IDMRtNoDataFoundException( 
                                                      lineNum, columnNum,
                                                      "required_attr_missing", replacements );

          parser.storeException( e );
          throw e;
      }

      // The model name may be null. The quality values stay NaN when their attributes are absent.
      qualityData =  new IDMQualityData(qualityModelName, targetField, whichCaseData, modelQuality, reliabilityQuality);
      qualityData.setDataName(dataName);
      qualityData.setWhereClause(whereClause);
    }//if Quality
    else if (qname.equals("X-LiftData")) {
      // Collect every lift data; there may be several
      liftDataFactory = new IDMLiftDataFactory(parser,qname);
      liftDataFactory.startElement(ns,ln,qname,attrs);
      
      // The list is created on first use. With no X-LiftData, it stays null and endElement leaves
      // the lift data unset.
      if (allLiftDatas == null)
        allLiftDatas = new Vector();
      // The lift data object is collected before its factory has read its content. endElement
      // relies on that factory having filled it by then.
      allLiftDatas.add(liftDataFactory.getLiftData());
      parser.pushCurrentFactory(liftDataFactory);
    } 
    else if (qname.equals("X-AccuracyData")) {
      accuracyDataFactory = new IDMAccuracyDataFactory(parser,qname);
      accuracyDataFactory.startElement(ns,ln,qname,attrs);
      
      if (allAccuracyDatas == null)
        allAccuracyDatas = new Vector();
      allAccuracyDatas.add(accuracyDataFactory.getAccuracyData());
      parser.pushCurrentFactory(accuracyDataFactory);
    } 
    
    else
      // Pass to the PMMLFactory
      getPMMLParser().pushCurrentFactory(new IDMPMMLObjectFactory(getPMMLParser(),qname));
  }// startElement()
  
  
  
  /**
   * The End of an Element.
   *
   * @param ns
   *          The namespace that an element is contained in.
   * @param ln
   *          The local name of an element, without the namespace prepended.
   * @param qname
   *          The fully qualified name of an element, i.e., the local name, prepended by its  namespace.
   */
  public void endElement (String ns, String ln, String qname) {
 // A reference to this parser.
    IDMPMMLParser parser = getPMMLParser();
    // Only this factory's own end tag does any work. Other end tags are ignored.
    if (qname.equals(getName())) {
      if(allLiftDatas != null) {
        IDMLiftData[] liftDataArray = new IDMLiftData[allLiftDatas.size()];
        allLiftDatas.toArray(liftDataArray);
        
        // Only the first lift data entry decides this. If it has no X lift values, no lift data is
        // attached at all.
        if(liftDataArray[0].getXLiftValues() != null)
          qualityData.setLiftData(liftDataArray);
      }
      if(allAccuracyDatas != null) {
        IDMAccuracyData[] accuracyDataArray = new IDMAccuracyData[allAccuracyDatas.size()];
        allAccuracyDatas.toArray(accuracyDataArray);
        // Accuracy data is attached whenever at least one X-AccuracyData was seen.
        qualityData.setAccuracyData(accuracyDataArray);
      }
    } 
  }// endElement()



  // Factories for the nested lift and accuracy data.
  private IDMLiftDataFactory liftDataFactory = null;
  private IDMAccuracyDataFactory accuracyDataFactory = null;
  
  /**
   * This stays null until the opening tag is read. endElement assumes it has been set.
   */
  private IDMQualityData qualityData = null;
  private String qualityModelName;
  private String targetField;
  private double modelQuality = Double.NaN;
  private double reliabilityQuality = Double.NaN;
  private Vector allLiftDatas = null;
  private Vector allAccuracyDatas = null;
  private String dataName = null;
  private String whereClause = null;
}// IDMQualityDataFactory
