/*
 * Starts a thin-client session on top of an rd protocol connection. When `connection.state.p()` is
 * true, `connect` hands off to `runSession`, which builds an application description, a plugin
 * bean list and a session factory through reflective calls. It then opens a lifetime-bracketed
 * session whose opening step stores the state id in application user data and whose closing step
 * releases it. The factory receives a callback that builds the product session through
 * `createSessionWithCertificate` and `createProductSession`; these wire license and facade
 * callbacks back to the same protocol. Debug texts are decrypted on demand into a shared per-slot
 * cache.
 */
@file:Suppress("UnstableApiUsage", "IO_FILE_USAGE")

package com.jetbrains.thinclient.connection

import com.intellij.ide.w.E.f
import com.intellij.ide.w.E.i
import com.intellij.ide.w.E.r
import com.intellij.ide.w.J
import com.intellij.ide.remote.file.S
import com.intellij.openapi.application.PathManager
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.debug
import com.intellij.openapi.extensions.PluginId
import com.intellij.openapi.progress.runBlockingCancellable
import com.intellij.openapi.project.Project
import com.intellij.openapi.project.ProjectManager
import com.intellij.openapi.util.Key
import com.intellij.openapi.util.removeUserData
import com.intellij.platform.split.connection.w.P
import com.intellij.platform.split.connection.w.s
import com.intellij.ui.LicensingFacade
import com.intellij.util.Producer
import com.intellij.util.application
import com.jetbrains.codeWithMe.model.codeWithMeUnattendedHostControlModel
import com.jetbrains.codeWithMe.model.frontendLicensingHelperModel
import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.thinclient.connection.errors.UnsupportedProductException
import com.jetbrains.thinclient.connection.PinConnector
import com.jetbrains.thinclient.ui.DisconnectHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.CompletableFuture
import kotlin.coroutines.coroutineContext

object SessionLauncher {
    // lookup tables of the embedded string cipher
    private val STRING_SHIFTS = intArrayOf(
        182, 158, 216, 243, 169, 223, 96, 206, 191, 3, 246, 125, 5, 209, 79, 10,
        178, 159, 51, 247, 149, 94, 87, 60, 214, 137, 121, 71, 53, 118, 68, 76,
        144, 164, 147, 201, 167, 77, 255, 140, 74, 15, 46, 109, 231, 73, 0, 67,
        25, 89, 26, 130, 22, 88, 146, 92, 20, 204, 30, 81, 187, 179, 70, 238,
        165, 160, 115, 188, 116, 133, 52, 54, 218, 75, 80, 123, 64, 95, 4, 126,
        97, 205, 28, 141, 58, 83, 202, 127, 220, 219, 135, 224, 1, 195, 248, 249,
        173, 107, 108, 234, 32, 207, 131, 112, 9, 47, 242, 21, 65, 104, 197, 14,
        48, 213, 171, 62, 190, 192, 210, 139, 17, 208, 84, 250, 50, 24, 170, 7,
        222, 151, 111, 235, 181, 253, 154, 229, 122, 148, 11, 176, 175, 211, 90, 241,
        227, 12, 152, 185, 29, 99, 102, 221, 166, 117, 230, 186, 66, 56, 217, 132,
        194, 196, 138, 237, 163, 161, 45, 37, 215, 103, 200, 100, 36, 232, 114, 38,
        153, 244, 199, 39, 78, 136, 110, 233, 35, 245, 16, 236, 13, 2, 228, 157,
        193, 72, 124, 31, 142, 177, 27, 168, 8, 93, 174, 145, 113, 156, 19, 34,
        49, 184, 91, 162, 82, 55, 69, 101, 128, 226, 42, 105, 23, 155, 63, 18,
        85, 44, 251, 120, 198, 129, 225, 239, 98, 172, 119, 33, 134, 43, 252, 183,
        254, 41, 150, 59, 203, 189, 240, 40, 143, 86, 180, 212, 61, 57, 6, 106,
    )
    /**
     * Applied by `index % 7` in `unpackStrings`, so these seven values repeat across every packed
     * entry.
     */
    private val POSITION_MASKS = intArrayOf(11, 124, 20, 102, 94, 95, 115)
    /**
     * Filled once at object initialization; slot indexes match `decryptedStrings`, both of size
     * 12.
     */
    private val encryptedStrings: Array<String> = unpackStrings()
    /**
     * A slot stays null until `decryptString` first decodes that entry, then holds the interned
     * result for reuse.
     */
    private val decryptedStrings = arrayOfNulls<String>(12)

