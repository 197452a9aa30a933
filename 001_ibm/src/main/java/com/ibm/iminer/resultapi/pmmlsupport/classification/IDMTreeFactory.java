package com.ibm.iminer.resultapi.pmmlsupport.classification;

import com.ibm.iminer.resultapi.IDMMiningField;
import com.ibm.iminer.resultapi.IDMPartition;
import com.ibm.iminer.resultapi.IDMRtIncorrectValueException;
import com.ibm.iminer.resultapi.IDMRtNoDataFoundException;
import com.ibm.iminer.resultapi.classification.IDMAbstractPredicate;
import com.ibm.iminer.resultapi.classification.IDMFalsePredicate;
import com.ibm.iminer.resultapi.classification.IDMTreeClassificationModel;
import com.ibm.iminer.resultapi.classification.IDMTreeNode;
import com.ibm.iminer.resultapi.classification.IDMTruePredicate;
import com.ibm.iminer.resultapi.pmmlsupport.IDMPMMLObjectFactory;
import com.ibm.iminer.resultapi.pmmlsupport.IDMPMMLParser;
import com.ibm.iminer.util.IDMLocaleManager;
import com.ibm.iminer.util.IDMUtilities;

import java.util.ResourceBundle;

import org.xml.sax.Attributes;

/**
 * IDMTreeFactory is inherited from IDMPMMLObjectFactory.
 */
public class IDMTreeFactory extends IDMPMMLObjectFactory
{
    /* treeNode stores methods, variables and objects that are contained in a Node object
     * parentNode stores methods, variables and objects that are contained in the parent of a Node object
     * rootNode stores methods, variables and objects that are contained in the root of a Node object
     * treeDepth determines the level in the tree at which the current node resides
     */
    private IDMTreeNode treeNode = null, parentNode = null, rootNode = null;
    /**
     * Holds the extension seen since the last predicate or Node end. A non-null value means its
     * partition still has to be moved onto the current node.
     */
    private IDMNodeExtensionFactory nodeExtensionFactory;
    private IDMPredicateFactory predicateFactory;
    private IDMSimpleSetPredicateFactory simpleSetPredicateFactory;
    private IDMAbstractPredicate predicate;
    private IDMScoreDistributionFactory scoreDistributionFactory;
    /**
     * Number of Node elements currently open. At 0, the next Node becomes the root.
     */
    private int treeDepth = 0;
    /**
     * True while inside an Extension named prunedNodes. Every Node started meanwhile is flagged as
     * pruned.
     */
    private boolean handleNodesAsPruned = false;
    // Error message bundle class, resolved lazily by name
    static Class errorMessagesBundleClass;

    /**
     * Creates a factory for the given parser and tag name.
     */
    public IDMTreeFactory(IDMPMMLParser pmmlParser, String tagName)
    {
        super(pmmlParser, tagName);
    }

    /**
     * Returns the root node of the tree structure.
     * @return      Root node of the tree structure
     */
    public IDMTreeNode getRootNode()
    {
        return rootNode;
    }

