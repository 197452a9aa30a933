/*
 * Rewrites a PMML tree classification document while streaming its SAX events to the superclass
 * writer, so the output reflects the model's current pruning and confusion matrix type. Each input
 * Node under the outermost TreeModel is matched to a model node by position: first the root, then
 * children in document order. The openElements stack carries those matches. Incoming prunedNodes
 * extensions are dropped, and a new extension is wrapped around the child Nodes of each topmost
 * pruned node; the extensions stack keeps those starts and ends paired. setParameters must run
 * before any event arrives.
 */
package com.ibm.iminer.resultapi.pmmlsupport.classification;

import com.ibm.iminer.resultapi.IDMModel;
import com.ibm.iminer.resultapi.classification.IDMTreeClassificationModel;
import com.ibm.iminer.resultapi.classification.IDMTreeNode;
import com.ibm.iminer.resultapi.pmmlsupport.IDMPMMLWriteParser;

import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Stack;
import java.util.Vector;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.AttributesImpl;

/**
 * A <code>IDMPMMLTreeClassificationWriteParser</code> is a PMMLWriteParser to write a PMML for tree
 * classification models. This class extends the base implementation <code>IDMPMMLWriteParser</code>
 * for the digest parts of a PMML.
 * In particular, it writes the pruning of the model: the child nodes of a pruned node are
 * written inside an <code>Extension name="prunedNodes"</code>, the way IDMTreeFactory reads
 * them, and the type of the confusion matrix is written as the model holds it.
 */
public class IDMPMMLTreeClassificationWriteParser extends IDMPMMLWriteParser {

	/**
	 * The model being written.
	 */
	private IDMTreeClassificationModel treeModel = null;

	/**
	 * One entry per element written and still open: a NodeFrame for a Node of the model's tree,
	 * the element name for any other element. prunedNodes extensions of the input are not
	 * written and have no entry, so their Nodes count as children of the enclosing Node.
	 */
	private Stack openElements = new Stack();

	/**
	 * One entry per open Extension of the input: TRUE for a prunedNodes extension that is left
	 * out, FALSE for one that is written.
	 */
	private Stack extensions = new Stack();

	/**
	 * Number of open TreeModel elements. Only the outermost one holds the model's tree; nested
	 * ones, such as a validation result, are written as they are.
	 */
	private int treeModelDepth = 0;

	/**
	 * Set once the root Node has been matched. A later Node directly in the outermost TreeModel is
	 * then written as a plain element with no model node.
	 */
	private boolean rootNodeSeen = false;

	/**
	 * A Node of the input together with the node of the model it stands for.
	 */
	private static class NodeFrame {
		/**
		 * This is null when the model has no node at this position, and then every child of this
		 * Node is matched to null as well.
		 */
		IDMTreeNode node;
		/**
		 * Index of the next child Node to match. It advances for every child Node, even when no
		 * model node is found.
		 */
		int childrenSeen = 0;
		/**
		 * True while an Extension opened by writePrunedNodesStart surrounds this Node's children.
		 */
		boolean prunedNodesOpen = false;

		NodeFrame(IDMTreeNode node) {
			this.node = node;
		}
	}

	/**
	 * Any model that is not a tree classification model is rejected with an Error before the
	 * superclass is set up.
	 */
	public void setParameters(IDMModel model, OutputStream stream, String characterEncoding, boolean useIndents)
	throws UnsupportedEncodingException {
		if (!(model instanceof IDMTreeClassificationModel)) {
			throw new Error("The model is not a Tree Classification model. Cannot save it with "+this);
		}
		super.setParameters(model, stream, characterEncoding, useIndents);
		// treeModel is assigned only after the superclass accepts the stream and encoding. If the
		// superclass throws UnsupportedEncodingException, treeModel keeps its earlier value.
		treeModel = (IDMTreeClassificationModel) model;
	}

	/**
	 * Writes the start tag, except for a prunedNodes extension of a Node, whose Nodes are
	 * wrapped again according to the model.
	 */
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		// This is the innermost written element still open, or null at the document root.
		Object parent = openElements.isEmpty() ? null : openElements.peek();

		// Only a prunedNodes Extension directly inside a Node is dropped. TRUE tells endElement to
		// drop its end tag too. Nothing is pushed on openElements, so the Node children inside it
		// see the Node as their parent.
		if (qName.equals("Extension") && (parent instanceof NodeFrame) && isPrunedNodesExtension(attributes)) {
			extensions.push(Boolean.TRUE);
			return;
		}

		if (parent instanceof NodeFrame) {
			NodeFrame frame = (NodeFrame) parent;
			if (qName.equals("Node")) {
				// The children of a pruned node go into one prunedNodes extension, opened before
				// the first of them.
				if (!frame.prunedNodesOpen && isTopmostPruned(frame.node)) {
					// For example, a pruned node with three child Nodes gets one Extension, opened
					// before the first. The flag keeps the second and third from opening another.
					writePrunedNodesStart(uri);
					frame.prunedNodesOpen = true;
				}
			} else if (frame.prunedNodesOpen) {
				// Anything else in the pruned node stays outside the extension.
				writePrunedNodesEnd(uri);
				// Because the flag is cleared, Nodes that follow this element get a fresh
				// extension opened before them.
				frame.prunedNodesOpen = false;
			}
		}

