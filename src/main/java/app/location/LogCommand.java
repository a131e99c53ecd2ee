/*
 * Narrows UploadLogsPushCommand by fixing its second type argument to Acknowledgement.
 */
package app.location;

public interface LogCommand<T> extends UploadLogsPushCommand<T, Acknowledgement> { }