    /**
     * Creates a new IDMTreeNode object and adds it to the tree structure at the relevant
     * location as a parent or child depending on its position in the XML document.
     * If the new IDMTreeNode object is an extension node then the appropriate
     * IDMNodeExtensionFactory is called, with a similar process carried out for a predicate.
     * When a node is a SimpleSetPredicate or CompoundPredicate, then a new IDMSimpleSetPredicate 
     * or IDMCompoundPredicate is created.
     * @param uri           URI
     * @param localName     Name of the tag containing the element being started
     *                      (Name of the element in this case) 
     * @param qName         Name of the element being started
     * @param attribute     Element's attributes
     */
    public void startElement(String uri, String localName, String qName,
                             Attributes attribute)
    {
        IDMPMMLParser pmmlParser1 = getPMMLParser();
        if(qName.equals(getName()))
        {
            treeNode = new IDMTreeNode();
            // The first Node becomes the root with id "1". Later Nodes get their parent's id plus
            // a 1-based child position, so the third child of "1.2" gets "1.2.3".
            if(treeDepth == 0)
            {
                rootNode = treeNode;
                parentNode = rootNode;
                treeNode.setId("1");
            }
            else
            {
                if(parentNode.getChildren() == null)
                    treeNode.setId(parentNode.getId() + ".1");
                else
                    treeNode.setId(parentNode.getId() + "." + String.valueOf(parentNode.getChildren().size() + 1));
                parentNode.addChild(treeNode);
                treeNode.setParent(parentNode);
                // The new node becomes the parent for any Node nested inside it. endElement steps
                // back up.
                parentNode = treeNode;
            }
            treeDepth++;
            // Pushed so that elements nested in this Node come back to this factory.
            pmmlParser1.pushCurrentFactory(this);
            IDMMiningField miningField = ((IDMTreeClassificationModel)pmmlParser1.getModel()).getTargetField();
            int i, j = attribute.getLength();
            for(i = 0; i < j; i++)
            {
                // Unknown attributes are ignored. x-prunedByAlgorithm counts only when it is
                // exactly "yes".
                String s = attribute.getQName(i);
                if(s.equals("score"))      
                    treeNode.setScore(attribute.getValue(i), miningField);
                else if(s.equals("recordCount"))
                {
                    try
                    {
                        // recordCount may be fractional and is rounded to the nearest whole count,
                        // so "12.6" gives 13.
                        double d = Double.parseDouble((attribute.getValue(i)).trim());
                        treeNode.setRecordCount((int)Math.round(d));
                    }
                    catch(NumberFormatException numberformatexception)
                    {
                        Object aobj[] = {
                            "Node", "recordCount", attribute.getValue(i)
                        };
                        // Line and column stay -1 when the parser has no locator.
                        int k = -1;
                        int l = -1;
                        if(pmmlParser1.getLocator() != null)
                        {
                            k = pmmlParser1.getLocator().getLineNumber();
                            l = pmmlParser1.getLocator().getColumnNumber();
                        }
                        // The exception is stored on the parser before it is thrown.
                        IDMRtIncorrectValueException irv = new IDMRtIncorrectValueException(k, l, "attr_type_invalid", aobj);
                        pmmlParser1.storeException(irv);
                        throw irv;
                    }
                }
                else if(s.equals("x-prunedByAlgorithm"))                               
                    if(attribute.getValue(i).equals("yes"))    
                        treeNode.setPrunedByAlgorithm(true);   
            }

            treeNode.setTreeClassificationModel((IDMTreeClassificationModel)pmmlParser1.getModel());
            // Nodes opened inside a prunedNodes Extension inherit the pruned flag.
            treeNode.setPrunedCalledFromFactory(handleNodesAsPruned);
            // score is required. The check runs after all attributes are read, so the attribute's
            // position in the tag does not matter.
            if(treeNode.getScore() == null)
            {
                Object aobj1[] = {
                    "Node", "score"
                };
                IDMRtNoDataFoundException no_data_exception = new IDMRtNoDataFoundException("required_attr_missing", aobj1);
                pmmlParser1.storeException(no_data_exception);
                throw no_data_exception;
            }
        }
        else if(qName.equals("Extension"))
        {
            // An Extension named prunedNodes stays with this factory and switches on pruned mode.
            // Any other Extension goes to a node extension factory.
            boolean flag = false;
            for(int i=0; i < attribute.getLength(); i++)
                if(attribute.getQName(i).equals("name") && attribute.getValue(i).equals("prunedNodes"))
                    flag = true;

            if(flag)
            {
                handleNodesAsPruned = true;
                // The enclosing Node already got the flag's old value from its attributes pass, so
                // it is marked here directly.
                treeNode.setPrunedCalledFromFactory(true);
                pmmlParser1.pushCurrentFactory(this);
            }
            else
            {
                // The partition stays pending until the next predicate or the end of the Node
                // moves it onto treeNode.
                nodeExtensionFactory = new IDMNodeExtensionFactory(pmmlParser1, qName);
                nodeExtensionFactory.startElement(uri, localName, qName, attribute);
                pmmlParser1.pushCurrentFactory(nodeExtensionFactory);
            }
        }
        else if(qName.equals("Predicate") || qName.equals("SimplePredicate"))
        {
            // Flush the pending extension first, so its partition lands on the node it belongs to
            // and not on a Node nested later.
            if(nodeExtensionFactory != null)
                savePartitionFieldStats();
            predicateFactory = new IDMPredicateFactory(pmmlParser1, qName);
            predicateFactory.startElement(uri, localName, qName, attribute);
            pmmlParser1.pushCurrentFactory(predicateFactory);
            treeNode.setPredicate(predicateFactory.getPredicate());
        }
        else if(qName.equals("SimpleSetPredicate"))
        {
            if(nodeExtensionFactory != null)
                savePartitionFieldStats();
            simpleSetPredicateFactory = new IDMSimpleSetPredicateFactory(pmmlParser1, qName);
            simpleSetPredicateFactory.startElement(uri, localName, qName, attribute);
            pmmlParser1.pushCurrentFactory(simpleSetPredicateFactory);
            treeNode.setPredicate(simpleSetPredicateFactory.getSimpleSetPredicate());
        }
        else if(qName.equals("True"))
        {
            if(nodeExtensionFactory != null)
                savePartitionFieldStats();
            predicate = new IDMTruePredicate();
            treeNode.setPredicate(predicate);
            // True and False carry no content. A plain factory is pushed so their end tag goes to
            // a factory other than this one.
            pmmlParser1.pushCurrentFactory(new IDMPMMLObjectFactory(pmmlParser1, qName));
        }
        else if(qName.equals("False"))
        {
            if(nodeExtensionFactory != null)
                savePartitionFieldStats();
            predicate = new IDMFalsePredicate();
            treeNode.setPredicate(predicate);
            pmmlParser1.pushCurrentFactory(new IDMPMMLObjectFactory(pmmlParser1, qName));
        }
        else if(qName.equals("CompoundPredicate"))
        {
            if(nodeExtensionFactory != null)
                savePartitionFieldStats();
            IDMCompoundPredicatesFactory compoundPredicatesFactory = 
				new IDMCompoundPredicatesFactory(pmmlParser1, qName);
            compoundPredicatesFactory.startElement(uri, localName, qName, attribute);
            treeNode.setPredicate(compoundPredicatesFactory.getCompoundPredicate());
        }
        else if(qName.equals("ScoreDistribution"))
        { 
			scoreDistributionFactory = 
				new IDMScoreDistributionFactory(pmmlParser1, qName);
            scoreDistributionFactory.startElement(uri, localName, qName, attribute);
            pmmlParser1.pushCurrentFactory(scoreDistributionFactory);
            treeNode.addScoreDistribution(scoreDistributionFactory.getScoreDistribution());
        }
		else {
			// Unrecognised elements get a plain factory, so their content and end tag do not reach
			// this one.
			pmmlParser1.pushCurrentFactory(new IDMPMMLObjectFactory(pmmlParser1, qName));
		}
    }

