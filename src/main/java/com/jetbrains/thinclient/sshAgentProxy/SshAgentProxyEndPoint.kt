/*
 * Answers SSH agent requests from the backend on the client side. When a client app session
 * starts, it registers handlers for listing identities and signing on the session protocol's
 * model, runs them on a background scheduler, and keeps the model's enabled flag in step with the
 * forwarding setting. Each request goes through configureConnectionWithUserNotification, which
 * returns null when forwarding is off, reuses saved params that still validate, or asks the user
 * in a modal dialog. createConnectionFromParams then builds a connection to the local agent or to
 * an isolated connector holding one key. Failures become notifications plus empty or failure
 * results, and user-facing and log texts come from decodeString's cache.
 */
package com.jetbrains.thinclient.sshAgentProxy

import com.intellij.notification.Notification
import com.intellij.notification.NotificationType
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.rd.createNestedDisposable
import com.intellij.openapi.ui.DialogWrapper
import com.intellij.openapi.util.NlsContexts
import com.intellij.platform.split.connection.link.LinkSession
import com.intellij.ssh.SshConnectionService
import com.intellij.util.application
import com.intellij.util.text.nullize
import com.jcraft.jsch.agentproxy.AgentProxy
import com.jetbrains.codeWithMe.model.FailureSignRequestResult
import com.jetbrains.codeWithMe.model.RequestIdentitiesArg
import com.jetbrains.codeWithMe.model.SignRequestArg
import com.jetbrains.codeWithMe.model.SshAgentProxyModel
import com.jetbrains.codeWithMe.model.SshRequesterProcessInfo
import com.jetbrains.codeWithMe.model.sshAgentProxyModel
import com.jetbrains.rd.framework.createBackgroundScheduler
import com.jetbrains.rd.framework.impl.RdTask
import com.jetbrains.rd.platform.codeWithMe.sshAgentProxy.SshAgentConnection
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IScheduler
import com.jetbrains.rdclient.client.getProtocol
import com.jetbrains.rdclient.connection.ClientSessionListener
import com.jetbrains.thinclient.PlatformFrontendSplitBundle
import com.jetbrains.thinclient.sshAgentProxy.state.AuthDialogState
import com.jetbrains.thinclient.sshAgentProxy.state.SshAgentForwardingSettings
import com.jetbrains.thinclient.sshAgentProxy.ui.SshAuthRequestDialog
import kotlinx.coroutines.CoroutineScope
import java.io.File
import java.nio.file.Files
import java.nio.file.Path

/**
 * Listens for client app sessions; the coroutine scope is used only to build the auth dialog.
 */
internal class SshAgentProxyEndPoint(private val coroutineScope: CoroutineScope) : ClientSessionListener {

