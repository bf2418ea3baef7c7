/*
 * Final subclass of BranchEntry adding no fields, methods or behavior.
 */
package types;

public final class LeafEntry extends BranchEntry {}
