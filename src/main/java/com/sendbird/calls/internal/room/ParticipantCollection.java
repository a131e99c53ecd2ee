/*
 * Holds a room's participants: at most one local participant and an ordered list of remote
 * participants looked up by participant id. The constructor fills the list from ParticipantObject
 * records. Lookup, insert, update, removal and clearing synchronize on the collection, so those
 * changes do not interleave. Insert refuses an id already present by returning null. Update and
 * removal return the matched participant, or null when the id is absent. getParticipants returns a
 * fresh combined list with the local participant last.
 */
package com.sendbird.calls.internal.room;

import com.sendbird.calls.LocalParticipant;
import com.sendbird.calls.Participant;
import com.sendbird.calls.RemoteParticipant;
import com.sendbird.calls.internal.model.room.ParticipantObject;
import com.sendbird.calls.internal.util.ExtensionsKt;
import com.sendbird.calls.internal.util.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Lambda;

public final class ParticipantCollection {

   /**
    * Null until setLocalParticipant$calls_release is called, and reset to null by
    * clearAll$calls_release.
    */
   private LocalParticipant localParticipant;
   /**
    * insert keeps ids unique, but the constructor adds every object as given without that check.
    */
   private final List<RemoteParticipant> remoteParticipants;


   public ParticipantCollection(List<ParticipantObject> participantObjects) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(participantObjects, "participantObjects");
      // A mutable ArrayList, since the insert and remove methods change it in place.
      this.remoteParticipants = (List)((Collection)(new ArrayList()));
      Iterator iterator = participantObjects.iterator();

