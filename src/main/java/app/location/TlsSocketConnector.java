/*
 * Wraps an already connected socket in TLS. It narrows the cipher suites and TLS versions to those
 * both the spec and the socket enable, applies them, and runs ALPN through AlpnNegotiator. It then
 * accepts the socket only if the negotiated protocol is in the protocols list and the hostname
 * verifies. A null factory, socket or spec throws NullPointerException naming the argument.
 */
package app.location;

import java.io.IOException;
import java.net.Socket;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

final class TlsSocketConnector {
    /**
     * Holds the single protocol offered during ALPN and the only one accepted afterwards.
     */
    private static List<TransportProtocol> protocols = Collections.unmodifiableList(Arrays.asList(TransportProtocol.HTTP_2));

    public static SSLSocket connect(SSLSocketFactory socketFactory, HostnameVerifier hostnameVerifier, Socket socket, String host, int port, TlsSpec spec) throws IOException {
        List<TransportProtocol> list;
        SSLSocket sslSocket;
        if (socketFactory == null) {
            throw new NullPointerException("sslSocketFactory");
        } else if (socket == null) {
            throw new NullPointerException("socket");
        } else if (spec == null) {
            throw new NullPointerException("spec");
        } else {
            // Passing autoClose as true means closing the returned SSLSocket also closes the
            // underlying socket.
            SSLSocket createdSocket = (SSLSocket) socketFactory.createSocket(socket, host, port, true);
            String[] cipherSuites = null;
            // When the spec names no cipher suites, cipherSuites stays null and the socket's
            // enabled suites are left untouched at the check below.
            if (spec.cipherSuites != null) {
                sslSocket = createdSocket;
                cipherSuites = ArrayUtil.intersect(String.class, spec.cipherSuites, createdSocket.getEnabledCipherSuites());
            } else {
                sslSocket = createdSocket;
            }
            // The TLS versions are narrowed to those that both the spec and the socket currently
            // enable.
            String[] tlsVersions = ArrayUtil.intersect(String.class, spec.tlsVersions, sslSocket.getEnabledProtocols());
            TlsSpec.Builder builder = new TlsSpec.Builder(spec).read(cipherSuites).tlsVersions(tlsVersions);
            TlsSpec negotiatedSpec = new TlsSpec(builder, (byte) 0);
            sslSocket.setEnabledProtocols(negotiatedSpec.tlsVersions);
            if (negotiatedSpec.cipherSuites != null) {
                sslSocket.setEnabledCipherSuites(negotiatedSpec.cipherSuites);
            }
            AlpnNegotiator negotiator = AlpnNegotiator.getInstance();
            List<TransportProtocol> noProtocols = null;
            // spec.read decides whether HTTP_2 is offered; otherwise the negotiator receives a
            // null list.
            if (spec.read) {
                list = protocols;
            } else {
                list = noProtocols;
            }
            String negotiatedProtocol = negotiator.read(sslSocket, host, list);
            List<TransportProtocol> supported = protocols;
            // Any negotiated protocol that does not map to an entry of protocols ends the
            // connection with IllegalStateException.
            if (!supported.contains(TransportProtocol.get(negotiatedProtocol))) {
                throw new IllegalStateException(MessageFormatter.read("Only " + supported + " are supported, but negotiated protocol is %s", new Object[]{negotiatedProtocol}));
            } else if ((hostnameVerifier == null ? DefaultHostnameVerifier.read : hostnameVerifier).verify(host.startsWith("[") && host.endsWith("]") ? host.substring(1, host.length() - 1) : host, sslSocket.getSession())) {
                return sslSocket;
            } else {
                throw new SSLPeerUnverifiedException("Cannot verify hostname: " + host);
            }
        }
    }
}
