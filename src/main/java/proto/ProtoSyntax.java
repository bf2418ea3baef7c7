/*
 * Names the three syntax modes a protocol buffer schema may declare.
 */
package proto;

public enum ProtoSyntax {
  PROTO2,
  PROTO3,
  EDITIONS,
  ;
}
