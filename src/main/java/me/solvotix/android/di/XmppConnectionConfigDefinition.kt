package me.solvotix.android.di

import org.jivesoftware.smack.ConnectionConfiguration
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Instance creation factory for [XMPPTCPConnectionConfiguration]
 */
internal object XmppConnectionConfigDefinition :
    Function2<Scope, DefinitionParameters, XMPPTCPConnectionConfiguration> {
  /**
   * The XMPP domain names the service while TCP goes to this separate host on port 443; TLS is
   * required. The system properties xmpp.domain, xmpp.host and xmpp.port point it at another
   * server (the tests' and the local run's prosody on loopback, see tools/xmpp-server.sh).
   */
  override fun invoke(`$this$single`: Scope, `it`: DefinitionParameters):
      XMPPTCPConnectionConfiguration = XMPPTCPConnectionConfiguration.builder()
      .setXmppDomain(System.getProperty("xmpp.domain", "messenger.example"))
      .setHost(System.getProperty("xmpp.host", "chat-prd.messenger.example"))
      .setPort(System.getProperty("xmpp.port", "443").toInt())
      .setResource("mobile")
      .setSecurityMode(ConnectionConfiguration.SecurityMode.required)
      .build()
}
