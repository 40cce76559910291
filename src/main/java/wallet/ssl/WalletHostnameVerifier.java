/*
 * A singleton HostnameVerifier that rejects a null host name or a null session and otherwise
 * defers to HttpsURLConnection's default verifier. It looks up the default on each call, so a
 * later change to the default verifier takes effect here.
 */
package wallet.ssl;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import me.solvotix.android.data.api.SolvotixWalletGateway;

/**
 * HostnameVerifier for wallet connections, backed by the platform's default verifier.
 *
 */
public final class WalletHostnameVerifier implements HostnameVerifier {

    public static final WalletHostnameVerifier INSTANCE = new WalletHostnameVerifier();

    @Override
    public boolean verify(final String s, final SSLSession sslSession) {
        SolvotixWalletGateway gateway = SolvotixWalletGateway.INSTANCE;
        return s != null && sslSession != null
                && HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
    }
}
