package proto;

import java.util.List;

/**
 * A {@link List} with extra accessors for its elements.
 */
public interface ProtoList extends java.util.List {
  /** Returns the object at the specified index. */
  Object getItemAt(int index);

  /** Returns the underlying list. */
  List<?> getRawList();

  void mergeFrom(androidx.datastore.preferences.protobuf.f_2 other);
}
