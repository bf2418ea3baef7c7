/*
 * Final subclass of BranchNode adding no fields, methods or behavior.
 */
package types;

public final class LeafNode extends BranchNode {}
