/*
 * Chooses, once at class load, how TLS sockets negotiate an application protocol, and hands that
 * choice out through get. findPlatform probes the class loader for an OpenSSL socket class and
 * picks AndroidPlatform if one loads, otherwise the base Platform; both wrap the default
 * SslPlatform. negotiate configures TLS extensions, runs the handshake and reads the selected
 * protocol, calling the delegate's afterHandshake in every case. The base class forwards
 * configuration and protocol lookup to the delegate, while AndroidPlatform uses reflection,
 * preferring the SSLParameters and SSLSockets APIs and falling back to the older setAlpnProtocols,
 * setNpnProtocols, setHostname and setUseSessionTickets socket methods.
 */
package app.location;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.logging.Level;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

class Platform {
    private static final java.util.logging.Logger logger = java.util.logging.Logger.getLogger(Platform.class.getName());
    private static final SslPlatform defaultDelegate = SslPlatform.get();
    /**
     * Static fields initialise in order, so this must stay after logger and defaultDelegate, which
     * findPlatform uses.
     */
    private static Platform PLATFORM = findPlatform(Platform.class.getClassLoader());
    /**
     * Non-null SslPlatform that the base methods forward to; it also supplies the TLS extension
     * type and the afterHandshake hook.
     */
    protected final SslPlatform delegate;

    /**
     * Looks up protocol, SNI and session ticket methods reflectively, once, in its static
     * initializer; a null Method field means that API was not found, and the code below checks
     * these fields to choose between the newer APIs and the older reflective socket calls.
     */
    static final class AndroidPlatform extends Platform {
        private static final ReflectiveMethod<Socket> getAlpnSelectedProtocol;
        private static final ReflectiveMethod<Socket> getNpnSelectedProtocol;
        private static final Method getApplicationProtocolMethod;
        private static final Method getApplicationProtocolsMethod;
        private static final Method isSupportedSocketMethod;
        private static final ReflectiveMethod<Socket> setAlpnProtocols;
        private static final Method setApplicationProtocolsMethod;
        private static final ReflectiveMethod<Socket> setHostname;
        private static final ReflectiveMethod<Socket> setNpnProtocols;
        private static final Method setServerNamesMethod;
        private static final ReflectiveMethod<Socket> setUseSessionTickets;
        private static final Method setUseSessionTicketsMethod;
        private static final Constructor<?> sniHostNameConstructor;

        static {
            // The two getters get byte[] as their first ReflectiveMethod argument and the four
            // setters get null; the last argument lists the parameter types to match by name.
            Class byteArrayClass = byte[].class;
            setUseSessionTickets = new ReflectiveMethod<>(null, "setUseSessionTickets", new Class[]{Boolean.TYPE});
            setHostname = new ReflectiveMethod<>(null, "setHostname", new Class[]{String.class});
            getAlpnSelectedProtocol = new ReflectiveMethod<>(byteArrayClass, "getAlpnSelectedProtocol", new Class[0]);
            setAlpnProtocols = new ReflectiveMethod<>(null, "setAlpnProtocols", new Class[]{byteArrayClass});
            getNpnSelectedProtocol = new ReflectiveMethod<>(byteArrayClass, "getNpnSelectedProtocol", new Class[0]);
            setNpnProtocols = new ReflectiveMethod<>(null, "setNpnProtocols", new Class[]{byteArrayClass});
            Method setProtocols = null;
            Method getProtocols = null;
            Method getProtocol = null;
            Method isSupported = null;
            Method setTickets = null;
            // each lookup keeps what was found before a later one fails
            try {
                setProtocols = SSLParameters.class.getMethod("setApplicationProtocols", new Class[]{String[].class});
                getProtocols = SSLParameters.class.getMethod("getApplicationProtocols", new Class[0]);
                getProtocol = SSLSocket.class.getMethod("getApplicationProtocol", new Class[0]);
                Class<?> socketsClass = Class.forName("android.net.ssl.SSLSockets");
                isSupported = socketsClass.getMethod("isSupportedSocket", new Class[]{SSLSocket.class});
                setTickets = socketsClass.getMethod("setUseSessionTickets", new Class[]{SSLSocket.class, Boolean.TYPE});
            } catch (ClassNotFoundException e) {
                Platform.logger.log(Level.FINER, "Failed to find Android 10.0+ APIs", (Throwable) e);
            } catch (NoSuchMethodException e) {
                Platform.logger.log(Level.FINER, "Failed to find Android 10.0+ APIs", (Throwable) e);
            }
            // The static finals are assigned here, after the try, because a final field cannot be
            // set inside a try that may stop partway through.
            setApplicationProtocolsMethod = setProtocols;
            getApplicationProtocolsMethod = getProtocols;
            getApplicationProtocolMethod = getProtocol;
            isSupportedSocketMethod = isSupported;
            setUseSessionTicketsMethod = setTickets;
            Method serverNames = null;
            Constructor<?> sniConstructor = null;
            // A separate try, so a missing SNI API does not clear the protocol methods found
            // above, and a missing protocol API does not block SNI.
            try {
                serverNames = SSLParameters.class.getMethod("setServerNames", new Class[]{List.class});
                sniConstructor = Class.forName("javax.net.ssl.SNIHostName").getConstructor(new Class[]{String.class});
            } catch (ClassNotFoundException e) {
                Platform.logger.log(Level.FINER, "Failed to find Android 7.0+ APIs", (Throwable) e);
            } catch (NoSuchMethodException e) {
                Platform.logger.log(Level.FINER, "Failed to find Android 7.0+ APIs", (Throwable) e);
            }
            setServerNamesMethod = serverNames;
            sniHostNameConstructor = sniConstructor;
        }

