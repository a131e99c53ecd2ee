/*
 * Lists ten token kinds: array and object bounds, names, scalar values, null and end of document.
 */
package app.location;

public enum RoomInternalListener {
    BEGIN_ARRAY,
    END_ARRAY,
    BEGIN_OBJECT,
    END_OBJECT,
    NAME,
    STRING,
    NUMBER,
    BOOLEAN,
    NULL,
    END_DOCUMENT
}
