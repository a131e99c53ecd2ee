/*
 * Declares a reader over an encoded input that yields values one read at a time: scalar reads for
 * each encoding kind, list reads for the same kinds, and message, group and map reads that take a
 * class, schema or map factory together with an extension registry. Field-level navigation goes
 * through the field-number, field and skip methods. Every method but read() is declared to throw
 * IOException.
 */
package app.location;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Reads typed field values, lists of values, messages and maps from an encoded input.
 */
interface DeliveryInfo {

  /**
   * Returns one field as a Field value; read(List<Field>) takes a list of the same type to fill.
   */
  Field readField() throws IOException;

  /**
   * List reads return void and take the destination list from the caller instead of creating one.
   */
  void readInt32List(List<Integer> result) throws IOException;

  <T> void readMessageList(List<T> result, Schema<T> schema, ExtensionRegistry registry)
          throws IOException;

  double readDouble() throws IOException;

  <T> T readMessage(Class<T> cls, ExtensionRegistry registry) throws IOException;

  void readDoubleList(List<Double> result) throws IOException;

  int readInt32() throws IOException;

  @Deprecated
  <T> T readGroup(Class<T> cls, ExtensionRegistry registry) throws IOException;

  void readUInt32List(List<Integer> result) throws IOException;

  int readUInt32() throws IOException;

  void readEnumList(List<Integer> result) throws IOException;

  int readEnum() throws IOException;

  void readFloatList(List<Float> result) throws IOException;

  int readSInt32() throws IOException;

  void readInt64List(List<Long> result) throws IOException;

  long readInt64() throws IOException;

  void readUInt64List(List<Long> result) throws IOException;

  long readUInt64() throws IOException;

  void readSInt64List(List<Long> result) throws IOException;

  int readFixed32() throws IOException;

  void readStringList(List<String> result) throws IOException;

  int readSFixed32() throws IOException;

  void readFixed64List(List<Long> result) throws IOException;

  long readSInt64() throws IOException;

  void readSInt32List(List<Integer> result) throws IOException;

  long readFixed64() throws IOException;

  void readUtf8StringList(List<String> result) throws IOException;

  boolean readBool() throws IOException;

  int getFieldNumber() throws IOException;

  void readFixed32List(List<Integer> result) throws IOException;

  String readString() throws IOException;

  void readSFixed64List(List<Long> result) throws IOException;

  String readUtf8String() throws IOException;

  long readSFixed64() throws IOException;

  float readFloat() throws IOException;

  void readSFixed32List(List<Integer> result) throws IOException;

  /**
   * The only method here not declared to throw IOException; it shares its name with
   * read(List<Field>), which returns void rather than an int.
   */
  int read();

  <T> void mergeMessage(T target, Schema<T> schema, ExtensionRegistry registry) throws IOException;

  void read(List<Field> result) throws IOException;

  <T> void mergeGroup(T target, Schema<T> schema, ExtensionRegistry registry) throws IOException;

  void readBoolList(List<Boolean> result) throws IOException;

  /**
   * Both group reads that produce values, readGroup and readGroupList, are deprecated, while
   * mergeGroup, which fills an existing target, is not.
   */
  @Deprecated
  <T> void readGroupList(List<T> result, Schema<T> schema, ExtensionRegistry registry)
          throws IOException;

  <K, V> void readMap(Map<K, V> existing, Capability.MapFactory<K, V> mapFactory,
          ExtensionRegistry registry) throws IOException;

  boolean skipField() throws IOException;

}