        AndroidPlatform(SslPlatform platform) {
            super(platform);
        }

        @Override // app.location.Platform
        public final String negotiate(SSLSocket socket, String hostname, List<ApplicationProtocol> list) throws IOException {
            // An already selected protocol is returned without configuring or handshaking;
            // otherwise the base negotiate configures extensions, runs the handshake and reads the
            // protocol again.
            String selectedProtocol = getSelectedProtocol(socket);
            return selectedProtocol == null ? super.negotiate(socket, hostname, list) : selectedProtocol;
        }

        @Override // app.location.Platform
        protected final void configureTlsExtensions(SSLSocket socket, String hostname, List<ApplicationProtocol> list) {
            List<String> protocolNames = new ArrayList<>();
            for (ApplicationProtocol protocol : list) {
                protocolNames.add(protocol.toString());
            }
            String[] protocols = protocolNames.toArray(new String[0]);
            // SNI and protocol settings are written to this SSLParameters object and applied
            // together by setSSLParameters below, so they must be set before that call.
            SSLParameters sslParameters = socket.getSSLParameters();
            try {
                // Session tickets and SNI are set only for a non-null hostname that passes
                // isValidHostname; otherwise only the protocols are configured.
                if (hostname != null && isValidHostname(hostname)) {
                    // The SSLSockets API is used when it exists and reports the socket as
                    // supported; otherwise the older reflective setUseSessionTickets is tried.
                    if (isSupportedSocketMethod != null && (Boolean) isSupportedSocketMethod.invoke(null, socket)) {
                        setUseSessionTicketsMethod.invoke(null, socket, Boolean.TRUE);
                    } else {
                        setUseSessionTickets.write(socket, Boolean.TRUE);
                    }
                    // The hostname goes in as a single SNIHostName in a list; without that API it
                    // falls back to the reflective setHostname on the socket.
                    if (setServerNamesMethod != null && sniHostNameConstructor != null) {
                        setServerNamesMethod.invoke(sslParameters,
                                Collections.singletonList(sniHostNameConstructor.newInstance(hostname)));
                    } else {
                        setHostname.write(socket, hostname);
                    }
                }
                boolean applicationProtocolsSet = false;
                // getApplicationProtocol is called first as a probe: a socket that does not
                // support it throws UnsupportedOperationException wrapped in
                // InvocationTargetException, which is logged and leaves applicationProtocolsSet
                // false so the old setters run below.
                if (getApplicationProtocolMethod != null) {
                    try {
                        getApplicationProtocolMethod.invoke(socket);
                        setApplicationProtocolsMethod.invoke(sslParameters, new Object[]{protocols});
                        applicationProtocolsSet = true;
                    } catch (InvocationTargetException e) {
                        if (!(e.getTargetException() instanceof UnsupportedOperationException)) {
                            throw e;
                        }
                        Platform.logger.log(Level.FINER, "setApplicationProtocol unsupported, will try old methods");
                    }
                }
                socket.setSSLParameters(sslParameters);
                // Returns early only when the protocols were set and reading them back gives an
                // equal array; otherwise control falls through to the ALPN and NPN setters.
                if (applicationProtocolsSet && getApplicationProtocolsMethod != null
                        && Arrays.equals(protocols, (String[]) getApplicationProtocolsMethod.invoke(socket.getSSLParameters()))) {
                    return;
                }
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e);
            } catch (InstantiationException e) {
                throw new RuntimeException(e);
            }
            // Protocols are encoded once by SslPlatform.encodeProtocols and passed as the only
            // argument to the old setters.
            Object[] args = {SslPlatform.encodeProtocols(list)};
            // ALPN is set only for ALPN_AND_NPN, NONE throws, and any type other than NONE still
            // reaches setNpnProtocols.
            if (this.delegate.tlsExtensionType() == SslPlatform.TlsExtensionType.ALPN_AND_NPN) {
                setAlpnProtocols.read(socket, args);
            }
            if (this.delegate.tlsExtensionType() == SslPlatform.TlsExtensionType.NONE) {
                throw new RuntimeException("We can not do TLS handshake on this Android version, please install the Google Play Services Dynamic Security Provider to use TLS");
            }
            setNpnProtocols.read(socket, args);
        }

