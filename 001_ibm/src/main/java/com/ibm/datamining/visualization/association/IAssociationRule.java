package com.ibm.datamining.visualization.association;

/**
 * This interface provides the information about a rules detected when looking
 * for association rules. An <code>IAssociationRule</code> is made of 2
 * <code>IAssociationItemSet</code>s: the <code>Antecedent</code> and the
 * <code>Consequent</code>. When data contains these items, we can think that
 * data contains the items of item sets also.
 * 
 */
public interface IAssociationRule {

	/**
	 * An <code>Object</code> that uniquely identify the
	 * <code>IAssociationRule</code>.
	 * 
	 * @return An <code>Object</code> that uniquely identify the
	 *         <code>IAssociationRule</code>.
	 */
	public Object getID();

	/**
	 * Returns true is this rule is currently visible.
	 * 
	 * @return true is this rule is currently visible
	 */
	public boolean isVisible();

	/**
	 * Returns the {@link IAssociationItemSet} that is the antecedent of this
	 * association rule. The antecedent of the association rule predicts the
	 * consequent.
	 * 
	 * @return the {@link IAssociationItemSet} that is the antecedent of this
	 *         association rule
	 */
	public IAssociationItemSet getAntecedent();

	/**
	 * Returns the {@link IAssociationItemSet} that is the consequent of this
	 * association rule.
	 * 
	 * @return the {@link IAssociationItemSet} that is the consequent of this
	 *         association rule
	 */
	public IAssociationItemSet getConsequent();

	/**
	 * Returns the support for this association rule. Support is defined as the
	 * probability of a record containing both Antecedent and Consequent
	 * items, i.e. the probability of a transaction having both the antecedent
	 * and consequent.
	 * 
	 * @return the support for this association rule.
	 */
	public double getSupport();

	/**
	 * Returns the absolute support for this association rule
	 * 
	 * @return the absolute support for this association rule
	 */
	public int getAbsoluteSupport();

	/**
	 * Returns the lift parameter
	 * 
	 * @return the lift parameter
	 */
	public double getLift();
}
