/*
 * Combines child predicates under a single boolean operator code and renders them as localized
 * text. The operator words come from a resource bundle whose class is looked up on first use and
 * then cached in a static field. Children are kept in insertion order. getPresentationString joins
 * them with the operator word, and invert pushes the negation down into the children for or and
 * and, wrapping every other operator in an inverse predicate.
 */
package com.ibm.iminer.resultapi.classification;

import com.ibm.datamining.visualization.classification.ICompoundPredicate;
import com.ibm.datamining.visualization.classification.IPredicate;
import com.ibm.iminer.util.IDMLocaleManager;

import java.io.Serializable;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * A predicate that is the boolean combination of two or more simple predicate expressions.
 */
public class IDMCompoundPredicate extends IDMAbstractPredicate implements Serializable, ICompoundPredicate 
{
	/**
	 * Field initializers run from top to bottom, so the bundle has to be declared before the
	 * operator strings that read from it. If the bundle class cannot be found, construction fails
	 * with NoClassDefFoundError.
	 */
	private ResourceBundle resourceBundle=IDMLocaleManager.getResourceBundle(bundleClass==null?(bundleClass=classForName("IDMStringsForVisualizerResourceBundle")):bundleClass);
	
	public final String STRING_OR_OPERATOR=resourceBundle.getString("orOperator");
	public final String STRING_AND_OPERATOR=resourceBundle.getString("andOperator");
	public final String STRING_XOR_OPERATOR=resourceBundle.getString("xorOperator");
	public final String STRING_CASCADE_OPERATOR=resourceBundle.getString("cascadeOperator");
	public final String STRING_SURROGATE_OPERATOR=resourceBundle.getString("surrogateOperator");
  private Vector predicatesVector = new Vector();
  private IDMCompoundPredicate parent;
  /**
   * Operator codes are 1 or, 2 and, 3 xor, 4 cascade and 5 surrogate, as mapped in
   * getPresentationString; the initial -2147483644 matches none of them.
   */
  private int myOperator = -2147483644;
  // cached class of the resource bundle, loaded lazily
  static Class bundleClass;

    public final int getBooleanOperator(){
    return myOperator;
  } 	

  public final void setBooleanOperator(int operator) {
    this.myOperator = operator;
  }

  /**
   * Each call copies the children into a new array, so changing the returned array does not change
   * this predicate.
   */
  public IPredicate[] getPredicates()
  {
    IPredicate[] array = new IPredicate[predicatesVector.size()];
    predicatesVector.toArray(array);
    return array;
  }

  /**
   * @param predicate
   */
  public void addPredicate(IPredicate predicate)
  {
    predicatesVector.add(predicate);
  }

  public final IDMCompoundPredicate getParent()
  {
    return parent;
  }

  /**
   * @param compoundPredicate
   */
  public final void setParent(IDMCompoundPredicate compoundPredicate)
  {
    parent = compoundPredicate;
  }

 

  public String getPresentationString(){
    StringBuffer stringBuff= new StringBuffer();
    String operator = null;
    	
    switch (this.myOperator)
    {
      case 1: operator=STRING_OR_OPERATOR; break;
      case 2: operator=STRING_AND_OPERATOR; break;
      case 3: operator=STRING_XOR_OPERATOR; break;
      case 4: operator=STRING_CASCADE_OPERATOR; break;
      case 5: operator=STRING_SURROGATE_OPERATOR; break;
    }
    stringBuff.append("(");

        // At least one child is required, because the last child is read at index length-1, which
        // throws ArrayIndexOutOfBoundsException when the predicate has no children. For example,
        // children a and b under code 2 give ((a) and (b)) with the localized word for and.
        for (int i = 0; i < this.getPredicates().length-1; i++)
        {                             
            stringBuff.append("(").append(this.getPredicates()[i].getPresentationString()).append(")").append(" ").append(operator).append(" ");
        }
        stringBuff.append( "(").append( this.getPredicates()[this.getPredicates().length-1].getPresentationString()).append(")");
    
    stringBuff.append(")");
    return "" + stringBuff;    
  }

  public IPredicate invert(){
  	IDMCompoundPredicate compoundP = new IDMCompoundPredicate();
    
  	// invert the operator (and <-> or)
    switch(myOperator){ 
      // For or (1) and and (2), applies De Morgan's law: it flips the operator and inverts each
      // child, so (a or b) becomes (not a and not b). The new predicate gets no parent.
      case 1: 
        compoundP.myOperator = 2; 
        IPredicate[] predicates = this.getPredicates();
        
        // invert all children
        for (int i=0; i<predicates.length;i++)
          compoundP.addPredicate(predicates[i].invert());
        return compoundP;
      case 2:
        compoundP.myOperator = 1;
        predicates = this.getPredicates();
        // invert all children
        for (int i=0; i<predicates.length;i++)
          compoundP.addPredicate(predicates[i].invert());
        return compoundP;
      // Xor, cascade, surrogate and unset codes are not rewritten; instead the whole predicate is
      // wrapped in an IDMInversePredicate.
      default: IDMInversePredicate inverse = new IDMInversePredicate(this); return inverse;      
    }
  }
  /*package*/ static Class classForName(String className) {
		// Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError that
		// carries the same message, so the lookup can run inside a field initializer.
		try {
			return Class.forName(className);
		}
		catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}
}
