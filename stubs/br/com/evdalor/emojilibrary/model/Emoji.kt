// Stand-in for the emoji keyboard library br.com.evdalor.emojilibrary (not served by any registry):
// the emoji model the chat input receives.
package br.com.evdalor.emojilibrary.model

class Emoji(val emoji: String)
