/*
 * Connects a remote session to a browser target. The constructor checks its arguments, then
 * records whether the asset is local to the target and whether it attaches automatically, creates
 * a connection helper, builds the option tips, sets a false flag for each tip, and publishes
 * initial state properties. connect() rejects an expired record, gathers the names whose flags are
 * on and starts a connection through the helper while holding a lock on a target object. Its
 * completion callback then publishes result or error properties. Fields and methods are reached
 * through ReflectionHelper by numeric id and a key derived from the caller's key; failures inside
 * invoked members are unwrapped from InvocationTargetException and rethrown unchecked through
 * sneakyThrow.
 */
package com.intellij.ide.remote.session;

import com.intellij.client.async.AsyncResult;
import com.intellij.ide.remote.AssetContext;
import com.intellij.ide.remote.ClientContext;
import com.intellij.ide.remote.presentation.InlinePresenter;
import com.intellij.ide.connection.BrowserTarget;
import com.intellij.ide.remote.session.ConnectionOwner;
import com.intellij.ide.connection.RemoteSessionHelper;
import com.intellij.ide.consent.ConsentChoice;
import com.intellij.ide.remote.status.UserContext;
import com.intellij.openapi.application.ex.ApplicationInfoEx;
import com.intellij.openapi.diagnostic.Logger;
import com.jetbrains.codeWithMe.model.ReflectionHelper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.Executor;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

import org.jetbrains.annotations.NotNull;

// Members are reached through ReflectionHelper by numeric id and a key derived from the caller's key.
public final class RemoteSession extends AbstractSession implements OptionsModel {
    /**
     * Assigned as the very last step of the static initializer, after both string tables exist, so
     * the logger is set whenever any instance code runs.
     */
    private static final Logger LOG;
    /**
     * True when the asset given to the constructor equals the AssetContext that a reflected method
     * on the target returns; it is set once, in the constructor.
     */
    private final boolean isLocal;
    /**
     * Copied from the Boolean that a reflected method on the target returns when given the
     * constructor's asset; it is fixed for the life of the session.
     */
    private final boolean autoAttach;
    @NotNull
    private final Executor executor;
    @NotNull
    private RemoteSessionHelper connection;
    @NotNull
    private final ApplicationInfoEx appInfo;
    /**
     * A LinkedHashMap iterates in insertion order, so entries added while the constructor walks
     * the tip list keep that list's order. A later put for a name already present replaces its
     * value without moving the entry.
     */
    private final Map<String, Boolean> flags = new LinkedHashMap<>();
    /**
     * Holds whatever List the reflected method called on this instance returns; that method
     * receives the asset, the target and a key derived from the constructor's key.
     */
    private final List<OptionItem> subscriptionTips;
    /**
     * Result of a static method resolved by id; it receives the asset, the target, and an int plus
     * two shorts split out of a derived key.
     */
    private final boolean supported;
    /**
     * Table of 22 slots filled by the static initializer; $$$decodeString reads one entry here as
     * its encoded input.
     */
    private static final String[] encodedStrings;
    /**
     * Lazy cache that runs parallel to encodedStrings: a slot stays null until $$$decodeString
     * first decodes that index, and from then on it holds the interned result for every later
     * call.
     */
    private static final String[] decodedStrings;

    // Builds the encoded string table read by $$$decodeString.
    static {
        // Slots are filled in order through count, so count is the number of decoded chunks stored
        // so far; the array size caps the total at 22.
        String[] strings = new String[22];
        int count = 0;
        String data = "";
        int length = ""
                .length();
        // Length of the first chunk; after each chunk, the char right after it in the source gives
        // the length of the next one.
        char chunkLength = '5';
        // Starts at -1 because the first step increments it before reading, so the first chunk
        // begins just past the leading length char.
        int offset = -1;
        // The labelled outer loop lets the stage-0 branch end the whole initializer with one break
        // once the last chunk of the second source is stored.
        decode: while (true) {
            // XOR salt for the first source; the second source uses 78, set when the code switches
            // sources.
            int salt = 4;
            offset++;
            String chunk = data.substring(offset, offset + chunkLength);
            // Stage -1 marks the first source and stage 0 the second; the switch below reads a
            // copy of this value to decide what happens when a source runs out.
            int stage = -1;
            while (true) {
                int currentStage = stage;
                int stageCopy = stage;
                char[] chars = chunk.toCharArray();
                int charCount = chars.length;
                int position = 0;
                int end = charCount;
                char[] buffer = chars;
                int saltCopy = salt;
                int pending;
                // With more than one char, the end-of-chunk test runs before the first XOR step;
                // with one char or none, the first XOR step runs at once.
                if (charCount <= 1) {
                    pending = 0;
                } else {
                    pending = 1;
                }
                // Alternates two steps: XOR one char at position, then test whether position has
                // reached the chunk end. Each char is therefore transformed exactly once before
                // the chunk is turned into a string.
                while (true) {
                    if (pending != 0) {
                        int limit = end;
                        char[] bufferRef = buffer;
                        int saltRef = saltCopy;
                        end = limit;
                        // Once position reaches the chunk length, the buffer is complete: it is
                        // interned and handed to the stage switch.
                        if (limit <= position) {
                            String decoded = new String(buffer).intern();
                            int limitCopy = end;
                            // Both stages store the chunk and read the next length when more data
                            // remains. They differ only when their source runs out.
                            switch (currentStage) {
                                case 0:
                                    strings[count++] = decoded;
                                    // The offset jumps past the chunk just read to the char that
                                    // holds the next chunk's length; while that index is inside
                                    // the source, decoding continues with that length.
                                    if ((offset += chunkLength) < length) {
                                        chunkLength = data.charAt(offset);
                                        break;
                                    }
                                    // The tables and the logger are published only after every
                                    // chunk of the second source is stored, so no slot is read
                                    // before initialization finishes.
                                    encodedStrings = strings;
                                    decodedStrings = new String[22];
                                    LOG = Logger.getInstance(RemoteSession.class);
                                    break decode;
                                // When the first source runs out, the loop switches to the second
                                // source with a fresh offset and a first chunk length of 21.
                                default:
                                    strings[count++] = decoded;
                                    if ((offset += chunkLength) < length) {
                                        chunkLength = data.charAt(offset);
                                        continue decode;
                                    }
                                    data = "";
                                    length = ""
                                            .length();
                                    chunkLength = '\u0015';
                                    offset = -1;
                                    break;
                            }
                            // The second source is XORed with salt 78 in place of 4, and stage 0
                            // sends its end-of-data case to the branch that publishes the tables.
                            salt = 78;
                            offset++;
                            chunk = data.substring(offset, offset + chunkLength);
                            stage = 0;
                            break;
                        }
                        pending = 0;
                        continue;
                    }
                    // One XOR step: it takes the char at position, combines it with the salt and a
                    // mask chosen by position, then advances position.
                    int saltValue = saltCopy;
                    char[] target = buffer;
                    int slot = position;
                    while (true) {
                        char[] targetChars = target;
                        int slotIndex = slot;
                        int saltMix = saltValue;
                        char original = target[slot];
                        int mask;
                        // The mask cycles with period 7. For example, position 9 gives 9 % 7 = 2,
                        // so mask 127; with salt 4 the char is XORed with 4 ^ 127 = 123.
                        switch (position % 7) {
                            case 0:
                                mask = 54;
                                break;
                            case 1:
                                mask = 90;
                                break;
                            case 2:
                                mask = 127;
                                break;
                            case 3:
                                mask = 94;
                                break;
                            case 4:
                                mask = 59;
                                break;
                            case 5:
                                mask = 79;
                                break;
                            default:
                                mask = 11;
                                break;
                        }
                        targetChars[slotIndex] = (char) (original ^ (saltMix ^ mask));
                        position++;
                        // The salt is 4 or 78 here, both non-zero, so every XOR step is followed
                        // by the end-of-chunk test.
                        if (saltCopy != 0) {
                            pending = 1;
                            break;
                        }
                        saltValue = saltCopy;
                        target = buffer;
                        slot = saltCopy;
                    }
                }
            }
        }
    }

