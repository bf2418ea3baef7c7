/*
 * Contract for building a message of the given type either from one input form or from a stream
 * form, each with an extension registry.
 */
package proto;

import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException;
import androidx.datastore.preferences.protobuf.m_2;

public interface MessageParser<MessageType> {

  MessageType parseFrom(androidx.datastore.preferences.protobuf.f_2 data, m_2 extensionRegistry)
      throws InvalidProtocolBufferException;

  MessageType parseFromStream(androidx.datastore.preferences.protobuf.g_2 input, m_2 extensionRegistry)
      throws InvalidProtocolBufferException;
}
