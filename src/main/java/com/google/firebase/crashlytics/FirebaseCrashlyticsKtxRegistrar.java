/*
 * Holds a component registrar that contributes no components, plus a nested Settings holder.
 * Settings bundles a context, two executors, content and marker options, a session id and a file,
 * and decides through isAllowed whether an integer code passes. That check combines a strict-mode
 * bound, a filter flag and an exclusion set.
 */
package com.google.firebase.crashlytics;

import android.content.Context;

import com.google.firebase.components.ComponentRegistrar;

import java.io.File;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

import app.location.Component;
import app.location.EmptyLists;
import app.location.Marker;
import app.location.PostBody;

public final class FirebaseCrashlyticsKtxRegistrar implements ComponentRegistrar {
    @Override
    public final List<Component<?>> getComponents() {
        // Returns the shared EmptyLists.EMPTY_LIST constant through a raw cast, so the registrar
        // adds no components of its own.
        return (List) EmptyLists.EMPTY_LIST;
    }

    public static final class Settings {


        public PostBody.ContentType contentType;

        public String appId;

        public Marker.Kind kind;

        public List<Marker.Signal> signals;

        public boolean canWrite;

        public Marker.Level level;

        public Executor backgroundExecutor;

        public Executor blockingExecutor;

        public Context context;

        public boolean pending;

        public boolean filterByLevel;

        public boolean strictMode;

        /**
         * Codes held here make isAllowed return false; a null set excludes nothing.
         */
        private Set<Integer> allowedCodes;

public String sessionId;
public File file;

        private Settings() {
        }

/**
 * Copies the arguments into fields under other names: appName becomes appId,
 * applicationMainExecutor becomes backgroundExecutor, ioExecutor becomes blockingExecutor,
 * jsonTextIsHtml becomes canWrite and zoneProvider becomes sessionId.
 */
public Settings(Context appContext, String appName, PostBody.ContentType contentType, Marker.Kind kind, List<Marker.Signal> signals, boolean jsonTextIsHtml, Marker.Level configuredLevel, Executor applicationMainExecutor, Executor ioExecutor, boolean jsonIndent, boolean filterByLevel, boolean strictMode, Set<Integer> allowedCodes, String zoneProvider, File file) {
        this.contentType = contentType;
        this.context = appContext;
        this.appId = appName;
        this.kind = kind;
        this.signals = signals;
        this.canWrite = jsonTextIsHtml;
        this.level = configuredLevel;
        this.backgroundExecutor = applicationMainExecutor;
        this.blockingExecutor = ioExecutor;
        // always starts as not pending; the jsonIndent argument is not used
        this.pending = false;
        this.filterByLevel = filterByLevel;
        this.strictMode = strictMode;
        this.allowedCodes = allowedCodes;
        this.sessionId = zoneProvider;
        this.file = file;
    }






        /**
         * With strictMode on, any code above fallbackCode gets false; otherwise the result needs
         * filterByLevel and a code absent from allowedCodes. For example, strictMode on, code 5
         * and fallback 3 give false; code 2 with filterByLevel on and allowedCodes {2} gives
         * false, while allowedCodes null gives true.
         */
        public final boolean isAllowed(int code, int fallbackCode) {
            boolean exceedsFallback = code > fallbackCode;
            if (!exceedsFallback || !this.strictMode) {
                return this.filterByLevel && (this.allowedCodes == null || !this.allowedCodes.contains(Integer.valueOf(code)));
            }
            return false;
        }


    }
}
