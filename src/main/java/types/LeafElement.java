/*
 * Final subclass of BranchElement adding no fields, methods or behavior.
 */
package types;

public final class LeafElement extends BranchElement {}