        @Override // app.location.Platform
        public final String getSelectedProtocol(SSLSocket socket) {
            // Tries getApplicationProtocol first, then the ALPN bytes when the type is
            // ALPN_AND_NPN, then the NPN bytes for any type but NONE, returning the first non-null
            // result; null means no protocol was found.
            Method method = getApplicationProtocolMethod;
            if (method != null) {
                try {
                    // A null from the new API is returned as it is, without trying ALPN or NPN.
                    return (String) method.invoke(socket);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                } catch (InvocationTargetException e) {
                    // Only UnsupportedOperationException falls through to the old methods; any
                    // other target exception is rethrown.
                    if (e.getTargetException() instanceof UnsupportedOperationException) {
                        Platform.logger.log(Level.FINER, "Socket unsupported for getApplicationProtocol, will try old methods");
                    } else {
                        throw new RuntimeException(e);
                    }
                }
            }
            if (this.delegate.tlsExtensionType() == SslPlatform.TlsExtensionType.ALPN_AND_NPN) {
                try {
                    byte[] bytes = (byte[]) getAlpnSelectedProtocol.read(socket);
                    if (bytes != null) {
                        // Selected protocol bytes are decoded with Encodings.CHARSET.
                        return new String(bytes, Encodings.CHARSET);
                    }
                } catch (Exception e) {
                    Platform.logger.log(Level.FINE, "Failed calling getAlpnSelectedProtocol()", (Throwable) e);
                }
            }
            if (this.delegate.tlsExtensionType() != SslPlatform.TlsExtensionType.NONE) {
                try {
                    byte[] bytes = (byte[]) getNpnSelectedProtocol.read(socket);
                    if (bytes != null) {
                        return new String(bytes, Encodings.CHARSET);
                    }
                } catch (Exception e) {
                    Platform.logger.log(Level.FINE, "Failed calling getNpnSelectedProtocol()", (Throwable) e);
                }
            }
            return null;
        }
    }

    Platform(SslPlatform platform) {
        // Rejecting null here means every Platform, including AndroidPlatform through super, has a
        // delegate to forward to.
        if (platform == null) {
            throw new NullPointerException("platform");
        }
        this.delegate = platform;
    }

    public static Platform get() {
        return PLATFORM;
    }

    private static Platform findPlatform(ClassLoader classLoader) {
        boolean hasOpenSsl;
        // The first OpenSSLSocketImpl class is tried, then the second; if neither loads,
        // hasOpenSsl is false and the base Platform is used.
        try {
            classLoader.loadClass("com.android.org.conscrypt.OpenSSLSocketImpl");
            hasOpenSsl = true;
        } catch (ClassNotFoundException e) {
            logger.log(Level.FINE, "Unable to find Conscrypt. Skipping", (Throwable) e);
            try {
                classLoader.loadClass("org.apache.harmony.xnet.provider.jsse.OpenSSLSocketImpl");
                hasOpenSsl = true;
            } catch (ClassNotFoundException e2) {
                logger.log(Level.FINE, "Unable to find any OpenSSLSocketImpl. Skipping", (Throwable) e2);
                hasOpenSsl = false;
            }
        }
        return hasOpenSsl ? new AndroidPlatform(defaultDelegate) : new Platform(defaultDelegate);
    }

    public String negotiate(SSLSocket socket, String hostname, List<ApplicationProtocol> list) throws IOException {
        // A null list skips extension setup but still runs the handshake.
        if (list != null) {
            configureTlsExtensions(socket, hostname, list);
        }
        // afterHandshake runs in finally, so it is called even when the handshake throws or no
        // protocol is selected.
        try {
            socket.startHandshake();
            String selectedProtocol = getSelectedProtocol(socket);
            if (selectedProtocol != null) {
                return selectedProtocol;
            }
            // A handshake with no selected protocol is treated as a failure and reported together
            // with the offered list.
            throw new RuntimeException("TLS ALPN negotiation failed with protocols: " + list);
        } finally {
            this.delegate.afterHandshake(socket);
        }
    }

    protected void configureTlsExtensions(SSLSocket socket, String hostname, List<ApplicationProtocol> list) {
        this.delegate.configureTlsExtensions(socket, hostname, list);
    }

    public String getSelectedProtocol(SSLSocket socket) {
        return this.delegate.getSelectedProtocol(socket);
    }

    static boolean isValidHostname(String hostname) {
        // Underscores are rejected before AuthorityChecker runs, so a host such as a_b gives
        // false, and configureTlsExtensions then sets neither SNI nor session tickets for it.
        if (hostname.contains("_")) {
            return false;
        }
        try {
            // Any IllegalArgumentException from AuthorityChecker.check marks the name invalid
            // instead of failing the call.
            AuthorityChecker.check(hostname);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