  companion object {
    // Strings are kept encoded and decoded on first use.
    private val encodedStrings: Array<String?> = unpackStrings()
    /**
     * Lazily filled cache of decoded texts, indexed by the slot computed in decodeString; both
     * arrays hold 43 entries, so every slot must be below 43.
     */
    private val decodedStrings = arrayOfNulls<String>(43)
    private val notificationGroupId = decodeString(-121965498, -121978453, 139066624096765L.toInt())
    private val unknownError = decodeString(-121965499, 121971482, 139066624096765L.toInt())
    private val logger = Logger.getInstance(SshAgentProxyEndPoint::class.java)

    /**
     * Splits each blob into chunks, XORs every char with the blob key combined with a position
     * mask, interns the result and stores the chunks in order. The first chunk of each blob is 14
     * chars long, and any later chunk length is read from the char just before that chunk. This
     * must finish before any decodeString call, since decodeString reads encodedStrings without a
     * null check.
     */
    private fun unpackStrings(): Array<String?> {
      val strings = arrayOfNulls<String>(43)
      var count = 0
      for ((blob, blobKey) in listOf("" to 71, "" to 110)) {
        var offset = 0
        var length = 14
        while (true) {
          val chars = blob.substring(offset, offset + length).toCharArray()
          for (i in chars.indices) {
            // The mask repeats every 7 positions: chars at index 8 use blobMask(1), the same mask
            // as index 1.
            chars[i] = (chars[i].code xor (blobKey xor blobMask(i % 7))).toChar()
          }
          strings[count++] = String(chars).intern()
          offset += length
          if (offset >= blob.length) break
          // Each following chunk is prefixed by its length.
          length = blob[offset].code
          offset++
        }
      }
      return strings
    }

    /**
     * Always called with i % 7, so index lies in 0..6 and the else branch is reached only for 6.
     */
    private fun blobMask(index: Int): Int = when (index) {
      0 -> 93; 1 -> 66; 2 -> 56; 3 -> 109; 4 -> 54; 5 -> 112
      else -> 111
    }

    /**
     * Maps the index to a slot and returns the cached text if it is already decoded. Otherwise it
     * derives two start keys from key xor seed, both lowered by a shift looked up from the first
     * encoded char. It then decodes even and odd positions with separate rolling keys, so each
     * char depends on the earlier chars of the same parity.
     */
    private fun decodeString(index: Int, key: Int, seed: Int): String {
      // Only the low 16 bits are kept, but the result must still land in 0..42 or the array access
      // throws.
      val slot = (index xor seed xor 0x4d92) and 0xffff
      decodedStrings[slot]?.let { return it }
      val chars = encodedStrings[slot]!!.toCharArray()
      val shift = shiftFor(chars[0].code and 0xff)
      val mixed = key xor seed
      // Wraps the key into 0..255, for example a low byte of 10 with a shift of 30 gives -20,
      // which becomes 236.
      var evenKey = (mixed and 0xff) - shift
      if (evenKey < 0) evenKey += 256
      // The odd-position key comes from the second byte of the mixed value, with the same
      // wrap-around as the even key.
      var oddKey = ((mixed and 0xffff) ushr 8) - shift
      if (oddKey < 0) oddKey += 256
      for (i in chars.indices) {
        if (i % 2 == 0) {
          chars[i] = (chars[i].code xor evenKey).toChar()
          // (k ushr 3) or (k shl 5), masked to 8 bits, rotates the byte right by 3 (k = 1 gives
          // 32), and the just-decoded char is then mixed in.
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
        }
        else {
          chars[i] = (chars[i].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
        }
      }
      // Interning and caching let repeated calls with the same slot return the same instance
      // without decoding again.
      val decoded = String(chars).intern()
      decodedStrings[slot] = decoded
      return decoded
    }

    /**
     * Called with a value masked to 0..255, so the else branch covers only 255.
     */
    private fun shiftFor(code: Int): Int = when (code) {
      0 -> 185; 1 -> 0; 2 -> 83; 3 -> 231; 4 -> 26; 5 -> 47; 6 -> 93; 7 -> 148
      8 -> 215; 9 -> 161; 10 -> 29; 11 -> 120; 12 -> 39; 13 -> 241; 14 -> 103; 15 -> 61
      16 -> 141; 17 -> 168; 18 -> 107; 19 -> 45; 20 -> 186; 21 -> 50; 22 -> 6; 23 -> 20
      24 -> 136; 25 -> 54; 26 -> 253; 27 -> 58; 28 -> 31; 29 -> 169; 30 -> 153; 31 -> 48
      32 -> 23; 33 -> 95; 34 -> 149; 35 -> 43; 36 -> 73; 37 -> 150; 38 -> 144; 39 -> 179
      40 -> 85; 41 -> 44; 42 -> 172; 43 -> 135; 44 -> 42; 45 -> 90; 46 -> 4; 47 -> 92
      48 -> 239; 49 -> 204; 50 -> 111; 51 -> 64; 52 -> 180; 53 -> 77; 54 -> 129; 55 -> 254
      56 -> 211; 57 -> 248; 58 -> 152; 59 -> 222; 60 -> 189; 61 -> 32; 62 -> 51; 63 -> 91
      64 -> 11; 65 -> 249; 66 -> 97; 67 -> 228; 68 -> 223; 69 -> 18; 70 -> 218; 71 -> 72
      72 -> 127; 73 -> 24; 74 -> 8; 75 -> 16; 76 -> 113; 77 -> 247; 78 -> 220; 79 -> 187
      80 -> 125; 81 -> 240; 82 -> 76; 83 -> 174; 84 -> 130; 85 -> 123; 86 -> 242; 87 -> 190
      88 -> 14; 89 -> 119; 90 -> 164; 91 -> 219; 92 -> 116; 93 -> 166; 94 -> 146; 95 -> 68
      96 -> 25; 97 -> 109; 98 -> 49; 99 -> 199; 100 -> 160; 101 -> 110; 102 -> 145; 103 -> 108
      104 -> 70; 105 -> 86; 106 -> 57; 107 -> 81; 108 -> 255; 109 -> 207; 110 -> 67; 111 -> 214
      112 -> 163; 113 -> 227; 114 -> 35; 115 -> 52; 116 -> 216; 117 -> 201; 118 -> 89; 119 -> 2
      120 -> 19; 121 -> 87; 122 -> 212; 123 -> 183; 124 -> 213; 125 -> 229; 126 -> 41; 127 -> 134
      128 -> 131; 129 -> 53; 130 -> 191; 131 -> 251; 132 -> 62; 133 -> 94; 134 -> 143; 135 -> 224
      136 -> 56; 137 -> 139; 138 -> 96; 139 -> 210; 140 -> 195; 141 -> 238; 142 -> 128; 143 -> 99
      144 -> 147; 145 -> 197; 146 -> 13; 147 -> 243; 148 -> 5; 149 -> 3; 150 -> 230; 151 -> 65
      152 -> 133; 153 -> 193; 154 -> 46; 155 -> 17; 156 -> 159; 157 -> 124; 158 -> 184; 159 -> 79
      160 -> 234; 161 -> 104; 162 -> 102; 163 -> 71; 164 -> 157; 165 -> 188; 166 -> 66; 167 -> 245
      168 -> 138; 169 -> 114; 170 -> 176; 171 -> 55; 172 -> 9; 173 -> 112; 174 -> 198; 175 -> 105
      176 -> 115; 177 -> 170; 178 -> 194; 179 -> 171; 180 -> 225; 181 -> 200; 182 -> 203; 183 -> 69
      184 -> 206; 185 -> 155; 186 -> 59; 187 -> 118; 188 -> 30; 189 -> 132; 190 -> 88; 191 -> 167
      192 -> 34; 193 -> 140; 194 -> 162; 195 -> 156; 196 -> 75; 197 -> 74; 198 -> 235; 199 -> 7
      200 -> 233; 201 -> 205; 202 -> 21; 203 -> 244; 204 -> 177; 205 -> 226; 206 -> 100; 207 -> 33
      208 -> 78; 209 -> 40; 210 -> 82; 211 -> 15; 212 -> 28; 213 -> 126; 214 -> 37; 215 -> 236
      216 -> 154; 217 -> 38; 218 -> 175; 219 -> 121; 220 -> 252; 221 -> 63; 222 -> 27; 223 -> 208
      224 -> 217; 225 -> 246; 226 -> 192; 227 -> 182; 228 -> 142; 229 -> 101; 230 -> 36; 231 -> 22
      232 -> 173; 233 -> 80; 234 -> 158; 235 -> 60; 236 -> 196; 237 -> 202; 238 -> 1; 239 -> 106
      240 -> 12; 241 -> 178; 242 -> 250; 243 -> 10; 244 -> 209; 245 -> 232; 246 -> 221; 247 -> 98
      248 -> 237; 249 -> 181; 250 -> 151; 251 -> 122; 252 -> 165; 253 -> 117; 254 -> 137
      else -> 84
    }
  }

  /**
   * Created on the first SpecifiedKey request and then reused by all later ones. The directory is
   * passed as a supplier, so the locator is consulted only when the connector asks for it.
   */
  private val isolatedAgentConnector: IsolatedSshAgentConnector by lazy {
    val askPassSupport = IsolatedSshAgentConnector.createIdeaAskPassSupport()
    IsolatedSshAgentConnector.createConnector(
      askPassSupport,
      { MsysSshAgentBinariesLocator.msysSshAgentDirectory.toFile() })
  }

  /**
   * Wraps the first element of the pair returned by the connection service's factory in an
   * AgentProxy; the second element is only traced. When the factory yields null, the user gets an
   * information notification and null is returned, which createConnectionFromParams passes on
   * unchanged.
   */
  private fun getSshAgentConnection(): SshAgentConnection? {
    val seed = 121300793945701L.toInt()
    val connectorEx = SshConnectionService.getInstance()
      .agentProxyConnectorFactory.get()
    if (connectorEx != null) {
      if (logger.isTraceEnabled) {
        logger.trace(decodeString(-1967414282, -1967405545, seed) + connectorEx.second)
      }
      return SshAgentConnectionOverProxy(AgentProxy(connectorEx.first))
    }

    if (logger.isDebugEnabled) {
      logger.debug(decodeString(-1967414283, 1967416441, seed), null)
    }
    notify(PlatformFrontendSplitBundle.message(decodeString(-1967414284, 1967408629, seed)), NotificationType.INFORMATION)

    return null
  }

  /**
   * The scheduler is tied to the session lifetime, so handlers stop running when the session ends.
   */
  override fun appSessionInitialized(lifetime: Lifetime, session: ClientAppSession) {
    val scheduler = createBackgroundScheduler(lifetime, this::class.java.name)

    session.getProtocol().sshAgentProxyModel.apply {
      // Handlers are registered before enabled is set, so they exist by the time the flag is
      // published.
      initCallbacks(this, scheduler)
      val forwardingEnabled = SshAgentForwardingSettings.instance.forwardingEnabled
      enabled.set(forwardingEnabled)
      // The subscription is bound to a disposable nested in the session lifetime, so setting
      // changes stop reaching this model after the session closes.
      application.messageBus
        .connect(lifetime.createNestedDisposable())
        .subscribe(SshAgentForwardingSettingsListener.TOPIC, object : SshAgentForwardingSettingsListener {
          override fun settingsChanged(settings: SshAgentForwardingSettings) {
            // this@apply refers to the protocol model, not to the listener object.
            this@apply.enabled.set(settings.forwardingEnabled)
          }
        })
    }
  }

  /**
   * Both handlers ignore their lifetime argument and never fail their task: a missing connection
   * or a thrown error gives an empty identity list or a FailureSignRequestResult.
   */
  private fun initCallbacks(model: SshAgentProxyModel, scheduler: IScheduler) {
    model.requestIdentities.set(null, scheduler) { lifetime: Lifetime, req: RequestIdentitiesArg ->
      val seed = 45805522366405L.toInt()
      if (logger.isTraceEnabled) {
        logger.trace(decodeString(-303832502, -303856064, seed))
      }

      // The operation text is used only in the debug log written when the user cancels the dialog.
      val connection = configureConnectionWithUserNotification(decodeString(-303832503, 303830457, seed), req.requesterProcess)
                       ?: return@set RdTask.fromResult(emptyList())

      try {
        // Catches Throwable, so errors as well as exceptions from the agent are turned into a
        // warning notification and an empty list.
        RdTask.fromResult(connection.requestIdentities(req))
      }
      catch (e: Throwable) {
        notify(PlatformFrontendSplitBundle.message(decodeString(-303832504, 303831402, seed),
                                                   e.message ?: decodeString(-303832507, 303850277, seed)),
               NotificationType.WARNING)
        logger.warn(decodeString(-303832457, -303838344, seed), e)
        RdTask.fromResult(emptyList())
      }
    }

    model.signRequest.set(null, scheduler) { lifetime: Lifetime, arg: SignRequestArg ->
      val seed = 62916923626720L.toInt()
      if (logger.isTraceEnabled) {
        logger.trace(decodeString(-52274863, -52269560, seed) + arg)
      }

      val connection = configureConnectionWithUserNotification(decodeString(-52274858, 52297004, seed), arg.requesterProcess)
                       ?: return@set RdTask.fromResult(FailureSignRequestResult())

      try {
        // Any throw from sign is reported the same way and answered with FailureSignRequestResult.
        val signResult = connection.sign(arg)
        if (logger.isTraceEnabled) {
          logger.trace(decodeString(-52274857, -52265905, seed))
        }
        RdTask.fromResult(signResult)
      }
      catch (e: Throwable) {
        notify(PlatformFrontendSplitBundle.message(decodeString(-52274860, 52296132, seed),
                                                   e.message ?: decodeString(-52274848, 52287488, seed)),
               NotificationType.WARNING)
        logger.warn(decodeString(-52274859, -52265670, seed), e)
        RdTask.fromResult(FailureSignRequestResult())
      }
    }
  }

  /**
   * Returns null when no connection could be configured.
   */
  private fun configureConnectionWithUserNotification(operationComment: String, requesterProcess: SshRequesterProcessInfo): SshAgentConnection? {
    // Checks run in a fixed order: the forwarding setting first, then saved params, then the
    // dialog. A null return means forwarding is off, the user cancelled, or no connection could be
    // built.
    val seed = 121535563514401L.toInt()
    val forwardingSettings = SshAgentForwardingSettings.instance
    if (!forwardingSettings.forwardingEnabled) {
      if (logger.isTraceEnabled) {
        logger.trace(decodeString(873926580, -873949103, seed))
      }
      return null
    }

    var proceedUserInput = false

    // Only logs when no link session is current; the flow continues either way.
    if (LinkSession.instance.sessionState().current() == null) {
      if (logger.isTraceEnabled) {
        logger.trace(decodeString(873926587, 873935757, seed))
      }
    }

    // With nothing saved, a fresh state is used; the dialog writes into this same object through
    // applyChangesToState.
    val state = forwardingSettings.lastDialogAuthState ?: AuthDialogState()
    val currentParams = forwardingSettings.connectionParams

    // Skip the dialog when the saved connection params are still valid.
    if (currentParams != null && isConnectionParametersValid(currentParams)) {
      if (logger.isTraceEnabled) {
        logger.trace(decodeString(873926586, -873946945, seed) + currentParams)
      }
      return createConnectionFromParams(currentParams)
    }


    if (logger.isTraceEnabled) {
      logger.trace(decodeString(873926585, -873953906, seed))
    }
    // Blocks the background scheduler thread until the dialog closes; proceedUserInput is written
    // inside the lambda and read after it returns. Changes reach the state only when the user
    // confirms with OK.
    application.invokeAndWait {
      val dialog = SshAuthRequestDialog(coroutineScope, state, requesterProcess)
      proceedUserInput = dialog.apply { show() }.exitCode == DialogWrapper.OK_EXIT_CODE
      if (proceedUserInput) dialog.applyChangesToState()
    }


    // A cancel returns null without a notification, and callers answer with an empty or failure
    // result.
    if (!proceedUserInput) {
      if (logger.isDebugEnabled) {
        logger.debug(operationComment + decodeString(873926584, 873936463, seed), null)
      }
      return null
    }
    // Saved for both access types, so the next dialog starts from the user's last choices.
    forwardingSettings.lastDialogAuthState = state

    // Only AllowForSession also stores the params as currentSessionParams; AllowForThisRequest
    // leaves the settings unchanged apart from lastDialogAuthState.
    when (state.accessType) {
      ProvideAccessType.AllowForSession -> forwardingSettings.currentSessionParams = state.connectionParams
      ProvideAccessType.AllowForThisRequest -> {
        if (logger.isTraceEnabled) {
          logger.trace(decodeString(873926591, -873927440, seed))
        }
      }
    }


    val userPreferredParams = state.connectionParams
    return createConnectionFromParams(userPreferredParams)
  }

  /**
   * Both branches catch Throwable, log a warning, notify the user and return null instead of
   * rethrowing.
   */
  private fun createConnectionFromParams(params: ConnectionParams): SshAgentConnection? {
    val seed = 121739079116610L.toInt()
    return when (params.forwardingType) {
      ForwardingType.LocalAgent -> {
        try {
          // The return inside try leaves the whole function; getSshAgentConnection has already
          // notified the user in that case.
          getSshAgentConnection() ?: return null
        }
        catch (e: Throwable) {
          logger.warn(decodeString(-1768903971, 1768906279, seed), e)
          notify(PlatformFrontendSplitBundle.message(decodeString(-1768903970, 1768912180, seed),
                                                     e.message ?: decodeString(-1768903969, -1768904032, seed)),
                 NotificationType.INFORMATION)
          null
        }
      }
      ForwardingType.SpecifiedKey -> {
        try {
          // The shared connector is emptied and loaded with only this key, so each SpecifiedKey
          // request replaces the key left by the previous one.
          isolatedAgentConnector.apply {
            clearKeys()
            addSshKey(File(params.resolvedKeyPath))
          }
          return SshAgentConnectionOverProxy(AgentProxy(isolatedAgentConnector))
        }
        catch (e: Throwable) {
          logger.warn(decodeString(-1768904000, 1768891860, seed), e)
          notify(PlatformFrontendSplitBundle.message(decodeString(-1768903999, 1768905248, seed),
                                                     e.message ?: decodeString(-1768903998, 1768893346, seed)),
                 NotificationType.INFORMATION)
          null
        }
      }
    }
  }

  /**
   * Group id and title come from decoded texts; passing null to notify shows the notification
   * without tying it to a project.
   */
  private fun notify(message: @NlsContexts.NotificationContent String, notificationType: NotificationType) {
    val seed = 42860056938787L.toInt()
    Notification(decodeString(578307234, 578290873, seed),
                 PlatformFrontendSplitBundle.message(decodeString(578307237, 578290498, seed)), message, notificationType)
      .notify(null)
  }

  /**
   * Only SpecifiedKey params are checked, so LocalAgent params always count as valid.
   */
  private fun isConnectionParametersValid(params: ConnectionParams): Boolean {
    val seed = 21807833788741L.toInt()
    if (logger.isTraceEnabled) {
      logger.trace(decodeString(-2010121022, 2010144664, seed) + params)
    }
    if (params.forwardingType == ForwardingType.SpecifiedKey) {
      // A blank or whitespace-only filePath falls back to the autodetected key path.
      val keyPath = params.filePath.nullize(true) ?: params.autodetectedKeyPath

      if (keyPath.isNullOrBlank()) {
        if (logger.isTraceEnabled) {
          logger.trace(decodeString(-2010121023, -2010126180, seed) + params)
        }
        return false
      }

      // Files.notExists is false when existence cannot be determined, so only a file known to be
      // missing fails the check.
      if (Files.notExists(Path.of(keyPath))) {
        if (logger.isTraceEnabled) {
          logger.trace(decodeString(-2010121009, 2010140597, seed) + keyPath)
        }
        return false
      }
    }
    if (logger.isTraceEnabled) {
      logger.trace(decodeString(-2010121010, 2010129704, seed))
    }
    return true
  }
}
