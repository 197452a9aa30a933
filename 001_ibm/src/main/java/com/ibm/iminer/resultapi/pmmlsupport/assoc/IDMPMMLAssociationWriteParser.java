package com.ibm.iminer.resultapi.pmmlsupport.assoc;

import com.ibm.iminer.resultapi.IDMModel;
import com.ibm.iminer.resultapi.assoc.IDMAssocItem;
import com.ibm.iminer.resultapi.assoc.IDMAssocItemset;
import com.ibm.iminer.resultapi.assoc.IDMAssocRule;
import com.ibm.iminer.resultapi.assoc.IDMAssociationModel;
import com.ibm.iminer.resultapi.pmmlsupport.IDMPMMLWriteParser;

import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.Comparator;

import org.xml.sax.Attributes;

/**
 *The association <code>IDMPMMLWriteParser</code> class.
 */
public class IDMPMMLAssociationWriteParser 
    extends IDMPMMLWriteParser
{
    // <non-static fields>
    private int       numberOfRules = 0;
    private int       numberOfItemSets = 0;
    private boolean   allItemsWritten = false;
    private boolean   allItemsetsWritten = false;
    private boolean   allRulesWritten = false;
    /**
     * Set when the first item is met. While set, parsed elements other than items, itemsets and
     * rules are neither opened nor closed. Only an item sets it, so a document with no item
     * elements is echoed in full.
     */
    private boolean   doNotWriteElementsFromParsing = false;
    /**
     * Set by the end of an item, itemset or rule while suppression is on. A following start of one
     * of these clears it and keeps suppression. Any other start or end clears suppression, so the
     * element after the last of them is written again.
     */
    private boolean   allowResetOfDoNotWriteElementsFromParsing = false;
    private boolean   isModelPMML20 = false;
    
    private IDMAssociationModel      associationModel;
    // </non-static fields>

    
    // <non-static methods>
    /**
     *Sets the necessary parameters needed to generate the model.
     *@param model the model to be saved/exported.
     *@param os the output stream
     *@param enc the encoding
     *@param useIndents whether the output is indented
     */
    public void setParameters(IDMModel model,
			      OutputStream os,
			      String enc,
			      boolean useIndents)
	throws UnsupportedEncodingException
    {
	// The type check runs before the superclass is set up, so a wrong model leaves this writer
	// unconfigured.
	if( !(model instanceof IDMAssociationModel) )
	{
	    // Can't be here.
	    String str = "The model is not an Association model. Cannot save it with ";
	    throw new Error( str + this );
	}

	super.setParameters(model, os, enc, useIndents);
	this.associationModel = (IDMAssociationModel)model;
        isModelPMML20 = model.isPMMLVersion20();
        numberOfRules = associationModel.getRulesCount();                
	numberOfItemSets = associationModel.getItemSetsCount();
    }  

    
    /**
     * Echoes the parsed document, except that items, itemsets and rules are written once from the
     * model when the first of each kind is met. Their parsed copies are skipped.
     */
    public void startElement(String uri, String localName,
			     String name, Attributes attributes)
    {
	if(allowResetOfDoNotWriteElementsFromParsing)
	{
	    if( name.equals("AssocItem") || name.equals("Item") ||
		name.equals("AssocItemset") || name.equals("Itemset") ||
		name.equals("AssocRule") || name.equals("AssociationRule"))
	    {
		allowResetOfDoNotWriteElementsFromParsing = false;
	    }
	    else
		doNotWriteElementsFromParsing = false;
	}

	// Items, itemsets and rules are written from the model when the
	// first element of their kind is parsed; the parsed ones are skipped.

	if( name.equals("AssocItem") || name.equals("Item"))
	{ // Now is the write of all the items.
	    if(!allItemsWritten)
	    {
		// Set the flag so that this block is not entered any more.
		doNotWriteElementsFromParsing = true;
		// Increment the number of indents.
		if(useIndents)
		    indentCount++;

		// Create array of Items.
		IDMAssocItem[] items = associationModel.getItems();
		// Sort the array.
		Arrays.sort( items,
			     new Comparator() {
				 public int compare(Object o1, Object o2)
				 { 
				     // Ids are compared as strings, so "10" sorts before "9".
				     return ((String)((IDMAssocItem)o1).getID()).compareTo( (String)((IDMAssocItem)o2).getID() );
				 }
			     }); 

		// Write the items.
		for(int i=0; i<items.length; i++)
		{
		    IDMAssocItem item = items[i];
		    // write indemt.
		    if(useIndents)  {
			for(int k=0; k<indentCount; k++)
			    out.print("  ");
		    }
                    writeItem((String)item.getID(), item.getValue(), item.getMappedValue(), item.getWeight(), isModelPMML20);
		    // Write end of line.
		    if(useIndents)
			out.print( IDMPMMLWriteParser.getLineSeparator() );
		}
                
		// Set th flag that all items have been written.
		allItemsWritten = true;
		// Decrement indents before next element that is going to be written.
		if(useIndents)
		    indentCount--;
	    }
	}
	else if(name.equals("AssocItemset") || name.equals("Itemset"))
	{ // Now is the write of all the itemsets.
	    if(!allItemsetsWritten)
	    {
		// Create array of Itemsets.
		IDMAssocItemset[] itemsets = associationModel.getItemSets();
		// Sort the array.
		Arrays.sort( itemsets,
			     new Comparator() {
				 public int compare(Object o1, Object o2)
				 { 
				     return ((IDMAssocItemset)o1).getId().compareTo( ((IDMAssocItemset)o2).getId() );
				 }
			     }); 

		// Write the itemsets.
		// Increment the number of indents.
		if(useIndents)
		    indentCount++;
		for(int i=0; i<itemsets.length; i++)
		{
		    IDMAssocItemset itemset = itemsets[i];
		    // write indemt.
		    if(useIndents)
		    {  for(int k=0; k<indentCount; k++)
			    out.print("  ");
		    }
                    writeItemset(itemset.getExtension(), itemset.getId(), itemset.getSupport(), itemset.getItems(), isModelPMML20);
		    // Write end of line.
		    if(useIndents)
			out.print( IDMPMMLWriteParser.getLineSeparator() );
		}
                
		// Set th flag that all itemsets have been written.
		allItemsetsWritten = true;
		// Decrement indents before next element that is going to be written.
		if(useIndents)
		    indentCount--;
	    }
	}
	else if(name.equals("ItemRef"))
	{
	    // Item references are written together with their itemsets.
	}
	else if(name.equals("AssocRule") || name.equals("AssociationRule"))
	{ // Now is the write of all the rules.
	    // Rules are written in the model's order; only items and itemsets are sorted.
	    if(!allRulesWritten)
	    {
		// Increment the number of indents.
		if(useIndents)
		    indentCount++;

		// Create array of Rules.
		IDMAssocRule[] rules = associationModel.getRules();
		// Write the rules.
		for(int i=0; i<rules.length; i++)
		{
		    // get the i-th rule.
		    IDMAssocRule rule = rules[i];
		    // indent.
		    if(useIndents)  {
			for(int k=0; k<indentCount; k++)
			    out.print("  ");
		    }
		    // write the rule.
		    writeRule(rule.getExtension(),
			      rule.getSupport(),
			      rule.getConfidence(),
			      rule.getAntecedent().getId(),
			      rule.getConsequent().getId(),
                              isModelPMML20);
                    // End of line.
		    if(useIndents)
			out.print( IDMPMMLWriteParser.getLineSeparator() );
		}
                
		// Set th flag that all rules have been written.
		allRulesWritten = true;
		// Decrement indents before next element that is going to be written.
		if(useIndents)  {
		    indentCount--;
		    // Lets the next parsed start tag be written without a leading line break.
		    lastCallWasStartElement = false;
		}
	    }
	}
	else
	{
	    if(!doNotWriteElementsFromParsing)
	    {
		if(useIndents)
		{
		    indentCount++;
		    if( lastCallWasStartElement )
			out.print( IDMPMMLWriteParser.getLineSeparator() );		
		    // Write indemt.
		    for(int i=0; i<indentCount; i++)
			out.print("  ");
		}
		
		out.print('<');
		out.print(name);
		
		if(attributes != null)
		{
		    int std = attributes.getLength();
		    for (int i = 0; i < std; i++) 
		    {
			out.print(' ');
			out.print(attributes.getQName(i));
			out.print("=\"");
			if( name.equals("AssocInputStats") && attributes.getQName(i).equals("numberOfRules") )
			{
			    // The counts written are the model's, taken in setParameters, not the parsed
			    // values. This holds on both AssocInputStats and AssociationModel.
			    out.print(numberOfRules);
			}
			else if( name.equals("AssocInputStats") && attributes.getQName(i).equals("numberOfItemsets") )
			{
			    out.print(numberOfItemSets);
			}
			else if( name.equals("AssociationModel") && attributes.getQName(i).equals("numberOfRules") )
			{
			    out.print(numberOfRules);
			}
			else if( name.equals("AssociationModel") && attributes.getQName(i).equals("numberOfItemsets") )
			{
			    out.print(numberOfItemSets);
			}
			else
			    out.print(normalize(attributes.getValue(i)));
			out.print('"');
		    }
		}
		
		// Without indentation the line break goes inside the tag before '>'. There XML treats it
		// as whitespace between attributes, not as character data.
		if(!useIndents)
		    out.print( IDMPMMLWriteParser.getLineSeparator() );
		out.print('>');
		lastCallWasStartElement = true;
		lastCallWasEndElement = false;
	    }
	}

	// Flushed after every start element so output keeps pace with parsing.
	out.flush();
    }
    
    
    public void endElement(String uri, String localName, String name)
    {
	if(allowResetOfDoNotWriteElementsFromParsing)
	{
	    doNotWriteElementsFromParsing = false;
	    allowResetOfDoNotWriteElementsFromParsing = false;	    
	}

	if(doNotWriteElementsFromParsing)
	{
	    if(name.equals("AssocItem") || name.equals("Item") ||
	       name.equals("AssocItemset") || name.equals("Itemset") ||
	       name.equals("AssocRule") || name.equals("AssociationRule"))
		allowResetOfDoNotWriteElementsFromParsing = true;
	}

	// Items, itemsets and rules written from the model are closed
	// when they are written, so their parsed end tags are skipped.

	if( !doNotWriteElementsFromParsing && 
	    !name.equals("AssocItem") && !name.equals("Item") &&
	    !name.equals("AssocItemset") && !name.equals("Itemset") &&
	    !name.equals("ItemRef") &&  
	    !name.equals("AssocRule") && !name.equals("AssociationRule") )
	{
	    // Lowers the indent level raised by the matching start tag. The indent itself is printed
	    // only when this end tag follows another end tag.
	    if(useIndents)
	    {
		// Write indemt.
		if(lastCallWasEndElement)
		    for(int i=0; i<indentCount; i++)
			out.print("  ");
		indentCount--;
	    }
	    
	    out.print( "</" + name + ">" );
            
	    if(useIndents)
		out.print( IDMPMMLWriteParser.getLineSeparator() );
            
	    out.flush();
	    
	    if(useIndents)  {
		lastCallWasEndElement = true;
		lastCallWasStartElement = false;
	    }
	}
    }

    protected void writeItem(String id, String value, String mappedValue, double weight, boolean isPMML2)
    {
	out.print('<');
	// PMML 2.0 uses the Item, Itemset, ItemRef and AssociationRule names; older versions use the
	// Assoc-prefixed ones.
	if(isPMML2)
	    out.print("Item");
	else
	    out.print("AssocItem");
	out.print(' ');
	out.print("id");
	out.print("=\"");
	out.print( normalize(id) );
	out.print("\"");
	
	out.print(' ');
	out.print("value");
	out.print("=\"");
	out.print( normalize(value) );
	out.print("\"");
	
	// Optional fields.
	if(mappedValue != null)
	{
	    out.print(' ');
	    out.print("mappedValue");
	    out.print("=\"");
	    out.print( normalize(mappedValue) );
	    out.print("\"");
	}

	// A NaN weight means no weight, and the attribute is left out.
	if( !Double.isNaN(weight) )
	{
	    out.print(' ');
	    out.print("weight");
	    out.print("=\"");
	    out.print( Double.toString(weight) );
	    out.print("\"");
	}

	if(!useIndents)
	    out.print( IDMPMMLWriteParser.getLineSeparator() );
	out.print("/>"); 
    }
    

    protected void writeItemset(String extension, String id, double support, IDMAssocItem[] items, boolean isPMML2)
    {
	out.print('<');
	if(isPMML2)
	    out.print("Itemset");
	else
	    out.print("AssocItemset");
	out.print(' ');
	out.print("id");
	out.print("=\"");
	out.print( id != null ? normalize(id) : id );
	out.print("\"");

	if( !Double.isNaN(support) ) {	    
	    out.print(' ');
	    out.print("support");
	    out.print("=\"");
	    out.print( Double.toString(support) );
	    out.print("\"");
	}

	if(items != null)
	{
	    out.print(' '); 
	    out.print("numberOfItems");
	    out.print("=\"");
	    out.print( items.length);
	    out.print("\"");
	}
	if(!useIndents)
	    out.print( IDMPMMLWriteParser.getLineSeparator() );
            
	out.print(">");

        // The extension is printed as given, without normalize, so it must already be markup.
        if(extension != null)
            out.print(extension);

	// Write the items.
	for(int i = 0; items != null && i<items.length; i++)
	{
	    out.print('<');
            if(isPMML2)
                out.print("ItemRef");
            else
                out.print("AssocItemRef");
	    out.print(' '); 
	    out.print("itemRef");
	    out.print("=\"");
	    out.print( normalize( (String)items[i].getID() ) );
	    out.print("\"");
	    if(!useIndents)
		out.print( IDMPMMLWriteParser.getLineSeparator() );
	    out.print("/>");
	}
     
        out.print("</");
        if(isPMML2)
            out.print("Itemset");
        else
            out.print("AssocItemset");
        out.print(">");
    }


    protected void writeRule(String extension, double support, double confidence, String antecedent, String consequent, boolean isPMML2)
    {
	out.print('<');
	if(isPMML2)
	    out.print("AssociationRule");
	else
	    out.print("AssocRule");
	out.print(' ');
	out.print("support");
	out.print("=\"");
	// Support and confidence are always written; unlike weight and itemset support, a NaN is
	// written as the text "NaN".
	out.print( Double.toString(support) );
	out.print("\"");

	out.print(' ');
	out.print("confidence");
	out.print("=\"");
	out.print( Double.toString(confidence) );
	out.print("\"");

	out.print(' ');
	out.print("antecedent");
	out.print("=\"");
	out.print( normalize(antecedent) );
	out.print("\"");

	out.print(' ');
	out.print("consequent");
	out.print("=\"");
	out.print( normalize(consequent) );
	out.print("\"");
        // With an extension the rule gets a body and an explicit end tag; otherwise it is
        // self-closing.
        if(extension != null)
        {
            out.print(">");
            out.print(extension);
            out.print("</");
            if(isPMML2)
                out.print("AssociationRule");
            else
                out.print("AssocRule");
            out.print(">");
        }
        else
        {
            if(!useIndents)
                out.print( IDMPMMLWriteParser.getLineSeparator() );
            out.print("/>");
        }
    }
    // </non-static methods>
}
