package com.renlaro.driver;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import app.location.Coordinate;
import app.location.PathPoint;
import app.location.PathPointOrBuilder;

public final class UpdateLocationResBody extends GeneratedMessageLite<UpdateLocationResBody, UpdateLocationResBody.Builder> implements MessageLiteOrBuilder {
    public static final int ESTIMATED_DISTANCE_FIELD_NUMBER = 11;
    public static final int ESTIMATED_PATH_FIELD_NUMBER = 6;
    public static final int ESTIMATED_TIME_FIELD_NUMBER = 10;
    public static final int IS_STOP_REACHED_FIELD_NUMBER = 8;
    public static final int IS_WAITING_TRIP_FIELD_NUMBER = 1;
    public static final int LOCATION_UNIQUE_ID_FIELD_NUMBER = 2;
    private static volatile Parser<UpdateLocationResBody> PARSER = null;
    public static final int PROVIDERLOCATION_FIELD_NUMBER = 3;
    public static final int PROVIDER_TO_USER_PATH_FIELD_NUMBER = 7;
    public static final int STOP_STATUS_FIELD_NUMBER = 9;
    public static final int TOTAL_DISTANCE_FIELD_NUMBER = 4;
    public static final int TOTAL_TIME_FIELD_NUMBER = 5;
    private static final UpdateLocationResBody DEFAULT_INSTANCE = new UpdateLocationResBody();
    private double estimatedDistance_;
    private Internal.ProtobufList<PathPoint> estimatedPath_ = emptyProtobufList();
    private double estimatedTime_;
    private boolean isStopReached_;
    private boolean isWaitingTrip_;
    private int locationUniqueId_;
    private Coordinate providerLocation_;
    private Internal.ProtobufList<PathPoint> providerToUserPath_ = emptyProtobufList();
    private int stopStatus_;
    private double totalDistance_;
    private double totalTime_;

    static {
        GeneratedMessageLite.registerDefaultInstance(UpdateLocationResBody.class, DEFAULT_INSTANCE);
    }

    private UpdateLocationResBody() {
    }

    public final boolean getIsWaitingTrip() {
        return this.isWaitingTrip_;
    }

    private void setIsWaitingTrip(boolean isWaitingTrip) {
        this.isWaitingTrip_ = isWaitingTrip;
    }

    private void clearIsWaitingTrip() {
        this.isWaitingTrip_ = false;
    }

    public final int getLocationUniqueId() {
        return this.locationUniqueId_;
    }

    private void setLocationUniqueId(int locationUniqueId) {
        this.locationUniqueId_ = locationUniqueId;
    }

    private void clearLocationUniqueId() {
        this.locationUniqueId_ = 0;
    }

    public final boolean hasProviderLocation() {
        return this.providerLocation_ != null;
    }

    public final Coordinate getProviderLocation() {
        Coordinate location = this.providerLocation_;
        return location == null ? Coordinate.getDefaultInstance() : location;
    }

    private void setProviderLocation(Coordinate value) {
        this.providerLocation_ = value;
    }

    private void mergeProviderLocation(Coordinate value) {
        Coordinate location = this.providerLocation_;
        if (location == null || location == Coordinate.getDefaultInstance()) {
            this.providerLocation_ = value;
        } else {
            this.providerLocation_ = (Coordinate) ((Coordinate.Builder) Coordinate.newBuilder(this.providerLocation_).mergeFrom(value)).buildPartial();
        }
    }

    private void clearProviderLocation() {
        this.providerLocation_ = null;
    }

    public final double getTotalDistance() {
        return this.totalDistance_;
    }

    private void setTotalDistance(double totalDistance) {
        this.totalDistance_ = totalDistance;
    }

    private void clearTotalDistance() {
        this.totalDistance_ = 0.0d;
    }

    public final double getTotalTime() {
        return this.totalTime_;
    }

    private void setTotalTime(double totalTime) {
        this.totalTime_ = totalTime;
    }

    private void clearTotalTime() {
        this.totalTime_ = 0.0d;
    }

    public final List<PathPoint> getEstimatedPathList() {
        return this.estimatedPath_;
    }

    public final List<? extends PathPointOrBuilder> getEstimatedPathOrBuilderList() {
        return this.estimatedPath_;
    }

    public final int getEstimatedPathCount() {
        return this.estimatedPath_.size();
    }

    public final PathPoint getEstimatedPath(int index) {
        return this.estimatedPath_.get(index);
    }

    public final PathPointOrBuilder getEstimatedPathOrBuilder(int index) {
        return this.estimatedPath_.get(index);
    }