      while(iterator.hasNext()) {
         ParticipantObject participantObject = (ParticipantObject)iterator.next();
         List participants = this.getRemoteParticipants$calls_release();
         RemoteParticipant.Companion companion = RemoteParticipant.Companion;
         // Built through the RemoteParticipant companion factory; insert instead uses
         // toRemoteParticipant.
         participants.add(companion.createRemoteParticipant$calls_release(participantObject));
      }

   }

   public final void clearAll$calls_release() {
      // Both fields are reset under one lock, so a concurrent locked lookup never sees only half
      // cleared.
      synchronized(this) {
         this.localParticipant = (LocalParticipant)null;
         this.remoteParticipants.clear();
      }

   }

   public final void clearAttachedTo$calls_release() {
      synchronized(this) {
         Iterator iterator = this.remoteParticipants.iterator();

         while(iterator.hasNext()) {
            ((RemoteParticipant)iterator.next()).clearAttachedTo$calls_release();
         }
      }

   }

   public final RemoteParticipant getRemoteParticipant$calls_release(String participantId) {
      synchronized(this) {
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(participantId, "participantId");
         Iterator iterator = ((Iterable)this.remoteParticipants).iterator();
         Object found;

         // Linear scan for the first id match. With ids [a, b], asking for "b" matches on the
         // second step; asking for "c" exhausts the iterator and returns null.
         do {
            if(!iterator.hasNext()) {
               found = null;
               break;
            }

            found = iterator.next();
         } while(!kotlin.jvm.internal.Intrinsics.areEqual(((RemoteParticipant)found).getParticipantId(), participantId));

         RemoteParticipant participant = (RemoteParticipant)found;

         return participant;
      }
   }

   public final LocalParticipant getLocalParticipant$calls_release() {
      return this.localParticipant;
   }

   // Remote participants followed by the local participant, if any.
   public final List<Participant> getParticipants$calls_release() {
      // Every remote participant passes the Participant filter. Copying into a new ArrayList means
      // adding the local participant never alters remoteParticipants.
      Collection participants = (Collection)CollectionsKt.filterIsInstanceTo((Iterable)this.remoteParticipants, (Collection)(new ArrayList()), Participant.class);
      List list = (List)(new ArrayList(participants));
      Participant participant = (Participant)this.getLocalParticipant$calls_release();
      if(participant != null) {
         list.add(participant);
      }

      return list;
   }

   public final List<RemoteParticipant> getRemoteParticipants$calls_release() {
      // Returns the live backing list, not a copy.
      return this.remoteParticipants;
   }

   public final RemoteParticipant insertRemoteParticipant$calls_release(ParticipantObject participantObject) {
      synchronized(this) {
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(participantObject, "participantObject");
         StringBuilder builder = (new StringBuilder()).append("[ParticipantCollection] insertRemoteParticipant(participant: ").append(participantObject).append(')');
         String message = builder.toString();
         Logger.v(message);
         Iterator iterator = ((Iterable)this.remoteParticipants).iterator();
         Object existing;

         do {
            if(!iterator.hasNext()) {
               existing = null;
               break;
            }

            existing = iterator.next();
         } while(!kotlin.jvm.internal.Intrinsics.areEqual(((RemoteParticipant)existing).getParticipantId(), participantObject.getParticipantId$calls_release()));

         // Duplicate id: returns null, and the existing entry is left untouched.
         if(existing != null) {
            return null;
         }

         // A new participant is created and appended only when no entry has this id, and that new
         // instance is returned.
         RemoteParticipant participant = participantObject.toRemoteParticipant();
         this.getRemoteParticipants$calls_release().add(participant);
         return participant;
      }
   }

   public final RemoteParticipant removeRemoteParticipant$calls_release(ParticipantObject participantObject) {
      synchronized(this) {
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(participantObject, "participantObject");
         StringBuilder builder = (new StringBuilder()).append("[ParticipantCollection] removeRemoteParticipant(participant: ").append(participantObject).append(')');
         String message = builder.toString();
         Logger.v(message);
         // Matching is by participant id via MatchesParticipantObject. The result is the removed
         // entry, or null.
         RemoteParticipant removed = (RemoteParticipant)ExtensionsKt.removeIfExists((List)this.remoteParticipants, (kotlin.jvm.functions.Function1)(new ParticipantCollection.MatchesParticipantObject(participantObject)));
         RemoteParticipant participant;
         if(removed == null) {
            participant = null;
         } else {
            // The removed participant is updated from the object before it is returned.
            removed.update$calls_release(participantObject);
            participant = removed;
         }

         return participant;
      }
   }

   public final RemoteParticipant removeRemoteParticipant$calls_release(RemoteParticipant participant) {
      synchronized(this) {
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(participant, "participant");
         StringBuilder builder = (new StringBuilder()).append("[ParticipantCollection] removeRemoteParticipant(participant: ").append(participant).append(')');
         String message = builder.toString();
         Logger.v(message);
         // Matches by id only. Unlike the ParticipantObject overload, no update is applied to the
         // removed entry.
         RemoteParticipant removed = (RemoteParticipant)ExtensionsKt.removeIfExists((List)this.remoteParticipants, (kotlin.jvm.functions.Function1)(new ParticipantCollection.MatchesParticipant(participant)));
         return removed;
      }
   }

   public final void setLocalParticipant$calls_release(LocalParticipant localParticipant) {
      // Unlike the id-based methods, this assignment takes no lock.
      this.localParticipant = localParticipant;
   }

   public final RemoteParticipant updateRemoteParticipant$calls_release(ParticipantObject participantObject) {
      synchronized(this) {
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(participantObject, "participantObject");
         StringBuilder builder = (new StringBuilder()).append("[ParticipantCollection] updateRemoteParticipant(participant: ").append(participantObject).append(')');
         String message = builder.toString();
         Logger.v(message);
         Iterator iterator = ((Iterable)this.remoteParticipants).iterator();
         Object found;

         do {
            if(!iterator.hasNext()) {
               found = null;
               break;
            }

            found = iterator.next();
         } while(!kotlin.jvm.internal.Intrinsics.areEqual(((RemoteParticipant)found).getParticipantId(), participantObject.getParticipantId$calls_release()));

         RemoteParticipant existing = (RemoteParticipant)found;
         RemoteParticipant participant;
         if(existing == null) {
            participant = null;
         } else {
            // Updated in place, so the same instance stays in the list and callers holding it see
            // the change.
            existing.update$calls_release(participantObject);
            participant = existing;
         }

         return participant;
      }
   }

   /**
    * Predicate for removeIfExists that treats two remote participants as equal when their ids are
    * equal.
    */
   final class MatchesParticipant extends Lambda<Boolean> implements kotlin.jvm.functions.Function1<RemoteParticipant, Boolean> {

      final RemoteParticipant participant;


      @Override
      public final Boolean invoke(RemoteParticipant it) {
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
         return kotlin.jvm.internal.Intrinsics.areEqual(it.getParticipantId(), this.participant.getParticipantId());
      }

      MatchesParticipant(RemoteParticipant participant) {
         super(1);
         this.participant = participant;
      }
   }

   final class MatchesParticipantObject extends Lambda<Boolean> implements kotlin.jvm.functions.Function1<RemoteParticipant, Boolean> {

      final ParticipantObject participantObject;


      @Override
      public final Boolean invoke(RemoteParticipant it) {
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
         return kotlin.jvm.internal.Intrinsics.areEqual(it.getParticipantId(), this.participantObject.getParticipantId$calls_release());
      }

      MatchesParticipantObject(ParticipantObject participantObject) {
         super(1);
         this.participantObject = participantObject;
      }
   }
}