    /**
     * Sets every final field from reflected calls in a fixed order: locality, auto-attach,
     * executor, helper, app info, tips, the false flag for each tip, then support, and finally a
     * reflected update on this. Later steps read fields set by earlier ones, so reordering them
     * changes what those lookups see.
     */
    public RemoteSession(@NotNull ClientContext context, @NotNull AssetContext asset, @NotNull BrowserTarget target,
            @NotNull int sessionId, @NotNull UserContext user, @NotNull short quality, @NotNull Executor executor,
            short height, @NotNull ApplicationInfoEx appInfo, @NotNull ConnectionOwner connectionOwner) {
        // checkArguments runs inside the super(...) argument list, so null checks happen before
        // the superclass constructor. The superclass receives the packed key XORed with its own
        // constant, never the raw key.
        super(checkArguments(context, asset, target, user, executor, appInfo, connectionOwner), ((long) sessionId << 32 | (long) quality << 48 >>> 32 | (long) height << 48 >>> 48) ^ 0x6a7203569d61L, asset, target, user, connectionOwner);
        // The three numeric parameters together form the key for the lookups below.
        long key = (long) sessionId << 32 | (long) quality << 48 >>> 32 | (long) height << 48 >>> 48;
        // Each reflected call gets its own key, made by XORing the packed key with a distinct
        // constant. The id lookups themselves use the unmodified key.
        long targetKey = key ^ 0x40344bfa03bfL;
        long attachKey = key ^ 0x4f231a69cf0eL;
        long helperKey = key ^ 0x58a0b01ab53aL;
        long tipsKey = key ^ 0x1ebf3870a583L;
        long supportKey = key ^ 0x7e3632515e97L;
        // Splits a derived key back into the packed layout: the high 32 bits as an int, then bits
        // 16–31 and bits 0–15 as values later narrowed to short. For 0x0000_0001_0002_0003 this
        // gives 1, 2 and 3.
        int supportHigh = (int) (supportKey >>> 32);
        int supportMid = (int) (supportKey << 32 >>> 48);
        int supportLow = (int) (supportKey << 48 >>> 48);
        long updateKey = key ^ 0x114a0595e569L;
        try {
            Object[] targetArgs = ReflectionHelper.pack(targetKey);
            // Every ReflectionHelper.method lookup in this constructor takes the same packed key,
            // so the ids resolve only for the key the caller built from sessionId, quality and
            // height.
            Method targetMethod = ReflectionHelper.method(7785157348796409471L, key);
            AssetContext targetAsset;
            try {
                // A failure thrown inside the reflected method arrives wrapped in
                // InvocationTargetException; rethrowing getTargetException passes the original
                // exception to the outer catch, which rethrows it unchecked.
                targetAsset = (AssetContext) targetMethod.invoke(target, targetArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Uses equals on the asset parameter, so an asset matches when it is equal to the
            // target's asset, not only when it is the same object.
            this.isLocal = asset.equals(targetAsset);
            Object[] attachArgs = ReflectionHelper.pack(asset, attachKey);
            Method attachMethod = ReflectionHelper.method(8045423474330989916L, key);
            boolean attach;
            try {
                // The reflected result is unboxed from Boolean here, so the called method must
                // return a non-null value.
                attach = (Boolean) attachMethod.invoke(target, attachArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            autoAttach = attach;
            this.executor = executor;
            // The helper gets its own key derived from the constructor's key, along with the user,
            // the target and the asset.
            RemoteSessionHelper helper = new RemoteSessionHelper(user, target, asset, helperKey);
            // Stored through a reflected field write, so a maintainer searching for direct
            // assignments of the helper field will not find this one.
            ReflectionHelper.field(7957714869623086022L, key).set(this, helper);
            this.appInfo = appInfo;
            Object[] tipsArgs = ReflectionHelper.pack(asset, target, tipsKey);
            Method tipsMethod = ReflectionHelper.method(7957560664642472841L, key);
            List tips;
            try {
                // Called on this instance before the flag map is seeded, because the seeding loop
                // below walks a list field of this object.
                tips = (List) tipsMethod.invoke(this, tipsArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            subscriptionTips = tips;
            ((List) ReflectionHelper.field(7957733499851376900L, key).get(this)).forEach((Consumer<OptionItem>) tip -> {
                // Seeds one entry per tip: the tip's name, read through a reflected no-arg method,
                // maps to false, so every option starts switched off until setFlag changes it.
                try {
                    // The lambda uses a fixed key of its own, so its field and method ids resolve
                    // the same way whatever arguments the constructor received.
                    long lambdaKey = 100006645578527L;
                    Object flagMap = ReflectionHelper.field(-5183875842107044308L, lambdaKey).get(this);
                    Object[] nameArgs = ReflectionHelper.emptyArgs();
                    Method nameMethod = ReflectionHelper.method(-5183659773730379494L, lambdaKey);
                    Object name;
                    try {
                        name = nameMethod.invoke(tip, nameArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    // A tip whose name matches an earlier tip writes over the same entry, so
                    // duplicates leave one false flag, not two.
                    Object[] putArgs = ReflectionHelper.pack(name, Boolean.valueOf(false));
                    Method putMethod = ReflectionHelper.method(-4992620626487834561L, lambdaKey);
                    try {
                        putMethod.invoke(flagMap, putArgs);
                        return;
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (Throwable thrown) {
                    // Checked exceptions from the reflected calls cannot leave a Consumer
                    // directly; sneakyThrow rethrows them unchanged through forEach and out of the
                    // constructor.
                    throw sneakyThrow(thrown);
                }
            });
            // Argument order is asset, high int, middle short, target, low short, which is the
            // split of the support key computed above.
            Object[] supportArgs = ReflectionHelper.pack(asset, supportHigh, (short) supportMid, target,
                    (short) supportLow);
            Method supportMethod = ReflectionHelper.method(7783722660917509814L, key);
            boolean supportedValue;
            try {
                // Invoked with a null receiver, which Method.invoke allows only for static
                // methods, so the resolved method must be static.
                supportedValue = (Boolean) supportMethod.invoke(null, supportArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            supported = supportedValue;
            // The last step gets one derived key and runs on the fully built instance, after every
            // final field has been assigned.
            Object[] updateArgs = ReflectionHelper.pack(updateKey);
            Method updateMethod = ReflectionHelper.method(7957486195778188081L, key);
            try {
                updateMethod.invoke(this, updateArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            // Any Throwable from the steps above, checked or not, leaves the constructor unchanged
            // and undeclared.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Checks the seven reference arguments in parameter order and passes each failing position, 0
     * to 6, to $$$failWithMessage, so the first null found decides the error. It returns context
     * only so the call can sit as the first super(...) argument.
     */
    private static ClientContext checkArguments(ClientContext context, AssetContext asset, BrowserTarget target, UserContext user, Executor executor, ApplicationInfoEx appInfo, ConnectionOwner connectionOwner) {
        if (context == null) {
            // Index 0 stands for the first checked argument; indexes 1 to 6 follow the order of
            // the parameter list below.
            $$$failWithMessage(0);
        }
        if (asset == null) {
            $$$failWithMessage(1);
        }
        if (target == null) {
            $$$failWithMessage(2);
        }
        if (user == null) {
            $$$failWithMessage(3);
        }
        if (executor == null) {
            $$$failWithMessage(4);
        }
        if (appInfo == null) {
            $$$failWithMessage(5);
        }
        if (connectionOwner == null) {
            $$$failWithMessage(6);
        }
        return context;
    }

    /**
     * Publishes three properties through the same reflected setter on this: a description of a
     * field value, a sharing value, and a readiness Boolean. Each call passes the messageKey
     * derived here, and the three setter calls run in that order.
     */
    private void updateState(long key) {
        try {
            // One key derived from the caller's key is shared by every property write in this
            // method.
            long messageKey = key ^ 0x229291583a13L;
            // Read once and reused, so all three property decisions below see the same flag value
            // even if the source changes while the method runs.
            int guard = SessionProperty.stateFlag();
            Object statusProperty = ReflectionHelper.field(-8428640987756069152L, key).get(null);
            Object[] describeArgs = ReflectionHelper.pack(ReflectionHelper.field(-8428876759502689171L,
                    key).get(this));
            Method describeMethod = ReflectionHelper.method(-8455297935569916487L, key);
            Object statusValue;
            try {
                // The describing method is static (null receiver) and receives the current value
                // of an instance field.
                statusValue = describeMethod.invoke(null, describeArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] putArgs = ReflectionHelper.pack(messageKey, statusProperty, statusValue);
            Method putMethod = ReflectionHelper.method(-8539835130632933924L, key);
            int guardValue;
            try {
                putMethod.invoke(this, putArgs);
                guardValue = guard;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            SessionProperty sharingProperty;
            Integer sharingValue;
            // While the state flag is non-zero, the sharing value is 30 when a boolean field is
            // true and null when it is false; for example, true produces the Integer 30. While the
            // flag is zero, the boolean is published as 1 or 0.
            sharing: {
                int flagValue;
                try {
                    sharingProperty = (SessionProperty) ReflectionHelper.field(-8451533280522939508L, key).get(null);
                    // This boolean field is read again below for the readiness decision, so both
                    // properties reflect the same field.
                    flagValue = ReflectionHelper.field(-8429236829047419749L, key).getBoolean(this) ? 1 : 0;
                    if (guardValue != 0) {
                        if (flagValue == 0) {
                            sharingValue = null;
                            break sharing;
                        }
                        flagValue = 30;
                    }
                } catch (IllegalStateException e) {
                    throw passThrough(e);
                }
                // Reached while the state flag is zero, or while it is non-zero and the boolean
                // was true, in which case flagValue already holds 30.
                sharingValue = flagValue;
            }
            SessionProperty readyProperty;
            boolean ready;
            // While the state flag is non-zero, ready is true when either of two boolean fields is
            // true and false only when both are false. While the flag is zero, ready is simply the
            // first field's value.
            resolved: {
                enabled: {
                    IllegalStateException failure;
                    IllegalStateException rethrown;
                    failed: {
                        try {
                            Object[] sharingArgs = ReflectionHelper.pack(messageKey, sharingProperty, sharingValue);
                            Method sharingMethod = ReflectionHelper.method(-8539835130632933924L, key);
                            try {
                                sharingMethod.invoke(this, sharingArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            readyProperty = (SessionProperty) ReflectionHelper.field(-8428698031178309762L, key).get(null);
                            // Same field id as the sharing decision above, so that field's true
                            // value alone is enough to publish ready as true.
                            ready = ReflectionHelper.field(-8429236829047419749L, key).getBoolean(this);
                            if (guardValue == 0) {
                                break resolved;
                            }
                            if (ready) {
                                break enabled;
                            }
                        } catch (IllegalStateException e) {
                            try {
                                throw passThrough(e);
                            } catch (IllegalStateException inner) {
                                failure = inner;
                                break failed;
                            }
                        }
                        try {
                            try {
                                // Second boolean field, consulted only when the first was false,
                                // giving the either-one rule for readiness.
                                ready = ReflectionHelper.field(-8429262497012254490L, key).getBoolean(this);
                                if (guardValue == 0) {
                                    break resolved;
                                }
                            } catch (IllegalStateException e) {
                                failure = e;
                                break failed;
                            }
                            if (ready) {
                                break enabled;
                            }
                        } catch (IllegalStateException e) {
                            rethrown = e;
                            throw passThrough(rethrown);
                        }
                        // Both fields were false, so readiness is published as false.
                        ready = false;
                        break resolved;
                    }
                    try {
                        throw passThrough(failure);
                    } catch (IllegalStateException e) {
                        rethrown = e;
                    }
                    throw passThrough(rethrown);
                }
                ready = true;
            }
            // Boxed with Boolean.valueOf before packing, as with the other property values,
            // because the arguments travel as Object.
            Object[] readyArgs = ReflectionHelper.pack(messageKey, readyProperty, Boolean.valueOf(ready));
            Method readyMethod = ReflectionHelper.method(-8539835130632933924L, key);
            try {
                readyMethod.invoke(this, readyArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Starts a connection only for a record that has not expired. It then publishes a status
     * property and chooses between two helper start methods depending on a consent value. Finally
     * it hands a completion callback, along with an object read from a field, to a method on the
     * started future, and returns the future that call produces.
     */
    @Override
    public CompletionStage<Void> connect() {
        try {
            // connect takes no arguments, so its resolution key is a constant; each later call
            // gets a key derived from it by XOR with its own constant.
            long key = 18434124983307L;
            long recordKey = key ^ 0x282e540abcecL;
            long expiryKey = key ^ 0x87e4503c825L;
            long statusKey = key ^ 0x72b4cc6b1e0cL;
            long consentKey = key ^ 0x2cd95a91949cL;
            long reconnectKey = key ^ 0x12159dbd60e6L;
            long connectKey = key ^ 0x117b2b32db68L;
            Object[] recordArgs = ReflectionHelper.pack(recordKey,
                    ReflectionHelper.field(-5876045865761934029L, key).get(null));
            Method recordMethod = ReflectionHelper.method(-5942852481211470201L, key);
            Object recordValue;
            try {
                recordValue = recordMethod.invoke(this, recordArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // The record is fetched through a method on this, given a derived key and the value of
            // a static field.
            LicenseRecord record = (LicenseRecord) recordValue;
            Object[] expiredArgs = ReflectionHelper.pack(expiryKey);
            Method expiredMethod = ReflectionHelper.method(-5874413109284169215L, key);
            boolean expired;
            try {
                expired = (Boolean) expiredMethod.invoke(record, expiredArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // An expired record stops connect before any flag is read or any connection is
            // started: the error is logged, then IllegalStateException is thrown with the same
            // message.
            if (expired) {
                String message = $$$decodeString(-125433990 - -(char) -735, -125302920 + -(char) -15733, (int) key);
                ((Logger) ReflectionHelper.field(-5829531300517467422L, key).get(null)).error(message);
                throw new IllegalStateException(message);
            }
            // The next four reflected steps form a pipeline over this map's entries: stream, keep
            // the entries whose value is true, map each to its name, and collect the names into a
            // List.
            Object flagMap = ReflectionHelper.field(-5828952783539791560L, key).get(this);
            Object[] entrySetArgs = ReflectionHelper.emptyArgs();
            Method entrySetMethod = ReflectionHelper.method(-5931819573803527997L, key);
            Object entries;
            try {
                entries = entrySetMethod.invoke(flagMap, entrySetArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] streamArgs = ReflectionHelper.emptyArgs();
            Method streamMethod = ReflectionHelper.method(-5873470312986068043L, key);
            Object stream;
            try {
                stream = streamMethod.invoke(entries, streamArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Keeps an entry when its value unboxes to true; entries set to false through setFlag,
            // including those seeded false in the constructor, are dropped.
            Object[] filterArgs = ReflectionHelper.pack((Predicate<Map.Entry>) entry -> {
                try {
                    // The filter lambda resolves its method with a fixed key of its own,
                    // independent of the connect key.
                    long entryKey = 42328901263898L;
                    Object[] valueArgs = ReflectionHelper.emptyArgs();
                    Method valueMethod = ReflectionHelper.method(-6648251183251652658L, entryKey);
                    Object value;
                    try {
                        value = valueMethod.invoke(entry, valueArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    return (Boolean) value;
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            });
            Method filterMethod = ReflectionHelper.method(-5900750479371850157L, key);
            Object enabled;
            try {
                enabled = filterMethod.invoke(stream, filterArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Turns each kept entry into its String name; for flags {a=true, b=false, c=true} in
            // insertion order the collected list would be [a, c].
            Object[] mapArgs = ReflectionHelper.pack((Function<Map.Entry, String>) entry -> {
                try {
                    long entryKey = 89829492248598L;
                    Object[] nameArgs = ReflectionHelper.emptyArgs();
                    Method nameMethod = ReflectionHelper.method(-3332994595248486003L, entryKey);
                    Object entryName;
                    try {
                        entryName = nameMethod.invoke(entry, nameArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    return (String) entryName;
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            });
            Method mapMethod = ReflectionHelper.method(-5908302460567518737L, key);
            Object names;
            try {
                names = mapMethod.invoke(enabled, mapArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] collectArgs = ReflectionHelper.emptyArgs();
            Method collectMethod = ReflectionHelper.method(-5903374607117514384L, key);
            // The collected names are passed to the non-consent start method below, so the
            // connection request carries only the options switched on at this moment.
            List enabledNames;
            try {
                enabledNames = (List) collectMethod.invoke(names, collectArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            boolean matches;
            try {
                // A status property is published before the consent check, so observers see it
                // even when a start method later fails.
                Object statusProperty = ReflectionHelper.field(-5873882161022103630L, key).get(null);
                Object[] statusArgs = ReflectionHelper.emptyArgs();
                Method statusMethod = ReflectionHelper.method(-5876444435191060978L, key);
                Object statusValue;
                try {
                    statusValue = statusMethod.invoke(null, statusArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] propertyArgs = ReflectionHelper.pack(statusKey, statusProperty, statusValue);
                Method propertyMethod = ReflectionHelper.method(-5952851509173827133L, key);
                try {
                    propertyMethod.invoke(this, propertyArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] consentArgs = ReflectionHelper.pack(consentKey);
                Method consentMethod = ReflectionHelper.method(-5874312569537190326L, key);
                Object consent;
                try {
                    // The consent value comes from the record checked for expiry above, not from
                    // any argument of connect.
                    consent = consentMethod.invoke(record, consentArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // Compared with ==, so the branch depends on the very object in the static
                // ConsentChoice field.
                matches = consent == (ConsentChoice) ReflectionHelper.field(-5954670192702931204L, key)
                        .get(null);
            } catch (IllegalStateException e) {
                throw passThrough(e);
            }
            // Captured as an effectively final local, because the completion callback below reads
            // it to choose its presenter.
            boolean consentRequired = matches;
            CompletableFuture future;
            // Holding the lock on this target object means connect calls that lock the same object
            // take turns starting and registering their callbacks. The lock is released as soon as
            // the callback is registered, not when the connection finishes.
            synchronized ((BrowserTarget) ReflectionHelper.field(-5874171152528791532L, key)
                    .get(this)) {
                CompletableFuture started;
                // When the consent value matches, the helper is started with only a derived key
                // and the enabled names are not passed; otherwise the helper receives the enabled
                // names together with a different derived key.
                if (consentRequired) {
                    Object helper = ReflectionHelper.field(-5829563443356853584L, key).get(this);
                    Object[] startArgs = ReflectionHelper.pack(reconnectKey);
                    Method startMethod = ReflectionHelper.method(-5868398444185427140L, key);
                    try {
                        started = (CompletableFuture) startMethod.invoke(helper, startArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } else {
                    Object helper = ReflectionHelper.field(-5829563443356853584L, key).get(this);
                    Object[] startArgs = ReflectionHelper.pack(enabledNames, connectKey);
                    Method startMethod = ReflectionHelper.method(-5868460038506913054L, key);
                    try {
                        started = (CompletableFuture) startMethod.invoke(helper, startArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                CompletableFuture pending = started;
                // Completion callback: it receives the start result or its failure, publishes
                // properties through reflected setters on this, and returns null in every branch
                // that completes.
                Object[] handleArgs = ReflectionHelper.pack((BiFunction<AsyncResult, Throwable, Void>) (result, error) -> {
                    try {
                        long lambdaKey = 105299598615122L;
                        // As in the constructor, the present and error keys are split into an int
                        // and two shorts to match the parameter layouts of the methods they are
                        // passed to.
                        long presentKey = lambdaKey ^ 0x263b510b3658L;
                        int presentHigh = (int) (presentKey >>> 32);
                        int presentMid = (int) (presentKey << 32 >>> 48);
                        int presentLow = (int) (presentKey << 48 >>> 48);
                        long propertyKey = lambdaKey ^ 0x3db432381055L;
                        long clearKey = lambdaKey ^ 0x4606f8d95f39L;
                        long errorKey = lambdaKey ^ 0x7b830ceb9b30L;
                        int errorHigh = (int) (errorKey >>> 32);
                        int errorMid = (int) (errorKey << 32 >>> 48);
                        int errorLow = (int) (errorKey << 48 >>> 48);
                        // Read when the callback runs, not when connect runs. A non-zero mode
                        // sends control straight to the error-description write at the end.
                        int mode = SessionProperty.modeFlag();
                        reportError: {
                            IllegalStateException failure;
                            failedResult: {
                                IllegalStateException caught;
                                IllegalStateException rethrown;
                                checkFailed: {
                                    try {
                                        if (mode != 0) {
                                            break reportError;
                                        }
                                        // A non-null error skips the presenter and result
                                        // handling: the result property is set from a description
                                        // of null, then the error property is written.
                                        if (error != null) {
                                            break failedResult;
                                        }
                                    } catch (IllegalStateException e) {
                                        try {
                                            throw passThrough(e);
                                        } catch (IllegalStateException inner) {
                                            caught = inner;
                                            break checkFailed;
                                        }
                                    }
                                    InlinePresenter presenter;
                                    chosen: {
                                        declined: {
                                            try {
                                                try {
                                                    // The presenter comes from one of two static fields,
                                                    // chosen by the same consent match that picked the
                                                    // start method, so the success display follows the
                                                    // branch that started the connection.
                                                    if (!consentRequired) {
                                                        break declined;
                                                    }
                                                } catch (IllegalStateException e) {
                                                    caught = e;
                                                    break checkFailed;
                                                }
                                                presenter = (InlinePresenter) ReflectionHelper.field(-6857756557877302414L,
                                                        lambdaKey).get(null);
                                                break chosen;
                                            } catch (IllegalStateException e) {
                                                rethrown = e;
                                                throw passThrough(rethrown);
                                            }
                                        }
                                        presenter = (InlinePresenter) ReflectionHelper.field(-6904238416029430447L,
                                                lambdaKey).get(null);
                                    }
                                    InlinePresenter selected = presenter;
                                    try {
                                        // The present method runs on this with the split key parts
                                        // and the chosen presenter before any result property is
                                        // written.
                                        Object[] presentArgs = ReflectionHelper.pack(presentHigh, (short) presentMid,
                                                (short) presentLow, selected);
                                        Method presentMethod = ReflectionHelper.method(-6905758242187828702L, lambdaKey);
                                        try {
                                            presentMethod.invoke(this, presentArgs);
                                        } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                        }
                                        Object property = ReflectionHelper.field(-6907809021427383829L, lambdaKey)
                                                .get(null);
                                        // On success, the result property gets a description built
                                        // from the result; on failure the same property gets a
                                        // description built from null.
                                        Object[] describeArgs = ReflectionHelper.pack(result);
                                        Method describeMethod = ReflectionHelper.method(-6908430742901045876L, lambdaKey);
                                        Object description;
                                        try {
                                            description = describeMethod.invoke(null, describeArgs);
                                        } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                        }
                                        Object[] setArgs = ReflectionHelper.pack(propertyKey, property, description);
                                        Method setMethod = ReflectionHelper.method(-6684900853753002086L, lambdaKey);
                                        try {
                                            setMethod.invoke(this, setArgs);
                                        } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                        }
                                        // Success passes null through this call for the same
                                        // property that the failure path fills with an error
                                        // description, so a successful completion clears any
                                        // earlier error value.
                                        Object[] clearArgs = ReflectionHelper.pack(clearKey,
                                                ReflectionHelper.field(-6905577538908975867L, lambdaKey).get(null),
                                                null);
                                        Method clearMethod = ReflectionHelper.method(-6904453106774528035L, lambdaKey);
                                        try {
                                            clearMethod.invoke(this, clearArgs);
                                        } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                        }
                                        if (mode != 0) {
                                            break failedResult;
                                        }
                                        // The success path ends here with no value; the lines that
                                        // follow handle only the error and non-zero mode cases.
                                        return null;
                                    } catch (IllegalStateException e) {
                                        failure = e;
                                        throw passThrough(failure);
                                    }
                                }
                                try {
                                    throw passThrough(caught);
                                } catch (IllegalStateException e) {
                                    rethrown = e;
                                }
                                throw passThrough(rethrown);
                            }
                            // Reached on failure: the result property is reset through the
                            // describing method with a null argument before the error description
                            // is written.
                            try {
                                Object property = ReflectionHelper.field(-6907809021427383829L, lambdaKey).get(null);
                                Object[] describeArgs = ReflectionHelper.pack(null);
                                Method describeMethod = ReflectionHelper.method(-6908430742901045876L, lambdaKey);
                                Object description;
                                try {
                                    description = describeMethod.invoke(null, describeArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                Object[] setArgs = ReflectionHelper.pack(propertyKey, property, description);
                                Method setMethod = ReflectionHelper.method(-6684900853753002086L, lambdaKey);
                                try {
                                    setMethod.invoke(this, setArgs);
                                    break reportError;
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                            } catch (IllegalStateException e) {
                                failure = e;
                            }
                            throw passThrough(failure);
                        }
                        // Writes the error property with a description built from the Throwable
                        // and the split error key. When a non-zero mode leads here, that Throwable
                        // may be null.
                        Object property = ReflectionHelper.field(-6905577538908975867L, lambdaKey).get(null);
                        Object[] errorArgs = ReflectionHelper.pack(errorHigh, error, (short) errorMid, (short) errorLow);
                        Method errorMethod = ReflectionHelper.method(-6905843740046408491L, lambdaKey);
                        Object description;
                        try {
                            description = errorMethod.invoke(null, errorArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Object[] setArgs = ReflectionHelper.pack(propertyKey, property, description);
                        Method setMethod = ReflectionHelper.method(-6684900853753002086L, lambdaKey);
                        try {
                            setMethod.invoke(this, setArgs);
                            return null;
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    } catch (Throwable thrown) {
                        throw sneakyThrow(thrown);
                    }
                }, ReflectionHelper.field(-5829459802056010820L, key).get(this));
                Method handleMethod = ReflectionHelper.method(-5876526615104134729L, key);
                try {
                    future = (CompletableFuture) handleMethod.invoke(pending, handleArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            // Returns the future produced by registering the callback, not the one from the start
            // method.
            return future;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Writes one name-to-Boolean pair into the object held by a field resolved with the caller's
     * key; the key is used only for the lookups, never stored.
     */
    @Override
    public void setFlag(String name, long key, boolean flag) {
        try {
            Object flagMap = ReflectionHelper.field(-7056732954440357838L, key).get(this);
            Object[] putArgs = ReflectionHelper.pack(name, Boolean.valueOf(flag));
            Method putMethod = ReflectionHelper.method(-7158195247710294495L, key);
            try {
                putMethod.invoke(flagMap, putArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rebuilds the packed key from the int and the two shorts, then reports whether the value
     * stored under requester is exactly Boolean.TRUE.
     */
    @Override
    public boolean checkAccess(int id, short x, String requester, short y) {
        try {
            // Same packing as the constructor: id fills bits 32–63, x bits 16–31 and y bits 0–15.
            // For example, id 1, x 2 and y 3 give 0x0000_0001_0002_0003.
            long key = (long) id << 32 | (long) x << 48 >>> 32 | (long) y << 48 >>> 48;
            Boolean expected = Boolean.TRUE;
            Object flagMap = ReflectionHelper.field(4310614810528878065L, key).get(this);
            Object[] getArgs = ReflectionHelper.pack(requester);
            Method getMethod = ReflectionHelper.method(4138911622000967816L, key);
            Object value;
            try {
                value = getMethod.invoke(flagMap, getArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Calling equals on TRUE, not on the looked-up value, makes a missing name (null) or a
            // false value return false instead of throwing.
            return expected.equals(value);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reads a boolean field resolved by the caller's key; a key that resolves a different field
     * yields that field's value.
     */
    @Override
    public boolean isReady(long key) {
        try {
            return ReflectionHelper.field(846249097229881975L, key).getBoolean(this);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds two tips, one naming the target and one generic, then picks a list by two boolean
     * fields. With the state flag non-zero and a positive key: if neither field is true, the list
     * comes from a static no-arg method. If only the second field is true, a static method
     * receives both tips. If the first field is true, the result depends on the app info's
     * subscription form id. Null results are passed to a reflected static method with codes 10 to
     * 13.
     */
    @NotNull
    private List buildTips(@NotNull AssetContext asset, @NotNull BrowserTarget target, long key) {
        try {
            // The only derived key here is used by both calls to the reflected static format
            // method.
            long formatKey = key ^ 0x26f2eda92a29L;
            int guard = SessionProperty.stateFlag();
            try {
                // A null asset passes code 8 to the reflected static method; a null target passes
                // code 9, checked only for a non-negative key.
                if (asset == null) {
                    Object[] failArgs = ReflectionHelper.pack(8);
                    Method failMethod = ReflectionHelper.method(-3751538187604564847L, key);
                    try {
                        failMethod.invoke(null, failArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            } catch (IllegalStateException e) {
                throw passThrough(e);
            }
            try {
                if (key >= 0L && target == null) {
                    Object[] failArgs = ReflectionHelper.pack(9);
                    Method failMethod = ReflectionHelper.method(-3751538187604564847L, key);
                    try {
                        failMethod.invoke(null, failArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            } catch (IllegalStateException e) {
                throw passThrough(e);
            }
            // The tip name and the pattern come from the decoded string table; each call turns an
            // id and a salt, combined with the low 32 bits of the key, into a table slot.
            String targetTipName = $$$decodeString(-1739561040 - -(char) -1857, 1739429970 + (char) -2154, (int) key);
            String targetTipPattern = $$$decodeString(-1739561040 - -(char) -1860, -1739561040 - -(char) -10428, (int) key);
            Object[] formatParams = new Object[1];
            // The target's display name is obtained by asking the target about this asset, then
            // substituted as the only format parameter.
            Object[] nameArgs = ReflectionHelper.pack(asset);
            Method nameMethod = ReflectionHelper.method(-3921110176674633511L, key);
            String targetName;
            try {
                targetName = (String) nameMethod.invoke(target, nameArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            formatParams[0] = targetName;
            Object[] formatArgs = ReflectionHelper.pack(formatKey, targetTipPattern, formatParams);
            Method formatMethod = ReflectionHelper.method(-3918833759372095697L, key);
            String targetTipText;
            try {
                targetTipText = (String) formatMethod.invoke(null, formatArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            OptionItem targetTip = new OptionItem(targetTipName, targetTipText);
            // The generic tip's text is formatted with an empty parameter array, so its pattern
            // needs no placeholders.
            String genericTipName = $$$decodeString(-1739561040 - -(char) -1859, 1739561040 - (char) -1748, (int) key);
            Object[] genericArgs = ReflectionHelper.pack(formatKey,
                    $$$decodeString(-1739561040 - -(char) -1862, -1739429970 + -(char) -1476, (int) key), new Object[0]);
            Method genericMethod = ReflectionHelper.method(-3918833759372095697L, key);
            String genericTipText;
            try {
                genericTipText = (String) genericMethod.invoke(null, genericArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            OptionItem genericTip = new OptionItem(genericTipName, genericTipText);
            IllegalStateException failure;
            IllegalStateException rethrown;
            failed: {
                Object holder;
                infoReady: {
                    infoFromThis: {
                        boolean flag;
                        flagChecked: {
                            flagSet: {
                                IllegalStateException outerFailure;
                                IllegalStateException innerFailure;
                                lookupFailed: {
                                    IllegalStateException nestedFailure;
                                    secondCheckFailed: {
                                        IllegalStateException deepFailure;
                                        firstCheckFailed: {
                                            try {
                                                // First boolean field: when true, control goes to
                                                // the branch that checks the subscription form id,
                                                // and the second field is never read.
                                                flag = ReflectionHelper.field(-3751680773764658063L, key)
                                                        .getBoolean(this);
                                                if (guard == 0) {
                                                    break flagChecked;
                                                }
                                                if (flag) {
                                                    break flagSet;
                                                }
                                            } catch (IllegalStateException e) {
                                                try {
                                                    throw passThrough(e);
                                                } catch (IllegalStateException inner) {
                                                    deepFailure = inner;
                                                    break firstCheckFailed;
                                                }
                                            }
                                            try {
                                                try {
                                                    // Second boolean field, read only when the first was
                                                    // false; a negative key skips straight to the
                                                    // flagged block with this value.
                                                    flag = ReflectionHelper.field(-3751725407906646004L, key)
                                                            .getBoolean(this);
                                                    if (key < 0L || guard == 0) {
                                                        break flagChecked;
                                                    }
                                                } catch (IllegalStateException e) {
                                                    deepFailure = e;
                                                    break firstCheckFailed;
                                                }
                                                if (flag) {
                                                    break flagSet;
                                                }
                                            } catch (IllegalStateException e) {
                                                nestedFailure = e;
                                                break secondCheckFailed;
                                            }
                                            // Neither field was true, so the list is whatever the
                                            // static no-arg method returns; a null return passes
                                            // code 10 to the failure method.
                                            try {
                                                List list;
                                                try {
                                                    Object[] defaultArgs = ReflectionHelper.emptyArgs();
                                                    Method defaultMethod = ReflectionHelper.method(-3931033988293556718L,
                                                            key);
                                                    try {
                                                        list = (List) defaultMethod.invoke(null, defaultArgs);
                                                    } catch (InvocationTargetException e) {
                                                        throw e.getTargetException();
                                                    }
                                                    if (list != null) {
                                                        return list;
                                                    }
                                                } catch (IllegalStateException e) {
                                                    outerFailure = e;
                                                    break lookupFailed;
                                                }
                                                Object[] failArgs = ReflectionHelper.pack(10);
                                                Method failMethod = ReflectionHelper.method(-3751538187604564847L,
                                                        key);
                                                try {
                                                    failMethod.invoke(null, failArgs);
                                                    return list;
                                                } catch (InvocationTargetException e) {
                                                    throw e.getTargetException();
                                                }
                                            } catch (IllegalStateException e) {
                                                innerFailure = e;
                                                throw passThrough(innerFailure);
                                            }
                                        }
                                        try {
                                            throw passThrough(deepFailure);
                                        } catch (IllegalStateException e) {
                                            nestedFailure = e;
                                        }
                                    }
                                    try {
                                        throw passThrough(nestedFailure);
                                    } catch (IllegalStateException e) {
                                        outerFailure = e;
                                    }
                                }
                                try {
                                    throw passThrough(outerFailure);
                                } catch (IllegalStateException e) {
                                    innerFailure = e;
                                }
                                throw passThrough(innerFailure);
                            }
                            // Reached when either field was true. The first field is read again
                            // here, so flagged below distinguishes the first field from the
                            // second.
                            try {
                                holder = this;
                                if (key <= 0L) {
                                    break infoReady;
                                }
                                if (guard == 0) {
                                    break infoFromThis;
                                }
                                flag = ReflectionHelper.field(-3751680773764658063L, key).getBoolean(holder);
                            } catch (IllegalStateException e) {
                                throw passThrough(e);
                            }
                        }
                        flagged: {
                            List list;
                            IllegalStateException flaggedFailure;
                            try {
                                // A true first field leaves this block. A false one (so only the
                                // second field was true) asks a static method for a list built
                                // from the two tips, and a null list passes code 11.
                                if (flag) {
                                    break flagged;
                                }
                                Object[] defaultsArgs = ReflectionHelper.pack(targetTip, genericTip);
                                Method defaultsMethod = ReflectionHelper.method(-3751851714610173449L, key);
                                try {
                                    list = (List) defaultsMethod.invoke(null, defaultsArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                if (list != null) {
                                    return list;
                                }
                            } catch (IllegalStateException e) {
                                try {
                                    throw passThrough(e);
                                } catch (IllegalStateException inner) {
                                    flaggedFailure = inner;
                                    throw passThrough(flaggedFailure);
                                }
                            }
                            try {
                                Object[] failArgs = ReflectionHelper.pack(11);
                                Method failMethod = ReflectionHelper.method(-3751538187604564847L, key);
                                try {
                                    failMethod.invoke(null, failArgs);
                                    return list;
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                            } catch (IllegalStateException e) {
                                flaggedFailure = e;
                            }
                            throw passThrough(flaggedFailure);
                        }
                        holder = this;
                    }
                    try {
                        // The object used from here on is the ApplicationInfoEx read from a field
                        // of this, whose subscription form id decides the rest.
                        holder = ReflectionHelper.field(-3751580940722468205L, key).get(holder);
                    } catch (IllegalStateException e) {
                        failure = e;
                        break failed;
                    }
                }
                hasFormId: {
                    List list;
                    try {
                        // For a positive key, a non-null form id leads to building a fresh list
                        // below; a null one falls back to the same static no-arg method as the
                        // neither-flag case.
                        Object subscriptionFormId = ((ApplicationInfoEx) holder).getSubscriptionFormId();
                        InvocationTargetException invocationFailure;
                        if (key > 0L) {
                            if (subscriptionFormId != null) {
                                break hasFormId;
                            }
                            Object[] defaultArgs = ReflectionHelper.emptyArgs();
                            Method defaultMethod = ReflectionHelper.method(-3931033988293556718L, key);
                            try {
                                subscriptionFormId = defaultMethod.invoke(null, defaultArgs);
                            } catch (InvocationTargetException e) {
                                invocationFailure = e;
                                throw invocationFailure.getTargetException();
                            }
                        }
                        try {
                            if (false) {
                                throw (InvocationTargetException) null;
                            }
                            list = (List) subscriptionFormId;
                        } catch (InvocationTargetException e) {
                            invocationFailure = e;
                            throw invocationFailure.getTargetException();
                        }
                        if (list != null) {
                            return list;
                        }
                    } catch (IllegalStateException e) {
                        failure = e;
                        break failed;
                    }
                    // A null fallback list passes code 12 before returning.
                    try {
                        Object[] failArgs = ReflectionHelper.pack(12);
                        Method failMethod = ReflectionHelper.method(-3751538187604564847L, key);
                        try {
                            failMethod.invoke(null, failArgs);
                            return list;
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    } catch (IllegalStateException e) {
                        rethrown = e;
                        throw passThrough(rethrown);
                    }
                }
                // A fresh ArrayList, so the caller gets its own list that later adds do not share
                // with any other caller.
                ArrayList list = new ArrayList<>();
                tipsAdded: {
                    addGeneric: {
                        IllegalStateException addFailure;
                        try {
                            // When subscription tips are available, the target tip is added first
                            // and then the generic tip: [targetTip, genericTip]. When they are
                            // not, only [genericTip] is returned.
                            boolean subscriptionTipsAvailable = ((ApplicationInfoEx) ReflectionHelper.field(-3751580940722468205L,
                                    key).get(this)).areSubscriptionTipsAvailable();
                            if (key <= 0L || guard == 0) {
                                break tipsAdded;
                            }
                            if (!subscriptionTipsAvailable) {
                                break addGeneric;
                            }
                        } catch (IllegalStateException e) {
                            try {
                                throw passThrough(e);
                            } catch (IllegalStateException inner) {
                                addFailure = inner;
                                throw passThrough(addFailure);
                            }
                        }
                        try {
                            Object[] addArgs = ReflectionHelper.pack(targetTip);
                            Method addMethod = ReflectionHelper.method(-3922464686484279467L, key);
                            try {
                                addMethod.invoke(list, addArgs);
                                break addGeneric;
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                        } catch (IllegalStateException e) {
                            addFailure = e;
                        }
                        throw passThrough(addFailure);
                    }
                    // Both branches above reach this add, so the generic tip is always the last
                    // element of the fresh list.
                    Object[] addArgs = ReflectionHelper.pack(genericTip);
                    Method addMethod = ReflectionHelper.method(-3922464686484279467L, key);
                    try {
                        ((Boolean) addMethod.invoke(list, addArgs)).booleanValue();
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                try {
                    // The list was created just above, so it is non-null here and the code-13
                    // branch is not taken on this path.
                    if (key > 0L && list == null) {
                        Object[] failArgs = ReflectionHelper.pack(13);
                        Method failMethod = ReflectionHelper.method(-3751538187604564847L, key);
                        try {
                            failMethod.invoke(null, failArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                    return list;
                } catch (IllegalStateException e) {
                    throw passThrough(e);
                }
            }
            try {
                throw passThrough(failure);
            } catch (IllegalStateException e) {
                rethrown = e;
            }
            throw passThrough(rethrown);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds and throws the error for a numbered failure. Indexes 10–13 use one pattern with two
     * format arguments and throw IllegalStateException. Every other index uses a second pattern
     * with three arguments and throws IllegalArgumentException. This method never returns
     * normally.
     */
    private static void $$$failWithMessage(int index) {
        long key = 87529529315073L;
        // The branches below are described for a non-zero state flag, the case in which the
        // argument count and every argument slot are set.
        int guard = SessionProperty.stateFlag();
        String pattern;
        choosePattern: {
            try {
                // Indexes 10–13 fall through to the second pattern; every other index takes the
                // first one.
                switch (index) {
                    case 10:
                    case 11:
                    case 12:
                    case 13:
                        break;
                    default:
                        pattern = $$$decodeString(1904184960 - 26348, -1904184960 - -(char) -32305, (int) key);
                        break choosePattern;
                }
            } catch (IllegalStateException e) {
                throw passThrough(e);
            }
            pattern = $$$decodeString(1904184960 - 26345, 1904184960 - 12989, (int) key);
        }
        int argCount;
        countArgs: {
            IllegalStateException failure;
            try {
                argCount = index;
                if (guard == 0) {
                    break countArgs;
                }
                // Two format arguments for indexes 10–13 and three for all others; the array
                // allocated below has exactly this length.
                switch (argCount) {
                    case 10:
                    case 11:
                    case 12:
                    case 13:
                        argCount = 2;
                        break countArgs;
                    default:
                        break;
                }
            } catch (IllegalStateException e) {
                try {
                    throw passThrough(e);
                } catch (IllegalStateException inner) {
                    failure = inner;
                    throw passThrough(failure);
                }
            }
            try {
                argCount = 3;
                break countArgs;
            } catch (IllegalStateException e) {
                failure = e;
            }
            throw passThrough(failure);
        }
        Object[] args;
        // Picks the first format argument by index. Index 0 falls through to the first string,
        // indexes 1 through 8 each jump to their own string, index 9 shares the string of index 2,
        // and indexes 10–13 share one string.
        fillName: {
            IllegalStateException tenthFailure;
            nameList: {
                IllegalStateException ninthFailure;
                failedEight: {
                    nameEight: {
                        IllegalStateException eighthFailure;
                        failedSeven: {
                            nameSeven: {
                                IllegalStateException seventhFailure;
                                failedSix: {
                                    nameSix: {
                                        IllegalStateException sixthFailure;
                                        failedFive: {
                                            nameFive: {
                                                IllegalStateException fifthFailure;
                                                failedFour: {
                                                    nameFour: {
                                                        IllegalStateException fourthFailure;
                                                        failedThree: {
                                                            nameThree: {
                                                                IllegalStateException thirdFailure;
                                                                failedTwo: {
                                                                    nameTwo: {
                                                                        IllegalStateException secondFailure;
                                                                        failedOne: {
                                                                            nameOne: {
                                                                                IllegalStateException firstFailure;
                                                                                failedZero: {
                                                                                    try {
                                                                                        args = new Object[argCount];
                                                                                        if (guard == 0) {
                                                                                            break fillName;
                                                                                        }
                                                                                        // Each case jumps out of the labelled blocks to the
                                                                                        // assignment for that index. The nesting mirrors
                                                                                        // that order, so adding a case means adding a
                                                                                        // matching label.
                                                                                        switch (index) {
                                                                                            case 1:
                                                                                                break nameOne;
                                                                                            case 2:
                                                                                            case 9:
                                                                                                break nameTwo;
                                                                                            case 3:
                                                                                                break nameThree;
                                                                                            case 4:
                                                                                                break nameFour;
                                                                                            case 5:
                                                                                                break nameFive;
                                                                                            case 6:
                                                                                                break nameSix;
                                                                                            case 7:
                                                                                                break nameSeven;
                                                                                            case 8:
                                                                                                break nameEight;
                                                                                            case 10:
                                                                                            case 11:
                                                                                            case 12:
                                                                                            case 13:
                                                                                                break nameList;
                                                                                            default:
                                                                                                break;
                                                                                        }
                                                                                    } catch (IllegalStateException e) {
                                                                                        try {
                                                                                            throw passThrough(e);
                                                                                        } catch (IllegalStateException inner) {
                                                                                            firstFailure = inner;
                                                                                            break failedZero;
                                                                                        }
                                                                                    }
                                                                                    // Index 0 and any index not listed in the switch end
                                                                                    // up here.
                                                                                    try {
                                                                                        try {
                                                                                            args[0] = $$$decodeString(1904184960 - 26346,
                                                                                                    -1904184960 - -21952, (int) key);
                                                                                            if (guard == 0) {
                                                                                                break nameOne;
                                                                                            }
                                                                                            break fillName;
                                                                                        } catch (IllegalStateException e) {
                                                                                            firstFailure = e;
                                                                                        }
                                                                                    } catch (IllegalStateException e) {
                                                                                        secondFailure = e;
                                                                                        break failedOne;
                                                                                    }
                                                                                }
                                                                                try {
                                                                                    throw passThrough(firstFailure);
                                                                                } catch (IllegalStateException e) {
                                                                                    secondFailure = e;
                                                                                    break failedOne;
                                                                                }
                                                                            }
                                                                            try {
                                                                                try {
                                                                                    args[0] = $$$decodeString(1904184960 - 26343,
                                                                                            -1904184960 - -23818, (int) key);
                                                                                    if (guard == 0) {
                                                                                        break nameTwo;
                                                                                    }
                                                                                    break fillName;
                                                                                } catch (IllegalStateException e) {
                                                                                    secondFailure = e;
                                                                                }
                                                                            } catch (IllegalStateException e) {
                                                                                thirdFailure = e;
                                                                                break failedTwo;
                                                                            }
                                                                        }
                                                                        try {
                                                                            throw passThrough(secondFailure);
                                                                        } catch (IllegalStateException e) {
                                                                            thirdFailure = e;
                                                                            break failedTwo;
                                                                        }
                                                                    }
                                                                    try {
                                                                        try {
                                                                            args[0] = $$$decodeString(1904184960 - 26344,
                                                                                    -1904184960 - -(char) -29961, (int) key);
                                                                            if (guard == 0) {
                                                                                break nameThree;
                                                                            }
                                                                            break fillName;
                                                                        } catch (IllegalStateException e) {
                                                                            thirdFailure = e;
                                                                        }
                                                                    } catch (IllegalStateException e) {
                                                                        fourthFailure = e;
                                                                        break failedThree;
                                                                    }
                                                                }
                                                                try {
                                                                    throw passThrough(thirdFailure);
                                                                } catch (IllegalStateException e) {
                                                                    fourthFailure = e;
                                                                    break failedThree;
                                                                }
                                                            }
                                                            try {
                                                                try {
                                                                    args[0] = $$$decodeString(1904184960 - 26341, -1904184960 - -12981,
                                                                            (int) key);
                                                                    if (guard == 0) {
                                                                        break nameFour;
                                                                    }
                                                                    break fillName;
                                                                } catch (IllegalStateException e) {
                                                                    fourthFailure = e;
                                                                }
                                                            } catch (IllegalStateException e) {
                                                                fifthFailure = e;
                                                                break failedFour;
                                                            }
                                                        }
                                                        try {
                                                            throw passThrough(fourthFailure);
                                                        } catch (IllegalStateException e) {
                                                            fifthFailure = e;
                                                            break failedFour;
                                                        }
                                                    }
                                                    try {
                                                        try {
                                                            args[0] = $$$decodeString(1904184960 - 26342, -1904184960 - -(char) -29478,
                                                                    (int) key);
                                                            if (guard == 0) {
                                                                break nameFive;
                                                            }
                                                            break fillName;
                                                        } catch (IllegalStateException e) {
                                                            fifthFailure = e;
                                                        }
                                                    } catch (IllegalStateException e) {
                                                        sixthFailure = e;
                                                        break failedFive;
                                                    }
                                                }
                                                try {
                                                    throw passThrough(fifthFailure);
                                                } catch (IllegalStateException e) {
                                                    sixthFailure = e;
                                                    break failedFive;
                                                }
                                            }
                                            try {
                                                try {
                                                    args[0] = $$$decodeString(1904184960 - 26339, -1904184960 - -10764, (int) key);
                                                    if (guard == 0) {
                                                        break nameSix;
                                                    }
                                                    break fillName;
                                                } catch (IllegalStateException e) {
                                                    sixthFailure = e;
                                                }
                                            } catch (IllegalStateException e) {
                                                seventhFailure = e;
                                                break failedSix;
                                            }
                                        }
                                        try {
                                            throw passThrough(sixthFailure);
                                        } catch (IllegalStateException e) {
                                            seventhFailure = e;
                                            break failedSix;
                                        }
                                    }
                                    try {
                                        try {
                                            args[0] = $$$decodeString(1904184960 - 26340, -1904184960 - -29716, (int) key);
                                            if (guard == 0) {
                                                break nameSeven;
                                            }
                                            break fillName;
                                        } catch (IllegalStateException e) {
                                            seventhFailure = e;
                                        }
                                    } catch (IllegalStateException e) {
                                        eighthFailure = e;
                                        break failedSeven;
                                    }
                                }
                                try {
                                    throw passThrough(seventhFailure);
                                } catch (IllegalStateException e) {
                                    eighthFailure = e;
                                    break failedSeven;
                                }
                            }
                            try {
                                try {
                                    args[0] = $$$decodeString(1904184960 - 26337, 1904184960 - 31409, (int) key);
                                    if (guard == 0) {
                                        break nameEight;
                                    }
                                    break fillName;
                                } catch (IllegalStateException e) {
                                    eighthFailure = e;
                                }
                            } catch (IllegalStateException e) {
                                ninthFailure = e;
                                break failedEight;
                            }
                        }
                        try {
                            throw passThrough(eighthFailure);
                        } catch (IllegalStateException e) {
                            ninthFailure = e;
                            break failedEight;
                        }
                    }
                    try {
                        try {
                            args[0] = $$$decodeString(1904184960 - 26338, -1904184960 - -6386, (int) key);
                            if (guard == 0) {
                                break nameList;
                            }
                            break fillName;
                        } catch (IllegalStateException e) {
                            ninthFailure = e;
                        }
                    } catch (IllegalStateException e) {
                        tenthFailure = e;
                        throw passThrough(tenthFailure);
                    }
                }
                try {
                    throw passThrough(ninthFailure);
                } catch (IllegalStateException e) {
                    tenthFailure = e;
                    throw passThrough(tenthFailure);
                }
            }
            // Indexes 10–13 end up here; their array has two slots, so only slots 0 and 1 are
            // filled.
            try {
                args[0] = $$$decodeString(1904184960 - 26367, -1904184960 - -19353, (int) key);
                break fillName;
            } catch (IllegalStateException e) {
                tenthFailure = e;
            }
            throw passThrough(tenthFailure);
        }
        // The second argument is one shared string for indexes 10–13 and another shared string for
        // all other indexes.
        secondArg: {
            IllegalStateException failure;
            try {
                switch (index) {
                    case 10:
                    case 11:
                    case 12:
                    case 13:
                        break;
                    default:
                        args[1] = $$$decodeString(1904184960 - 26368, -1904184960 - -(char) -31768, (int) key);
                        if (guard == 0) {
                            break;
                        }
                        break secondArg;
                }
            } catch (IllegalStateException e) {
                try {
                    throw passThrough(e);
                } catch (IllegalStateException inner) {
                    failure = inner;
                    throw passThrough(failure);
                }
            }
            try {
                args[1] = $$$decodeString(1904184960 - 26365, -1904184960 - -13685, (int) key);
                break secondArg;
            } catch (IllegalStateException e) {
                failure = e;
            }
            throw passThrough(failure);
        }
        // The third argument exists only for three-slot arrays. Index 7 gets one string, indexes 8
        // and 9 share another, and all other indexes below 10 get a default string. Indexes 10–13
        // skip this step.
        thirdArg: {
            IllegalStateException failure;
            IllegalStateException rethrown;
            thirdFailed: {
                sourceArg: {
                    IllegalStateException pending;
                    pickFailed: {
                        try {
                            switch (index) {
                                case 7:
                                    break;
                                case 8:
                                case 9:
                                    break sourceArg;
                                case 10:
                                case 11:
                                case 12:
                                case 13:
                                    break thirdArg;
                                default:
                                    args[2] = $$$decodeString(1904184960 - 26366, 1904184960 - 18485, (int) key);
                                    if (guard == 0) {
                                        break;
                                    }
                                    break thirdArg;
                            }
                        } catch (IllegalStateException e) {
                            try {
                                throw passThrough(e);
                            } catch (IllegalStateException inner) {
                                pending = inner;
                                break pickFailed;
                            }
                        }
                        // Index 7 alone reaches this assignment.
                        try {
                            try {
                                args[2] = $$$decodeString(1904184960 - 26363, 1904184960 - 18682, (int) key);
                                if (guard == 0) {
                                    break sourceArg;
                                }
                                break thirdArg;
                            } catch (IllegalStateException e) {
                                pending = e;
                            }
                        } catch (IllegalStateException e) {
                            failure = e;
                            break thirdFailed;
                        }
                    }
                    try {
                        throw passThrough(pending);
                    } catch (IllegalStateException e) {
                        failure = e;
                        break thirdFailed;
                    }
                }
                // Indexes 8 and 9 reach this assignment.
                try {
                    try {
                        args[2] = $$$decodeString(1904184960 - 26364, -1904184960 - -9446, (int) key);
                        break thirdArg;
                    } catch (IllegalStateException e) {
                        failure = e;
                    }
                } catch (IllegalStateException e) {
                    rethrown = e;
                    throw passThrough(rethrown);
                }
            }
            try {
                throw passThrough(failure);
            } catch (IllegalStateException e) {
                rethrown = e;
            }
            throw passThrough(rethrown);
        }
        RuntimeException exception;
        build: {
            String message;
            try {
                // The pattern and the argument array are both chosen by index above, so the number
                // of placeholders and the array length must agree for each index range.
                message = String.format(pattern, args);
                switch (index) {
                    case 10:
                    case 11:
                    case 12:
                    case 13:
                        break;
                    default:
                        exception = new IllegalArgumentException(message);
                        break build;
                }
            } catch (IllegalStateException e) {
                throw passThrough(e);
            }
            // Only indexes 10–13 reach this line; every other index was given an
            // IllegalArgumentException above.
            exception = new IllegalStateException(message);
        }
        throw exception;
    }

    /**
     * Returns its argument unchanged. Each `throw passThrough(e)` in this class therefore rethrows
     * the same exception object, with its original stack trace and message.
     */
    private static IllegalStateException passThrough(IllegalStateException e) {
        return e;
    }

    /**
     * Returns the string for one table slot, decoding it only on first use. The slot and the
     * starting key bytes both depend on the caller's id, salt and key, so the same id gives the
     * same string only when combined with the same key.
     */
    private static String $$$decodeString(int id, int salt, int key) {
        // The slot is the low 16 bits of id ^ key ^ a constant; it must fall within 0..21, the
        // size of both tables.
        int index = (id ^ key ^ 0xffffa890) & 0xffff;
        // Slots already decoded are returned straight from the cache, so repeated calls neither
        // rebuild nor re-intern the string.
        if (decodedStrings[index] == null) {
            char[] chars = encodedStrings[index].toCharArray();
            int seed;
            // The low byte of the first encoded char selects a seed from this table, so two
            // entries with different first chars start from different seeds.
            switch (chars[0] & 0xff) {
                case 0: seed = 213; break;
                case 1: seed = 150; break;
                case 2: seed = 31; break;
                case 3: seed = 43; break;
                case 4: seed = 252; break;
                case 5: seed = 178; break;
                case 6: seed = 166; break;
                case 7: seed = 35; break;
                case 8: seed = 89; break;
                case 9: seed = 1; break;
                case 10: seed = 195; break;
                case 11: seed = 219; break;
                case 12: seed = 121; break;
                case 13: seed = 85; break;
                case 14: seed = 212; break;
                case 15: seed = 0; break;
                case 16: seed = 151; break;
                case 17: seed = 133; break;
                case 18: seed = 112; break;
                case 19: seed = 134; break;
                case 20: seed = 12; break;
                case 21: seed = 239; break;
                case 22: seed = 136; break;
                case 23: seed = 130; break;
                case 24: seed = 7; break;
                case 25: seed = 59; break;
                case 26: seed = 127; break;
                case 27: seed = 231; break;
                case 28: seed = 25; break;
                case 29: seed = 204; break;
                case 30: seed = 8; break;
                case 31: seed = 132; break;
                case 32: seed = 228; break;
                case 33: seed = 30; break;
                case 34: seed = 215; break;
                case 35: seed = 218; break;
                case 36: seed = 209; break;
                case 37: seed = 247; break;
                case 38: seed = 110; break;
                case 39: seed = 51; break;
                case 40: seed = 188; break;
                case 41: seed = 23; break;
                case 42: seed = 171; break;
                case 43: seed = 24; break;
                case 44: seed = 146; break;
                case 45: seed = 87; break;
                case 46: seed = 222; break;
                case 47: seed = 75; break;
                case 48: seed = 63; break;
                case 49: seed = 40; break;
                case 50: seed = 214; break;
                case 51: seed = 100; break;
                case 52: seed = 26; break;
                case 53: seed = 245; break;
                case 54: seed = 92; break;
                case 55: seed = 93; break;
                case 56: seed = 206; break;
                case 57: seed = 131; break;
                case 58: seed = 86; break;
                case 59: seed = 106; break;
                case 60: seed = 182; break;
                case 61: seed = 197; break;
                case 62: seed = 68; break;
                case 63: seed = 157; break;
                case 64: seed = 208; break;
                case 65: seed = 11; break;
                case 66: seed = 174; break;
                case 67: seed = 128; break;
                case 68: seed = 201; break;
                case 69: seed = 101; break;
                case 70: seed = 49; break;
                case 71: seed = 147; break;
                case 72: seed = 237; break;
                case 73: seed = 38; break;
                case 74: seed = 66; break;
                case 75: seed = 41; break;
                case 76: seed = 99; break;
                case 77: seed = 19; break;
                case 78: seed = 240; break;
                case 79: seed = 64; break;
                case 80: seed = 177; break;
                case 81: seed = 102; break;
                case 82: seed = 246; break;
                case 83: seed = 32; break;
                case 84: seed = 81; break;
                case 85: seed = 186; break;
                case 86: seed = 152; break;
                case 87: seed = 229; break;
                case 88: seed = 82; break;
                case 89: seed = 207; break;
                case 90: seed = 227; break;
                case 91: seed = 20; break;
                case 92: seed = 15; break;
                case 93: seed = 135; break;
                case 94: seed = 138; break;
                case 95: seed = 104; break;
                case 96: seed = 120; break;
                case 97: seed = 126; break;
                case 98: seed = 167; break;
                case 99: seed = 109; break;
                case 100: seed = 144; break;
                case 101: seed = 55; break;
                case 102: seed = 145; break;
                case 103: seed = 45; break;
                case 104: seed = 107; break;
                case 105: seed = 236; break;
                case 106: seed = 158; break;
                case 107: seed = 53; break;
                case 108: seed = 46; break;
                case 109: seed = 190; break;
                case 110: seed = 211; break;
                case 111: seed = 67; break;
                case 112: seed = 72; break;
                case 113: seed = 80; break;
                case 114: seed = 13; break;
                case 115: seed = 44; break;
                case 116: seed = 244; break;
                case 117: seed = 2; break;
                case 118: seed = 223; break;
                case 119: seed = 226; break;
                case 120: seed = 6; break;
                case 121: seed = 255; break;
                case 122: seed = 39; break;
                case 123: seed = 189; break;
                case 124: seed = 77; break;
                case 125: seed = 221; break;
                case 126: seed = 125; break;
                case 127: seed = 90; break;
                case 128: seed = 91; break;
                case 129: seed = 56; break;
                case 130: seed = 187; break;
                case 131: seed = 3; break;
                case 132: seed = 160; break;
                case 133: seed = 50; break;
                case 134: seed = 242; break;
                case 135: seed = 21; break;
                case 136: seed = 36; break;
                case 137: seed = 5; break;
                case 138: seed = 251; break;
                case 139: seed = 61; break;
                case 140: seed = 193; break;
                case 141: seed = 97; break;
                case 142: seed = 65; break;
                case 143: seed = 165; break;
                case 144: seed = 198; break;
                case 145: seed = 18; break;
                case 146: seed = 98; break;
                case 147: seed = 203; break;
                case 148: seed = 148; break;
                case 149: seed = 28; break;
                case 150: seed = 124; break;
                case 151: seed = 76; break;
                case 152: seed = 234; break;
                case 153: seed = 111; break;
                case 154: seed = 162; break;
                case 155: seed = 224; break;
                case 156: seed = 230; break;
                case 157: seed = 241; break;
                case 158: seed = 225; break;
                case 159: seed = 180; break;
                case 160: seed = 210; break;
                case 161: seed = 95; break;
                case 162: seed = 54; break;
                case 163: seed = 108; break;
                case 164: seed = 196; break;
                case 165: seed = 161; break;
                case 166: seed = 250; break;
                case 167: seed = 143; break;
                case 168: seed = 34; break;
                case 169: seed = 216; break;
                case 170: seed = 71; break;
                case 171: seed = 48; break;
                case 172: seed = 185; break;
                case 173: seed = 74; break;
                case 174: seed = 79; break;
                case 175: seed = 235; break;
                case 176: seed = 37; break;
                case 177: seed = 78; break;
                case 178: seed = 168; break;
                case 179: seed = 60; break;
                case 180: seed = 9; break;
                case 181: seed = 88; break;
                case 182: seed = 183; break;
                case 183: seed = 139; break;
                case 184: seed = 83; break;
                case 185: seed = 169; break;
                case 186: seed = 202; break;
                case 187: seed = 52; break;
                case 188: seed = 114; break;
                case 189: seed = 154; break;
                case 190: seed = 119; break;
                case 191: seed = 181; break;
                case 192: seed = 117; break;
                case 193: seed = 103; break;
                case 194: seed = 123; break;
                case 195: seed = 84; break;
                case 196: seed = 249; break;
                case 197: seed = 159; break;
                case 198: seed = 191; break;
                case 199: seed = 217; break;
                case 200: seed = 141; break;
                case 201: seed = 140; break;
                case 202: seed = 70; break;
                case 203: seed = 27; break;
                case 204: seed = 164; break;
                case 205: seed = 96; break;
                case 206: seed = 113; break;
                case 207: seed = 179; break;
                case 208: seed = 42; break;
                case 209: seed = 94; break;
                case 210: seed = 116; break;
                case 211: seed = 199; break;
                case 212: seed = 232; break;
                case 213: seed = 233; break;
                case 214: seed = 153; break;
                case 215: seed = 253; break;
                case 216: seed = 175; break;
                case 217: seed = 14; break;
                case 218: seed = 137; break;
                case 219: seed = 118; break;
                case 220: seed = 173; break;
                case 221: seed = 10; break;
                case 222: seed = 62; break;
                case 223: seed = 200; break;
                case 224: seed = 220; break;
                case 225: seed = 47; break;
                case 226: seed = 238; break;
                case 227: seed = 254; break;
                case 228: seed = 57; break;
                case 229: seed = 17; break;
                case 230: seed = 243; break;
                case 231: seed = 184; break;
                case 232: seed = 69; break;
                case 233: seed = 192; break;
                case 234: seed = 58; break;
                case 235: seed = 33; break;
                case 236: seed = 4; break;
                case 237: seed = 156; break;
                case 238: seed = 149; break;
                case 239: seed = 194; break;
                case 240: seed = 172; break;
                case 241: seed = 16; break;
                case 242: seed = 248; break;
                case 243: seed = 205; break;
                case 244: seed = 29; break;
                case 245: seed = 122; break;
                case 246: seed = 142; break;
                case 247: seed = 105; break;
                case 248: seed = 170; break;
                case 249: seed = 176; break;
                case 250: seed = 155; break;
                case 251: seed = 115; break;
                case 252: seed = 163; break;
                case 253: seed = 22; break;
                case 254: seed = 73; break;
                default: seed = 129; break;
            }
            int shift = seed;
            int mixed;
            // The first key byte is the low byte of salt ^ key minus the seed, wrapped into
            // 0..255. For example, a low byte of 10 with seed 20 gives -10, and adding 256 yields
            // 246.
            int evenKey = ((mixed = salt ^ key) & 0xff) - shift;
            if (evenKey < 0) {
                evenKey += 256;
            }
            // The second key byte is taken the same way from bits 8–15 of salt ^ key.
            int oddKey = ((mixed & 0xffff) >>> 8) - shift;
            if (oddKey < 0) {
                oddKey += 256;
            }
            // Even positions use the first key byte and odd positions the second, so each half of
            // the string has its own running key.
            for (int position = 0; position < chars.length; position++) {
                int parity = position % 2;
                int slot = position;
                char original = chars[slot];
                if (parity == 0) {
                    chars[slot] = (char) (original ^ evenKey);
                    // After each char, its key byte is rotated right by 3 within 8 bits and XORed
                    // with the char just produced. For example, 0x01 rotates to 0x20, which then
                    // XORs with that char's value.
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xff;
                } else {
                    chars[slot] = (char) (original ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xff;
                }
            }
            // Interned before caching, so equal decoded strings share one instance, matching the
            // interning the static initializer does for its table.
            decodedStrings[index] = new String(chars).intern();
        }
        return decodedStrings[index];
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast erases to Throwable, so the original exception is thrown unchanged.
        // The RuntimeException return type exists only so call sites can write `throw
        // sneakyThrow(x)` and satisfy the compiler's flow checks; the method never returns.
        throw (T) thrown;
    }
}
