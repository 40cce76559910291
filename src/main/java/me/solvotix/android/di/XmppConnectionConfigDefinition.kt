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
   * required.
   */
  override fun invoke(`$this$single`: Scope, `it`: DefinitionParameters):
      XMPPTCPConnectionConfiguration = XMPPTCPConnectionConfiguration.builder()
      .setXmppDomain("messenger.example")
      .setHost("chat-prd.messenger.example")
      .setPort(443)
      .setResource("mobile")
      .setSecurityMode(ConnectionConfiguration.SecurityMode.required)
      .build()
}
