/*
 * Declares an abstract, package-private subtype of SdpHolder.Observer that adds no members.
 */
package app.location;

abstract
class AudioTrackObserver extends SdpHolder.Observer {}
