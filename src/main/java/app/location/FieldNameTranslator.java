package app.location;

import java.lang.reflect.Field;

/**
 * Maps a field to the name it is serialized under.
 */
public interface FieldNameTranslator {
  /**
   * The returned name may differ from the field's declared name.
   */
  String translateName(Field field);
}
