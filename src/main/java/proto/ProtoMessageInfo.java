package proto;

import androidx.datastore.preferences.protobuf.l0_2;

/**
 * Meta-information about a message object implementation.
 *
 */
public interface ProtoMessageInfo {

  l0_2 getSchema();

  boolean isInitialized();

}