    private val LOG = Logger.getInstance(SessionLauncher::class.java)

    /**
     * Returns `Nothing`: both paths end in `awaitCancellation`, so this ends only by cancellation
     * or an exception. Because `runSession` also never returns, the `coroutineScope` below runs
     * only when `state.p()` is false.
     */
    suspend fun connect(connection: ClientConfig, action: suspend CoroutineScope.() -> Unit): Nothing {
        if (connection.state.p()) {
            runSession(connection, action)
        }

        // The scope waits for any children `action` launches, then suspends until the caller is
        // cancelled.
        coroutineScope {
            action()
            awaitCancellation()
        }
    }

    /**
     * Resolves, in order, the description, the plugins and the factory, then opens the session
     * inside a lifetime and keeps it open until cancellation.
     */
    private suspend fun runSession(connection: ClientConfig, action: suspend CoroutineScope.() -> Unit): Nothing {
        // keys consumed by the reflectively resolved licensing calls
        val seed = 7229017783029L
        val descriptorKey = seed xor 0x5c650730b58L
        // Splits the 64-bit key into the high 32 bits, bits 16–31 and the low 16 bits. For
        // 0x0000_1234_5678_9ABC, high is 0x1234, middle is 0x5678 (`shl 32` drops the top half,
        // `ushr 48` keeps bits 16–31) and low is 0x9ABC.
        val keyHigh = (descriptorKey ushr 32).toInt()
        val keyMiddle = (descriptorKey shl 32 ushr 48).toInt()
        val keyLow = (descriptorKey shl 48 ushr 48).toInt()
        val factoryKey = seed xor 0x6affdeac99d0L

        val state = connection.state
        val descr = connection.connector
        val descriptorArgs = com.jetbrains.codeWithMe.model.s.a(keyHigh, keyMiddle.toShort(), descr.f(), keyLow.toShort())
        val descriptorMethod = com.jetbrains.codeWithMe.model.s.d(9137283186061834554L, seed)
        // Every reflective call in this object unwraps `InvocationTargetException`, so callers see
        // the exception thrown by the target itself.
        val appDescription = try {
            descriptorMethod.invoke(null, *descriptorArgs) as J?
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
        // A null description ends the connection attempt with `UnsupportedProductException` for
        // this descriptor, before any plugin or session work is done.
        if (appDescription == null) {
            throw UnsupportedProductException(descr)
        }

        val connectorProtocol = connection.protocol
        // Built once here, so the same list reaches every product session the factory callback
        // creates.
        val plugins = loadPlugins(connectorProtocol, descr)
        val factoryArgs = com.jetbrains.codeWithMe.model.s.a(factoryKey)
        val factoryMethod = com.jetbrains.codeWithMe.model.s.d(9133706866678185410L, seed)
        val sessionFactory = try {
            factoryMethod.invoke(null, *factoryArgs) as i
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
        // Captured now for the closing step of the bracket, which runs later on termination.
        val stateId = connection.state.w()
        @Suppress("UNCHECKED_CAST")
        val licenseStoreKey = com.jetbrains.codeWithMe.model.s.c(9133648728171263670L, seed).get(null) as Key<String>

        // The definition owns the session. The `finally` below terminates it, which runs the
        // bracket's closing lambda.
        val sessionLifetimeDefinition = LifetimeDefinition()
        try {
            val lt = sessionLifetimeDefinition.lifetime
            // The rd `bracketOrThrow` runs the opening lambda now and registers the closing lambda
            // to run when the lifetime terminates. An exception from opening propagates out of
            // `runSession`.
            val session = lt.bracketOrThrow(
                {
                    createBracketedSession(
                        licenseStoreKey, connection, sessionFactory, state, connectorProtocol, descr,
                        appDescription, plugins,
                    )
                },
                { releaseSession(sessionFactory, stateId, licenseStoreKey) },
            )
            // The caller's context is captured before switching to `Dispatchers.IO`, so `action`
            // runs under the caller's dispatcher and elements rather than on the IO pool.
            val callerContext = coroutineContext
            withContext(Dispatchers.IO) {
                withContext(callerContext) {
                    action()
                }
            }
            // Keeps the session alive until the caller is cancelled; cancellation then reaches the
            // `finally`.
            awaitCancellation()
        } finally {
            sessionLifetimeDefinition.terminate()
        }
    }

    /**
     * Picks one of two constructors for the product session. Both receive the same description,
     * plugins, URL, default project, callbacks and config directory.
     */
    private fun createProductSession(
        connectorProtocol: IProtocol,
        descr: P,
        appDescription: J,
        plugins: List<S>,
        flsUrl: String
    ): r {
        val seed = 52167879342771L
        val pluginKey = seed xor 0x3c1169bb780fL
        val productKey = seed xor 0x5ce7bd3ba449L
        val packedKey = seed xor 0x2308b0f4fdfaL
        val keyHigh = (packedKey ushr 32).toInt()
        val keyMiddle = (packedKey shl 32 ushr 48).toInt()
        val keyLow = (packedKey shl 48 ushr 48).toInt()
        // Both callbacks close over `connectorProtocol`, so license checks and facade updates go
        // to the host of this connection.
        val onLicenseCheck: (Project, Boolean) -> Unit =
            { project, force -> disconnectProject(connectorProtocol, project, force) }
        val onLicensingFacade: (Project, LicensingFacade) -> Unit =
            { project, licensingFacade -> setLicensingFacadeJson(connectorProtocol, project, licensingFacade) }
        // The original config directory is passed as a `File` in the last argument of both
        // constructors.
        val codeWithMeAdditionalDataFile = PathManager.getOriginalConfigDir().toFile()
        // Wraps the default project in an already-completed future, so consumers never wait for
        // it.
        val defaultProject = CompletableFuture.completedFuture(ProjectManager.getInstance().defaultProject)

        // The first constructor is used only when `descr.S()` is true and a plugin's `w()` equals
        // the reflectively computed name. Otherwise control falls through to `f`.
        if (descr.S()) {
            val matchingPlugin = descr.w_2().firstOrNull { plugin ->
                val pluginName = plugin.w()
                // Runs inside the predicate, so the holder and expected name are fetched again for
                // each plugin until one matches.
                val holder = com.jetbrains.codeWithMe.model.s.c(-4717000157152056135L, seed).get(null)
                val args = com.jetbrains.codeWithMe.model.s.a(pluginKey)
                val method = com.jetbrains.codeWithMe.model.s.d(-4954964951224575663L, seed)
                val expectedName = try {
                    method.invoke(holder, *args) as String?
                } catch (e: InvocationTargetException) {
                    throw e.targetException
                }
                pluginName == expectedName
            }
            if (matchingPlugin != null) {
                return com.intellij.ide.w.E.S(
                    appDescription,
                    descr.p(),
                    descr.r(),
                    plugins,
                    productKey,
                    flsUrl,
                    defaultProject,
                    onLicenseCheck,
                    onLicensingFacade,
                    codeWithMeAdditionalDataFile,
                )
            }
        }

        // The fallback splits `packedKey` into high, middle and low parts, as in `runSession`, and
        // passes them at separate argument positions.
        return f(
            appDescription,
            keyHigh,
            keyMiddle.toShort(),
            descr.p(),
            descr.p(),
            descr.r(),
            descr.E(),
            plugins,
            flsUrl,
            defaultProject,
            onLicenseCheck,
            onLicensingFacade,
            keyLow.toShort(),
            codeWithMeAdditionalDataFile,
        )
    }

    /**
     * Produces one bean per entry of `descr.w_2()`, in the same order; an empty source gives an
     * empty list.
     */
    private fun loadPlugins(
        connectorProtocol: IProtocol,
        descr: P
    ): List<S> {
        val seed = 130534397925213L
        val pluginBeans = buildList<S> {
            for (p in descr.w_2()) {
                // `debug` with a lambda builds the message only when debug logging is enabled, so
                // the string is decrypted only in that case.
                LOG.debug { "${decryptString(-1751881620 - -12661, -1751881620 - -32211, seed.toInt())}${p.p()}" }
                val pluginId = PluginId.getId(p.E())
                // The `Producer` queries the host lazily, each time the bean asks whether the
                // plugin is enabled, not while the list is built.
                val args = com.jetbrains.codeWithMe.model.s.a(
                    p.p(),
                    pluginId,
                    p.w(),
                    p.w(),
                    p.s(),
                    p.w(),
                    Producer { isPluginEnabled(connectorProtocol, pluginId) },
                )
                val method = com.jetbrains.codeWithMe.model.s.d(6009547360200978197L, seed)
                val pluginBean = try {
                    method.invoke(null, *args) as S
                } catch (e: InvocationTargetException) {
                    throw e.targetException
                }
                add(pluginBean)
            }
        }

        // Logs how many beans were built, after the loop completes.
        LOG.debug { decryptString(-1751881620 - -12660, 1751881620 - 31971, seed.toInt()) + pluginBeans.size }
        return pluginBeans
    }

    /**
     * The bracket's opening step. It records the state id in application user data, then invokes
     * the factory with the id, a key and a `Function` that builds a product session for a given
     * URL string.
     */
    private fun createBracketedSession(
        key: Key<String>,
        connection: ClientConfig,
        sessionFactory: i,
        state: s,
        connectorProtocol: IProtocol,
        descr: P,
        appDescription: J,
        plugins: List<S>,
    ): r {
        val seed = 12087727259873L
        val sessionKey = seed xor 0x605e7d392609L
        LOG.debug {
            decryptString(-1689361230 - -(-5721).toChar().code, 1689361230 - (-18357).toChar().code, seed.toInt())
        }
        // Set before the factory call; `releaseSession` removes it on termination.
        application.putUserData(key, connection.state.w())

        val stateId = state.w()
        val args = com.jetbrains.codeWithMe.model.s.a(
            stateId,
            sessionKey,
            java.util.function.Function<String, r> { flsUrl ->
                createSessionWithCertificate(connectorProtocol, descr, appDescription, plugins, connection, flsUrl)
            },
        )
        val method = com.jetbrains.codeWithMe.model.s.d(-8873502133947768681L, seed)
        return try {
            method.invoke(sessionFactory, *args) as r
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
    }

    /**
     * The bracket's closing step. It invokes the factory's release with the state id, then removes
     * the user-data entry. If the reflective call throws, the removal is not reached.
     */
    private fun releaseSession(sessionFactory: i, stateId: String, key: Key<String>) {
        val seed = 116516007386553L
        val args = com.jetbrains.codeWithMe.model.s.a(stateId, seed xor 0x72d34c54f1f6L)
        val method = com.jetbrains.codeWithMe.model.s.d(1838985443342685737L, seed)
        try {
            method.invoke(sessionFactory, *args)
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
        application.removeUserData(key)
    }

    /**
     * Invoked through the factory's `Function`. It computes a hash string on the identifier object
     * and builds the URL for `createProductSession` from the connection's PEM certificate and that
     * hash via `PinConnector.createFlsUrl`.
     */
    private fun createSessionWithCertificate(
        connectorProtocol: IProtocol,
        descr: P,
        appDescription: J,
        plugins: List<S>,
        connection: ClientConfig,
        flsUrl: String,
    ): r {
        val seed = 60760538990080L
        val pem = connection.certificate

        val identifier = com.intellij.platform.split.connection.w.R.E.p()
        val args = com.jetbrains.codeWithMe.model.s.d()
        val method = com.jetbrains.codeWithMe.model.s.d(-4450797130753295073L, seed)
        val certHash = try {
            method.invoke(identifier, *args) as String
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }

        val productDescription = createProductSession(connectorProtocol, descr, appDescription, plugins,
            PinConnector.createFlsUrl(pem, certHash)
        )

        return productDescription
    }

    /**
     * With `force` true, it asks the host whether the license is accepted, blocking until it
     * answers, and disconnects only on false. With `force` false, it disconnects unconditionally.
     */
    private fun disconnectProject(connectorProtocol: IProtocol, project: Project, force: Boolean) {
        if (force) {
            val isAccepted = runBlockingCancellable {
                connectorProtocol.frontendLicensingHelperModel.isLicenseAccepted.startSuspending(Unit)
            }
            if (!isAccepted) DisconnectHelper.forceDisconnect()
        } else {
            DisconnectHelper.forceDisconnect()
        }
    }

    /**
     * Converts the facade to a string reflectively and publishes it on the host control model's
     * `licensingFacadeJson` property.
     */
    private fun setLicensingFacadeJson(connectorProtocol: IProtocol, project: Project, licensingFacade: LicensingFacade) {
        val seed = 93452105656421L
        val licensingFacadeJson = connectorProtocol.codeWithMeUnattendedHostControlModel.licensingFacadeJson
        val args = com.jetbrains.codeWithMe.model.s.d()
        val method = com.jetbrains.codeWithMe.model.s.d(-6027781402600203866L, seed)
        val objectAsString: String = try {
            method.invoke(licensingFacade, *args) as String
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
        licensingFacadeJson.set(objectAsString)
    }

    /**
     * Blocks the calling thread until the host answers. It is reached through the `Producer` built
     * in `loadPlugins`.
     */
    private fun isPluginEnabled(connectorProtocol: IProtocol, pluginId: PluginId): Boolean {
        return runBlockingCancellable {
            connectorProtocol.frontendLicensingHelperModel.forwardObject.startSuspending(pluginId)
        }
    }

    /**
     * In each block, the first entry's length comes from `firstLengths`; each later entry is
     * preceded by one char holding its length. Each char is XORed with the block key XORed with
     * the position mask, e.g. key 5 and mask 3 give XOR 6. `position` starts at -1 and is
     * incremented before reading, so it steps past each length char.
     */
    private fun unpackStrings(): Array<String> {
        val strings = Array(12) { "" }
        var count = 0
        // two packed blocks; every entry after the first is prefixed by its length
        val blocks = arrayOf("", "")
        val firstLengths = intArrayOf(47, 11)
        val blockKeys = intArrayOf(114, 95)
        for (block in blocks.indices) {
            val packed = blocks[block]
            var length = firstLengths[block]
            var position = -1
            while (true) {
                position++
                val chars = packed.substring(position, position + length).toCharArray()
                for (index in chars.indices) {
                    chars[index] = (chars[index].code xor (blockKeys[block] xor POSITION_MASKS[index % 7])).toChar()
                }
                strings[count++] = String(chars).intern()
                position += length
                if (position >= packed.length) break
                length = packed[position].code
            }
        }
        return strings
    }

    private fun decryptString(index: Int, seed: Int, methodKey: Int): String {
        // Keeps the low 16 bits, which must index one of the 12 slots; a cached slot returns at
        // once.
        val slot = (index xor methodKey xor 0xffffcebe.toInt()) and 0xffff
        decryptedStrings[slot]?.let { return it }

        val chars = encryptedStrings[slot].toCharArray()
        // The low byte of the first encrypted char selects a shift from the table, and both
        // starting keys are reduced by it.
        val shift = STRING_SHIFTS[chars[0].code and 0xff]
        val mixed = seed xor methodKey
        // The even-position key starts from the low byte of `mixed` and the odd-position key from
        // its second byte, each wrapped into 0..255: e.g. 10 − 20 = −10 becomes 246.
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) {
            evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
            oddKey += 256
        }
        // Even and odd positions use separate keys. After each char is decoded, its key is rotated
        // right by 3 within 8 bits and XORed with the decoded char, so each step depends on the
        // previous plaintext. Rotating 1 gives 32.
        for (position in chars.indices) {
            if (position % 2 == 0) {
                chars[position] = (chars[position].code xor evenKey).toChar()
                evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[position].code) and 0xff
            } else {
                chars[position] = (chars[position].code xor oddKey).toChar()
                oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[position].code) and 0xff
            }
        }
        // Interned and cached, so later calls for the same slot return this instance without
        // decoding again.
        val decrypted = String(chars).intern()
        decryptedStrings[slot] = decrypted
        return decrypted
    }
}