		// A Node is matched to the model when it sits in a matched Node, or when it is the first
		// Node directly in the outermost TreeModel. Any other Node is written as a plain element.
		if (qName.equals("Node") && (parent instanceof NodeFrame
				|| (treeModelDepth == 1 && "TreeModel".equals(parent) && !rootNodeSeen))) {
			IDMTreeNode node;
			if (parent instanceof NodeFrame) {
				node = childOf((NodeFrame) parent);
			} else {
				// The root is matched at most once per writer, because rootNodeSeen is only ever
				// set here and never cleared.
				node = treeModel.getRootNode();
				rootNodeSeen = true;
			}
			openElements.push(new NodeFrame(node));
		} else {
			// Each written Extension gets FALSE, so endElement pops exactly one entry per
			// Extension end tag. This keeps the TRUE entries aligned with the dropped extensions.
			if (qName.equals("Extension")) {
				extensions.push(Boolean.FALSE);
			} else if (qName.equals("TreeModel")) {
				treeModelDepth++;
			} else if (qName.equals("X-ConfusionMatrix") && treeModelDepth == 1
					&& treeModel.getConfusionMatrix() != null) {
				// This applies only in the outermost TreeModel and only when the model has a
				// confusion matrix. The model's type replaces any x-type attribute the input
				// carried.
				attributes = withAttribute(attributes, "x-type",
						treeModel.getConfusionMatrix().getConfusionMatrixType().toString());
			}
			openElements.push(qName);
		}
		// Every start tag that is not dropped is written, including that of a Node whose model
		// node is null.
		super.startElement(uri, localName, qName, attributes);
	}

	/**
	 * Writes the end tag, closing first a prunedNodes extension still open in a Node.
	 */
	public void endElement(String uri, String localName, String qName) {
		// A pop happens for every Extension end tag, in step with the push in startElement. A TRUE
		// entry means the start tag was dropped, so nothing is popped from openElements and
		// nothing is written.
		if (qName.equals("Extension") && ((Boolean) extensions.pop()).booleanValue()) {
			return;
		}
		Object element = openElements.pop();
		// If only Nodes followed, the extension is still open here, so it is closed before the
		// pruned node's own end tag.
		if (element instanceof NodeFrame && ((NodeFrame) element).prunedNodesOpen) {
			writePrunedNodesEnd(uri);
		}
		if (qName.equals("TreeModel")) {
			treeModelDepth--;
		}
		super.endElement(uri, localName, qName);
	}

	/**
	 * A node whose children are written inside a prunedNodes extension: a pruned node with
	 * children whose parent is not pruned. The children of its descendants are already inside.
	 */
	private static boolean isTopmostPruned(IDMTreeNode node) {
		// Example: pruned node A has an unpruned parent, and pruned node B is a child of A. Only A
		// is topmost, so B's children stay inside A's single extension. A pruned node with no
		// children list gets no extension.
		return node != null && node.isPruned() && node.getChildren() != null
				&& (node.getParent() == null || !node.getParent().isPruned());
	}

	/**
	 * Returns the model node of the next child Node of a Node. Children are taken in document
	 * order, the order in which IDMTreeFactory added them.
	 */
	private static IDMTreeNode childOf(NodeFrame frame) {
		// The counter advances before any check, so each input Node consumes one position.
		int index = frame.childrenSeen++;
		if (frame.node == null) {
			return null;
		}
		Vector children = frame.node.getChildren();
		// Input Nodes beyond the model's children are matched to null but are still written.
		if (children == null || index >= children.size()) {
			return null;
		}
		return (IDMTreeNode) children.get(index);
	}

	private static boolean isPrunedNodesExtension(Attributes attributes) {
		for (int i = 0; i < attributes.getLength(); i++) {
			// The attribute is found by qualified name, and its value must be exactly prunedNodes.
			if (attributes.getQName(i).equals("name") && attributes.getValue(i).equals("prunedNodes")) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns the attributes with the named one set to the value, added at the end if absent.
	 */
	private static Attributes withAttribute(Attributes attributes, String name, String value) {
		// The attributes are copied, so the parser's own attributes object is left unchanged.
		AttributesImpl result = new AttributesImpl(attributes);
		int index = result.getIndex(name);
		if (index >= 0) {
			result.setValue(index, value);
		} else {
			// The new attribute has no namespace URI and uses the plain name as both local and
			// qualified name.
			result.addAttribute("", name, name, "CDATA", value);
		}
		return result;
	}

	private void writePrunedNodesStart(String uri) {
		AttributesImpl attributes = new AttributesImpl();
		// The element built here matches the form that isPrunedNodesExtension recognizes.
		attributes.addAttribute("", "name", "name", "CDATA", "prunedNodes");
		super.startElement(uri, "Extension", "Extension", attributes);
	}

	private void writePrunedNodesEnd(String uri) {
		super.endElement(uri, "Extension", "Extension");
	}
}
