/*
 * Combines the success, cancel and failure listener roles into one type, so one object can be
 * passed wherever any of them is expected.
 */
package app.location;

public interface Task extends OnSuccessListener, OnCanceledListener, OnFailureListener {
}