    private void ensureEstimatedPathIsMutable() {
        Internal.ProtobufList<PathPoint> tmp = this.estimatedPath_;
        if (!tmp.isModifiable()) {
            this.estimatedPath_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setEstimatedPath(int index, PathPoint value) {
        ensureEstimatedPathIsMutable();
        this.estimatedPath_.set(index, value);
    }

    private void addEstimatedPath(PathPoint value) {
        ensureEstimatedPathIsMutable();
        this.estimatedPath_.add(value);
    }

    private void addEstimatedPath(int index, PathPoint value) {
        ensureEstimatedPathIsMutable();
        this.estimatedPath_.add(index, value);
    }

    private void addAllEstimatedPath(Iterable<? extends PathPoint> values) {
        ensureEstimatedPathIsMutable();
        AbstractMessageLite.addAll(values, this.estimatedPath_);
    }

    private void clearEstimatedPath() {
        this.estimatedPath_ = emptyProtobufList();
    }

    private void removeEstimatedPath(int index) {
        ensureEstimatedPathIsMutable();
        this.estimatedPath_.remove(index);
    }

    public final List<PathPoint> getProviderToUserPathList() {
        return this.providerToUserPath_;
    }

    public final List<? extends PathPointOrBuilder> getProviderToUserPathOrBuilderList() {
        return this.providerToUserPath_;
    }

    public final int getProviderToUserPathCount() {
        return this.providerToUserPath_.size();
    }

    public final PathPoint getProviderToUserPath(int index) {
        return this.providerToUserPath_.get(index);
    }

    public final PathPointOrBuilder getProviderToUserPathOrBuilder(int index) {
        return this.providerToUserPath_.get(index);
    }

    private void ensureProviderToUserPathIsMutable() {
        Internal.ProtobufList<PathPoint> tmp = this.providerToUserPath_;
        if (!tmp.isModifiable()) {
            this.providerToUserPath_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setProviderToUserPath(int index, PathPoint value) {
        ensureProviderToUserPathIsMutable();
        this.providerToUserPath_.set(index, value);
    }

    private void addProviderToUserPath(PathPoint value) {
        ensureProviderToUserPathIsMutable();
        this.providerToUserPath_.add(value);
    }

    private void addProviderToUserPath(int index, PathPoint value) {
        ensureProviderToUserPathIsMutable();
        this.providerToUserPath_.add(index, value);
    }

    private void addAllProviderToUserPath(Iterable<? extends PathPoint> values) {
        ensureProviderToUserPathIsMutable();
        AbstractMessageLite.addAll(values, this.providerToUserPath_);
    }

    private void clearProviderToUserPath() {
        this.providerToUserPath_ = emptyProtobufList();
    }

    private void removeProviderToUserPath(int index) {
        ensureProviderToUserPathIsMutable();
        this.providerToUserPath_.remove(index);
    }

    public final boolean getIsStopReached() {
        return this.isStopReached_;
    }

    private void setIsStopReached(boolean isStopReached) {
        this.isStopReached_ = isStopReached;
    }

    private void clearIsStopReached() {
        this.isStopReached_ = false;
    }

    public final int getStopStatus() {
        return this.stopStatus_;
    }

    private void setStopStatus(int stopStatus) {
        this.stopStatus_ = stopStatus;
    }

    private void clearStopStatus() {
        this.stopStatus_ = 0;
    }

    public final double getEstimatedTime() {
        return this.estimatedTime_;
    }

    private void setEstimatedTime(double estimatedTime) {
        this.estimatedTime_ = estimatedTime;
    }

    private void clearEstimatedTime() {
        this.estimatedTime_ = 0.0d;
    }

    public final double getEstimatedDistance() {
        return this.estimatedDistance_;
    }

    private void setEstimatedDistance(double estimatedDistance) {
        this.estimatedDistance_ = estimatedDistance;
    }

    private void clearEstimatedDistance() {
        this.estimatedDistance_ = 0.0d;
    }

    public static UpdateLocationResBody parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UpdateLocationResBody parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UpdateLocationResBody parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static UpdateLocationResBody parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UpdateLocationResBody parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UpdateLocationResBody parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UpdateLocationResBody parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static UpdateLocationResBody parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UpdateLocationResBody parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static UpdateLocationResBody parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UpdateLocationResBody parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UpdateLocationResBody parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(UpdateLocationResBody prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new UpdateLocationResBody();
            case NEW_BUILDER:
                return new Builder((byte) 0);
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u000b\u0000\u0000\u0001\u000b\u000b\u0000\u0002\u0000\u0001\u0007\u0002\u0004\u0003\t\u0004\u0000\u0005\u0000\u0006\u001b\u0007\u001b\b\u0007\t\u0004\n\u0000\u000b\u0000", new Object[]{"isWaitingTrip_", "locationUniqueId_", "providerLocation_", "totalDistance_", "totalTime_", "estimatedPath_", PathPoint.class, "providerToUserPath_", PathPoint.class, "isStopReached_", "stopStatus_", "estimatedTime_", "estimatedDistance_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<UpdateLocationResBody> parser = PARSER;
                if (parser == null) {
                    synchronized (UpdateLocationResBody.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static UpdateLocationResBody getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<UpdateLocationResBody> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<UpdateLocationResBody, Builder> implements MessageLiteOrBuilder {
        Builder(byte b) {
            this();
        }

        private Builder() {
            super(UpdateLocationResBody.DEFAULT_INSTANCE);
        }

        public Builder setIsWaitingTrip(boolean value) {
            copyOnWrite();
            instance.setIsWaitingTrip(value);
            return this;
        }

        public Builder setLocationUniqueId(int value) {
            copyOnWrite();
            instance.setLocationUniqueId(value);
            return this;
        }

        public Builder setTotalDistance(double value) {
            copyOnWrite();
            instance.setTotalDistance(value);
            return this;
        }

        public Builder setTotalTime(double value) {
            copyOnWrite();
            instance.setTotalTime(value);
            return this;
        }
    }
}