    /**
     * Ends the element, Node.
     * @param uri           URI
     * @param localName     Name of the tag containing the element being ended
     *                      (Name of the element in this case) 
     * @param qName         Name of the element being ended
     */
    public void endElement(String uri, String localName, String qName)
    {
        if(qName.equals("Node"))
        {
            IDMPMMLParser pmmlParser1 = getPMMLParser();
            // The node's name is always its path id.
            treeNode.setName(treeNode.getId());
            treeNode.setSize(treeNode.getRecordCount());
            // Partition statistics come from a pending extension if there is one, otherwise from
            // all mining fields of the model. Without a MiningSchema the Node is rejected.
            if(treeNode.getPartitionFieldStatistics() == null)
            {
                if(nodeExtensionFactory != null)
                    savePartitionFieldStats();
                else
                {
                    IDMMiningField miningField[] = pmmlParser1.getModel().getMiningFields();
                    if(miningField == null)
                    {
                        Object aobj[] = {
                            "MiningSchema"
                        };
                        IDMRtNoDataFoundException no_data_exception1 = new IDMRtNoDataFoundException("required_tag_missing", aobj);
                        pmmlParser1.storeException(no_data_exception1);
                        throw no_data_exception1;
                    }
                    treeNode.setPartitionFieldStatistics(miningField);
                }
            }
            // Every Node needs one of the predicate elements listed in the message.
            if(treeNode.getPredicate() == null)
            {
                // The bundle class is looked up once and cached in the static field.
                ResourceBundle resourcebundle = IDMLocaleManager.getResourceBundle(errorMessagesBundleClass == null
                        ? (errorMessagesBundleClass = loadClass("IDMErrorMessagesResourceBundle"))
                        : errorMessagesBundleClass);
                Object aobj1[] = {
                    "Node", "SimplePredicate", "SimpleSetPredicate", "True", "False", "CompoundPredicate"
                };
                String s = IDMUtilities.format(resourcebundle.getString("predicate_in_node_missing"), aobj1);
                String s2 = IDMUtilities.format(resourcebundle.getString("predicate_in_node_missing_html"), aobj1);
                int k = -1, i = -1;
                if(pmmlParser1.getLocator() != null)
                {
                    k = pmmlParser1.getLocator().getLineNumber();
                    i = pmmlParser1.getLocator().getColumnNumber();
                }
                IDMRtNoDataFoundException e = new IDMRtNoDataFoundException(k, i, s, s2);
                pmmlParser1.storeException(e);
                throw e;
            }
            // A Node with no nested Node elements is a leaf.
            if(treeNode.getChildren() == null)
                treeNode.setLeaf(true);
            // Step back to the enclosing node. After the root closes, both references hold
            // whatever the root returns as its parent.
            if(treeDepth > 0)
            {
                parentNode = treeNode.getParent();
                treeNode = treeNode.getParent();
            }
            treeDepth--;
        }
        else if(qName.equals("Extension") && handleNodesAsPruned)
        {
            // Only the end of a prunedNodes Extension clears pruned mode. Other Extension ends
            // change nothing here.
            handleNodesAsPruned = false;
        }
    }

    /* Moves the partition of the pending node extension onto the current node
     */
    private void savePartitionFieldStats()
    {
        // Save the partition field object from extensionFactory to the treeNode
        if(nodeExtensionFactory != null)
        {
            IDMPartition partition = nodeExtensionFactory.getPartition();
            if(partition != null)
            {
                treeNode.setPartition(partition);
				// Keep the name equal to the id after a partition is attached.
				if(!(treeNode.getName()).equals(treeNode.getId()))
					treeNode.setName(treeNode.getId());
            }
            // Cleared so the same partition is never applied to a second node.
            nodeExtensionFactory = null;
        }
    }

    /**
     * Turns a missing class into an unchecked NoClassDefFoundError. The name goes to Class.forName
     * unchanged.
     */
    static Class loadClass(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
