/*
 * Builds a one-level tree of asset entries over an outer ClientInfo, and resolves every field read
 * and method call through ReflectionHelper from a numeric id plus the caller's long key. The
 * constructor walks a collection read from the outer client and passes each EntryHandle, together
 * with a value derived from it, to a method resolved on one of this object's fields. Most lookups
 * (createRecord, hasState, getStateChildren, getDisplayName, applyComponent) start by reading that
 * field and calling a lookup on it with the given AssetContext. refreshNode runs two passes over a
 * node's components. It applies the first component whose status is not accepted, then calls a
 * finishing method. refreshAsync runs scheduleRefresh on the application executor. Each method
 * passes thrown Throwables on unchanged through rethrow, and derives per-call keys by XORing its
 * key with fixed constants.
 */
package com.intellij.ide.license;

import com.intellij.openapi.util.NlsContexts;
import com.intellij.util.concurrency.AppExecutorUtil;

import java.lang.reflect.InvocationTargetException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.function.Predicate;

import com.intellij.ide.license.AssetContext;
import com.intellij.ide.license.Callback;
import com.intellij.ide.license.Component2;
import com.intellij.ide.license.StateRecord;
import com.intellij.ide.connection.Browser;
import com.intellij.ide.connection.BrowserTarget;
import com.intellij.platform.status.Status;
import com.jetbrains.codeWithMe.model.ReflectionHelper;

import org.jetbrains.annotations.NotNull;

// Fields and methods are resolved through ReflectionHelper from keys derived from the key argument.
final class NodeStateTree extends AbstractTreeProxy implements BrowserTarget {
    /**
     * Root asset handed to the constructor. findRoot reads a field through ReflectionHelper rather
     * than this reference, and falls back to a creating call when that value is null.
     */
    private final AssetContext root;
    private final @NotNull Browser context;
    private final Callback settings;
    /**
     * A HashMap keyed by AssetContext, so lookups by record depend on AssetContext's equals and
     * hashCode.
     */
    private final Map<AssetContext, EntryHandle> nodeStates = new HashMap<AssetContext, EntryHandle>();
    /**
     * Outer client. The constructor reads the handle collection from it before walking the
     * handles.
     */
    final ClientInfo outer;

    NodeStateTree(ClientInfo outer, @NotNull AssetContext root, long key,
            @NlsContexts.DetailedDescription Browser context,
            @NlsContexts.DetailedDescription Callback settings, String name) {
        super(outer, name);
        // Derived key that each handle needs to produce its map key. For example, key 0 gives
        // entryKey 0x57b548b1d260.
        long entryKey = key ^ 0x57b548b1d260L;
        // The marker is read once. The do-while below repeats only while it is non-null, so a null
        // marker stops the walk after the first handle.
        String flag = ClientInfo.flowMarker();
        // A null context fails with throwArgumentError(0), which takes the default branch and
        // throws IllegalArgumentException before any field is set.
        if (context == null) {
            throwArgumentError(0);
        }
        this.outer = outer;
        this.root = root;
        this.context = context;
        this.settings = settings;
        try {
            // Reads the handle collection from the outer client, not from this object, so the
            // outer client must be populated before construction.
            Object handles = ReflectionHelper.field(2844681936439371806L, key).get(outer);
            Iterator iterator;
            try {
                // Gets an Iterator from the collection. Here and below, InvocationTargetException
                // is unwrapped, so the caller sees the callee's own exception rather than the
                // reflection wrapper.
                iterator = (Iterator) ReflectionHelper.method(2866352842329187041L, key).invoke(handles, ReflectionHelper.emptyArgs());
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            do {
                boolean hasNext;
                try {
                    hasNext = (Boolean) ReflectionHelper.method(2880574154438616624L, key).invoke(iterator, ReflectionHelper.emptyArgs());
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // Running out of handles is the normal way the constructor ends.
                if (!hasNext) {
                    return;
                }
                EntryHandle handle;
                try {
                    handle = (EntryHandle) ReflectionHelper.method(2880083893058464464L, key).invoke(iterator, ReflectionHelper.emptyArgs());
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // The field is read again on each iteration, so the registration call always goes
                // to its current value.
                Object states = ReflectionHelper.field(2644159451785918009L, key).get(this);
                Object target;
                try {
                    // Asks the handle for the value it is registered under, using the derived
                    // entryKey.
                    target = ReflectionHelper.method(2845777360196615981L, key).invoke(handle, ReflectionHelper.args(entryKey));
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                try {
                    // Passes the derived value first and the handle second. getChildren,
                    // createRecord and the other lookups later read back through the same field.
                    ReflectionHelper.method(2813892510462711173L, key).invoke(states, ReflectionHelper.args(target, handle));
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            } while (flag != null);
        } catch (Throwable t) {
            // Rethrown unchanged: rethrow neither wraps the Throwable nor requires a throws
            // clause.
            throw rethrow(t);
        }
    }

    @Override
    public AssetContext findRoot(long key) {
        try {
            // Key for the creating call below. For example, key 0 gives 0x61bbd4d52f3e.
            long createKey = key ^ 0x61bbd4d52f3eL;
            String flag = ClientInfo.flowMarker();
            AssetContext root = (AssetContext) ReflectionHelper.field(4893976987141256959L, key).get(this);
            // With a null marker the stored value is returned as is, even when it is null, and
            // nothing is created.
            if (flag == null) {
                return root;
            }
            // A non-null stored root is returned without calling the creating method.
            if (root != null) {
                return root;
            }
            try {
                // Only a missing root reaches this call, which passes the derived createKey to a
                // method resolved on this object.
                return (AssetContext) ReflectionHelper.method(4893891099685545606L, key).invoke(this, ReflectionHelper.args(createKey));
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public @NotNull Browser getContext(long key) {
        try {
            Browser context = (Browser) ReflectionHelper.field(4334566702731574411L, key).get(this);
            // For a non-negative key, a null context triggers a static method resolved with
            // argument 1. With a negative key the check is skipped and the field value is returned
            // as read.
            if (key >= 0L && context == null) {
                try {
                    ReflectionHelper.method(4334045519582936352L, key).invoke(null, ReflectionHelper.args(1));
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            return context;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public AssetContext getParentNode(long key) {
        // Always null: every node in this tree is treated as having no parent.
        return null;
    }

    @Override
    public Collection getChildren(long key) {
        try {
            // getChildren reads the node map field, takes a value from it with a no-argument call,
            // and passes that to a static method that returns the Collection.
            Object states = ReflectionHelper.field(2905071195108932312L, key).get(this);
            Object values;
            try {
                values = ReflectionHelper.method(3149272492088425867L, key).invoke(states, ReflectionHelper.emptyArgs());
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            try {
                return (Collection) ReflectionHelper.method(3149340322461906794L, key).invoke(null, ReflectionHelper.args(values));
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public StateRecord createRecord(AssetContext record, int keyHigh, short keyMid, short keyLow) {
        try {
            // Rebuilds the 64-bit key from its parts: bits 63 to 32 come from keyHigh, 31 to 16
            // from keyMid, and 15 to 0 from keyLow. The shift pairs mask off sign extension, so
            // keyHigh 1, keyMid 2, keyLow 3 give 0x100020003, and keyMid -1 still fills only its
            // 16 bits.
            long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
            long componentKey = key ^ 0x90a827fbcb8L;
            long stateKey = key ^ 0x650544380dcaL;
            // Splits the derived key back into three parts, the inverse of the reassembly above.
            // For example, 0x123456789ABC gives high 0x1234, mid 0x5678 and low 0x9ABC; the
            // (short) casts below keep the bits even when the part is above 0x7FFF.
            int stateHigh = (int) (stateKey >>> 32);
            int stateMid = (int) (stateKey << 32 >>> 48);
            int stateLow = (int) (stateKey << 48 >>> 48);
            long checkKey = key ^ 0x1132dd2cb881L;
            int checkHigh = (int) (checkKey >>> 32);
            int checkMid = (int) (checkKey << 32 >>> 48);
            int checkLow = (int) (checkKey << 48 >>> 48);
            long recordKey = key ^ 0x4e6196bc24a5L;
            Object states = ReflectionHelper.field(-1723317249847706979L, key).get(this);
            EntryHandle entry;
            try {
                // Looks up the node's handle by record. An unknown record yields null and the
                // method returns null without building a record.
                entry = (EntryHandle) ReflectionHelper.method(-1462755389636390325L, key).invoke(states, ReflectionHelper.args(record));
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            if (entry != null) {
                Component2 component;
                try {
                    // The component and the state are both read from the same handle, so the
                    // record reflects one entry.
                    component = (Component2) ReflectionHelper.method(-1448309108444929626L, key).invoke(entry, ReflectionHelper.args(componentKey));
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object state;
                try {
                    state = ReflectionHelper.method(-1445674565715037156L, key).invoke(entry, ReflectionHelper.args(stateHigh, (short) stateMid, (short) stateLow));
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                boolean checked;
                try {
                    // The checked flag is taken from the state object, using a key split into
                    // three parts like the one for the state.
                    checked = (Boolean) ReflectionHelper.method(-1445845406575124853L, key).invoke(state, ReflectionHelper.args(checkHigh, (short) checkMid, (short) checkLow));
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // Builds the record with its fourth argument fixed to true and the derived
                // recordKey as its third.
                return new StateRecord(record, component, recordKey, true, checked);
            }
            return null;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public boolean hasState(AssetContext record, long key) {
        try {
            // Key passed to the handle's state query. For example, key 0 gives 0x1598d0186ab1.
            long stateKey = key ^ 0x1598d0186ab1L;
            String flag = ClientInfo.flowMarker();
            Object states = ReflectionHelper.field(-6888285494351334673L, key).get(this);
            EntryHandle entry;
            try {
                entry = (EntryHandle) ReflectionHelper.method(-6646935398668887495L, key).invoke(states, ReflectionHelper.args(record));
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object result = entry;
            // For a non-negative key, a record with no handle answers false when the marker is
            // non-null. Otherwise the handle itself is asked, using stateKey.
            if (key >= 0L) {
                if (flag != null && entry == null) {
                    return false;
                }
                try {
                    result = ReflectionHelper.method(-6656885615684680603L, key).invoke(entry, ReflectionHelper.args(stateKey));
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            return (Boolean) result;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public @NotNull
    Collection getStateChildren(AssetContext record, long key) {
        try {
            long nodesKey = key ^ 0x70c98fedc5e9L;
            String flag = ClientInfo.flowMarker();
            Object states = ReflectionHelper.field(-1078660545831296113L, key).get(this);
            HandlerRegistry registry;
            try {
                // The per-record lookup here returns a HandlerRegistry, which is a different
                // result type from the EntryHandle lookups used by the other methods.
                registry = (HandlerRegistry) ReflectionHelper.method(-963382893997569191L, key).invoke(states, ReflectionHelper.args(record));
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Collection collection;
            // A missing registry, with a non-negative key and a non-null marker, yields the List
            // returned by a static no-argument method instead of querying the registry.
            if (key >= 0L && flag != null && registry == null) {
                try {
                    collection = (List) ReflectionHelper.method(-963964031401017857L, key).invoke(null, ReflectionHelper.emptyArgs());
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            } else {
                Object result = registry;
                if (key >= 0L) {
                    try {
                        // Otherwise the registry is asked for its nodes with the derived nodesKey.
                        result = ReflectionHelper.method(-953193483731605310L, key).invoke(registry, ReflectionHelper.args(nodesKey));
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                collection = (Collection) result;
            }
            // A null result with a non-negative key triggers a static method resolved with
            // argument 2 before the value is returned.
            if (key >= 0L && collection == null) {
                try {
                    ReflectionHelper.method(-1078942822076125181L, key).invoke(null, ReflectionHelper.args(2));
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            return collection;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public String getDisplayName(AssetContext record) {
        try {
            // A fixed key, not a parameter: every lookup in this method resolves against this
            // constant regardless of the caller.
            long key = 51528816112870L;
            long captionKey = key ^ 0x3d92af78532dL;
            int captionHigh = (int) (captionKey >>> 32);
            int captionMid = (int) (captionKey << 32 >>> 48);
            int captionLow = (int) (captionKey << 48 >>> 48);
            long textKey = key ^ 0x63eecbc1b906L;
            long fallbackKey = key ^ 0x6beecd0e1890L;
            String flag = ClientInfo.flowMarker();
            String name = null;
            Object states = ReflectionHelper.field(-5263911365725756294L, key).get(this);
            EntryHandle entry;
            try {
                entry = (EntryHandle) ReflectionHelper.method(-5380562203438019412L, key).invoke(states, ReflectionHelper.args(record));
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // The caption is read when a handle exists. With a null marker it is read
            // unconditionally.
            if (flag == null || entry != null) {
                Object caption;
                try {
                    caption = ReflectionHelper.method(-5401867419868419333L, key).invoke(entry, ReflectionHelper.args(captionHigh, (short) captionMid, (short) captionLow));
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                try {
                    // The caption object supplies the text through a second call keyed by textKey.
                    name = (String) ReflectionHelper.method(-5401529705261719888L, key).invoke(caption, ReflectionHelper.args(textKey));
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            // With a null marker the caption text is returned even when it is null, so the
            // fallback is never used.
            if (flag == null) {
                return name;
            }
            if (name != null) {
                return name;
            }
            // No caption text was found, so the name comes from the record itself using
            // fallbackKey.
            try {
                return (String) ReflectionHelper.method(-5377072131964138823L, key).invoke(record, ReflectionHelper.args(fallbackKey));
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }


    /**
     * Throws its argument unchanged. The unchecked cast to T is erased, so any Throwable, checked
     * or not, passes without wrapping or a throws clause. The method never returns normally; the
     * RuntimeException return type lets callers write throw rethrow(t), so the compiler treats the
     * path as ending.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T)throwable;
    }

    /**
     * Always ends by throwing. Kinds 1 and 2 produce IllegalStateException and every other kind
     * produces IllegalArgumentException. The message is formatted from strings taken from the
     * decoded table.
     */
    private static void throwArgumentError(final int kind) {
        try {
            // A fixed seed; its int value is passed to every decryptString call in this method.
            long key = 30699686127505L;
            String flag = ClientInfo.flowMarker();
            String format;
            // Kinds 1 and 2 share one format string, and every other kind uses another.
            switch (kind) {
                case 1:
                case 2:
                    format = decryptString(-740152290 - -(char) -13149, -740152290 - -(char) -18791, (int) key);
                    break;
                default:
                    format = decryptString(-740152290 - -(char) -13150, 740152290 - (char) -27097, (int) key);
                    break;
            }
            int size;
            // With a non-null marker the array holds two arguments for kinds 1 and 2 and three
            // otherwise, matching the slots filled below.
            if (flag == null) {
                size = kind;
            } else {
                switch (kind) {
                    case 1:
                    case 2:
                        size = 2;
                        break;
                    default:
                        size = 3;
                        break;
                }
            }
            Object[] args = new Object[size];
            if (flag != null) {
                switch (kind) {
                    case 1:
                    case 2:
                        args[0] = decryptString(-740152290 - -(char) -13147, -740152290 - -31291, (int) key);
                        break;
                    default:
                        args[0] = decryptString(-740152290 - -(char) -13148, -740152290 - -(char) -30125, (int) key);
                        break;
                }
            }
            // Slot 1 is chosen per kind. Under a null marker, a later assignment replaces an
            // earlier one, so only the last assignment in each case is used.
            switch (kind) {
                case 1:
                    args[1] = decryptString(-740152290 - -(char) -13145, 740152290 - (char) -15198, (int) key);
                    if (flag == null) {
                        args[1] = decryptString(-740152290 - -(char) -13144, -740152290 - -(char) -24720, (int) key);
                    }
                    break;
                case 2:
                    args[1] = decryptString(-740152290 - -(char) -13144, -740152290 - -(char) -24720, (int) key);
                    break;
                default:
                    args[1] = decryptString(-740152290 - -(char) -13146, -740152290 - -(char) -21603, (int) key);
                    if (flag == null) {
                        args[1] = decryptString(-740152290 - -(char) -13145, 740152290 - (char) -15198, (int) key);
                        args[1] = decryptString(-740152290 - -(char) -13144, -740152290 - -(char) -24720, (int) key);
                    }
                    break;
            }
            // Only the default kind has a third format argument.
            switch (kind) {
                case 1:
                case 2:
                    break;
                default:
                    args[2] = decryptString(-740152290 - -(char) -13143, -740152290 - -(char) -24385, (int) key);
                    break;
            }
            // String.format fills the placeholders from args in order, so the number of slots must
            // cover every placeholder in the chosen format.
            String message = String.format(format, args);
            switch (kind) {
                case 1:
                case 2:
                    throw new IllegalStateException(message);
                default:
                    throw new IllegalArgumentException(message);
            }
        } catch (Throwable t) {
            // The exception thrown above is caught here and passed on unchanged by rethrow.
            throw rethrow(t);
        }
    }

	// Decodes an entry of the string table once and caches it.
	private static String decryptString(int magic, int mask, int seed) {
		// The slot is (magic ^ seed ^ 0x1f51) & 0xffff. Callers must pick values that land in one
		// of the eight table slots, and each slot is decoded only on its first request.
		if (decodedCache[((magic ^ seed ^ 0x1f51) & 0xffff)]==null) {
			char[] result = stringTable[((magic ^ seed ^ 0x1f51) & 0xffff)].toCharArray();
			// The low byte of the entry's first char selects seedB from a fixed 256-case table
			// that pairs each byte with a distinct value.
			int seedA = (int) result[0];
			int seedB = 0;
			switch (seedA & 0xff) {
			case 0:
				seedB = 205;
				break;
			case 1:
				seedB = 211;
				break;
			case 2:
				seedB = 4;
				break;
			case 3:
				seedB = 93;
				break;
			case 4:
				seedB = 34;
				break;
			case 5:
				seedB = 48;
				break;
			case 6:
				seedB = 194;
				break;
			case 7:
				seedB = 228;
				break;
			case 8:
				seedB = 151;
				break;
			case 9:
				seedB = 131;
				break;
			case 10:
				seedB = 148;
				break;
			case 11:
				seedB = 237;
				break;
			case 12:
				seedB = 94;
				break;
			case 13:
				seedB = 104;
				break;
			case 14:
				seedB = 137;
				break;
			case 15:
				seedB = 12;
				break;
			case 16:
				seedB = 53;
				break;
			case 17:
				seedB = 214;
				break;
			case 18:
				seedB = 87;
				break;
			case 19:
				seedB = 36;
				break;
			case 20:
				seedB = 225;
				break;
			case 21:
				seedB = 122;
				break;
			case 22:
				seedB = 112;
				break;
			case 23:
				seedB = 105;
				break;
			case 24:
				seedB = 175;
				break;
			case 25:
				seedB = 217;
				break;
			case 26:
				seedB = 179;
				break;
			case 27:
				seedB = 10;
				break;
			case 28:
				seedB = 119;
				break;
			case 29:
				seedB = 169;
				break;
			case 30:
				seedB = 146;
				break;
			case 31:
				seedB = 35;
				break;
			case 32:
				seedB = 234;
				break;
			case 33:
				seedB = 157;
				break;
			case 34:
				seedB = 61;
				break;
			case 35:
				seedB = 143;
				break;
			case 36:
				seedB = 200;
				break;
			case 37:
				seedB = 240;
				break;
			case 38:
				seedB = 130;
				break;
			case 39:
				seedB = 21;
				break;
			case 40:
				seedB = 150;
				break;
			case 41:
				seedB = 117;
				break;
			case 42:
				seedB = 17;
				break;
			case 43:
				seedB = 114;
				break;
			case 44:
				seedB = 141;
				break;
			case 45:
				seedB = 13;
				break;
			case 46:
				seedB = 140;
				break;
			case 47:
				seedB = 203;
				break;
			case 48:
				seedB = 163;
				break;
			case 49:
				seedB = 79;
				break;
			case 50:
				seedB = 180;
				break;
			case 51:
				seedB = 129;
				break;
			case 52:
				seedB = 29;
				break;
			case 53:
				seedB = 245;
				break;
			case 54:
				seedB = 252;
				break;
			case 55:
				seedB = 6;
				break;
			case 56:
				seedB = 166;
				break;
			case 57:
				seedB = 229;
				break;
			case 58:
				seedB = 64;
				break;
			case 59:
				seedB = 195;
				break;
			case 60:
				seedB = 136;
				break;
			case 61:
				seedB = 155;
				break;
			case 62:
				seedB = 42;
				break;
			case 63:
				seedB = 125;
				break;
			case 64:
				seedB = 41;
				break;
			case 65:
				seedB = 241;
				break;
			case 66:
				seedB = 73;
				break;
			case 67:
				seedB = 86;
				break;
			case 68:
				seedB = 1;
				break;
			case 69:
				seedB = 209;
				break;
			case 70:
				seedB = 77;
				break;
			case 71:
				seedB = 219;
				break;
			case 72:
				seedB = 9;
				break;
			case 73:
				seedB = 19;
				break;
			case 74:
				seedB = 38;
				break;
			case 75:
				seedB = 74;
				break;
			case 76:
				seedB = 32;
				break;
			case 77:
				seedB = 70;
				break;
			case 78:
				seedB = 95;
				break;
			case 79:
				seedB = 201;
				break;
			case 80:
				seedB = 176;
				break;
			case 81:
				seedB = 92;
				break;
			case 82:
				seedB = 231;
				break;
			case 83:
				seedB = 167;
				break;
			case 84:
				seedB = 144;
				break;
			case 85:
				seedB = 55;
				break;
			case 86:
				seedB = 23;
				break;
			case 87:
				seedB = 108;
				break;
			case 88:
				seedB = 113;
				break;
			case 89:
				seedB = 142;
				break;
			case 90:
				seedB = 153;
				break;
			case 91:
				seedB = 183;
				break;
			case 92:
				seedB = 243;
				break;
			case 93:
				seedB = 20;
				break;
			case 94:
				seedB = 123;
				break;
			case 95:
				seedB = 60;
				break;
			case 96:
				seedB = 156;
				break;
			case 97:
				seedB = 80;
				break;
			case 98:
				seedB = 62;
				break;
			case 99:
				seedB = 193;
				break;
			case 100:
				seedB = 97;
				break;
			case 101:
				seedB = 230;
				break;
			case 102:
				seedB = 69;
				break;
			case 103:
				seedB = 90;
				break;
			case 104:
				seedB = 0;
				break;
			case 105:
				seedB = 249;
				break;
			case 106:
				seedB = 190;
				break;
			case 107:
				seedB = 145;
				break;
			case 108:
				seedB = 83;
				break;
			case 109:
				seedB = 160;
				break;
			case 110:
				seedB = 54;
				break;
			case 111:
				seedB = 91;
				break;
			case 112:
				seedB = 2;
				break;
			case 113:
				seedB = 254;
				break;
			case 114:
				seedB = 251;
				break;
			case 115:
				seedB = 198;
				break;
			case 116:
				seedB = 147;
				break;
			case 117:
				seedB = 189;
				break;
			case 118:
				seedB = 233;
				break;
			case 119:
				seedB = 191;
				break;
			case 120:
				seedB = 115;
				break;
			case 121:
				seedB = 67;
				break;
			case 122:
				seedB = 185;
				break;
			case 123:
				seedB = 197;
				break;
			case 124:
				seedB = 50;
				break;
			case 125:
				seedB = 248;
				break;
			case 126:
				seedB = 187;
				break;
			case 127:
				seedB = 22;
				break;
			case 128:
				seedB = 181;
				break;
			case 129:
				seedB = 250;
				break;
			case 130:
				seedB = 110;
				break;
			case 131:
				seedB = 154;
				break;
			case 132:
				seedB = 132;
				break;
			case 133:
				seedB = 202;
				break;
			case 134:
				seedB = 207;
				break;
			case 135:
				seedB = 192;
				break;
			case 136:
				seedB = 255;
				break;
			case 137:
				seedB = 227;
				break;
			case 138:
				seedB = 247;
				break;
			case 139:
				seedB = 14;
				break;
			case 140:
				seedB = 224;
				break;
			case 141:
				seedB = 8;
				break;
			case 142:
				seedB = 46;
				break;
			case 143:
				seedB = 238;
				break;
			case 144:
				seedB = 199;
				break;
			case 145:
				seedB = 218;
				break;
			case 146:
				seedB = 164;
				break;
			case 147:
				seedB = 213;
				break;
			case 148:
				seedB = 128;
				break;
			case 149:
				seedB = 57;
				break;
			case 150:
				seedB = 33;
				break;
			case 151:
				seedB = 212;
				break;
			case 152:
				seedB = 162;
				break;
			case 153:
				seedB = 31;
				break;
			case 154:
				seedB = 210;
				break;
			case 155:
				seedB = 126;
				break;
			case 156:
				seedB = 206;
				break;
			case 157:
				seedB = 109;
				break;
			case 158:
				seedB = 89;
				break;
			case 159:
				seedB = 253;
				break;
			case 160:
				seedB = 66;
				break;
			case 161:
				seedB = 81;
				break;
			case 162:
				seedB = 184;
				break;
			case 163:
				seedB = 235;
				break;
			case 164:
				seedB = 173;
				break;
			case 165:
				seedB = 99;
				break;
			case 166:
				seedB = 188;
				break;
			case 167:
				seedB = 72;
				break;
			case 168:
				seedB = 27;
				break;
			case 169:
				seedB = 165;
				break;
			case 170:
				seedB = 103;
				break;
			case 171:
				seedB = 232;
				break;
			case 172:
				seedB = 68;
				break;
			case 173:
				seedB = 40;
				break;
			case 174:
				seedB = 58;
				break;
			case 175:
				seedB = 52;
				break;
			case 176:
				seedB = 3;
				break;
			case 177:
				seedB = 127;
				break;
			case 178:
				seedB = 134;
				break;
			case 179:
				seedB = 65;
				break;
			case 180:
				seedB = 107;
				break;
			case 181:
				seedB = 16;
				break;
			case 182:
				seedB = 78;
				break;
			case 183:
				seedB = 24;
				break;
			case 184:
				seedB = 246;
				break;
			case 185:
				seedB = 71;
				break;
			case 186:
				seedB = 177;
				break;
			case 187:
				seedB = 178;
				break;
			case 188:
				seedB = 102;
				break;
			case 189:
				seedB = 208;
				break;
			case 190:
				seedB = 186;
				break;
			case 191:
				seedB = 30;
				break;
			case 192:
				seedB = 159;
				break;
			case 193:
				seedB = 88;
				break;
			case 194:
				seedB = 96;
				break;
			case 195:
				seedB = 116;
				break;
			case 196:
				seedB = 101;
				break;
			case 197:
				seedB = 5;
				break;
			case 198:
				seedB = 152;
				break;
			case 199:
				seedB = 236;
				break;
			case 200:
				seedB = 139;
				break;
			case 201:
				seedB = 59;
				break;
			case 202:
				seedB = 82;
				break;
			case 203:
				seedB = 47;
				break;
			case 204:
				seedB = 85;
				break;
			case 205:
				seedB = 39;
				break;
			case 206:
				seedB = 244;
				break;
			case 207:
				seedB = 182;
				break;
			case 208:
				seedB = 106;
				break;
			case 209:
				seedB = 56;
				break;
			case 210:
				seedB = 28;
				break;
			case 211:
				seedB = 161;
				break;
			case 212:
				seedB = 124;
				break;
			case 213:
				seedB = 63;
				break;
			case 214:
				seedB = 220;
				break;
			case 215:
				seedB = 111;
				break;
			case 216:
				seedB = 7;
				break;
			case 217:
				seedB = 223;
				break;
			case 218:
				seedB = 45;
				break;
			case 219:
				seedB = 43;
				break;
			case 220:
				seedB = 18;
				break;
			case 221:
				seedB = 168;
				break;
			case 222:
				seedB = 26;
				break;
			case 223:
				seedB = 84;
				break;
			case 224:
				seedB = 100;
				break;
			case 225:
				seedB = 221;
				break;
			case 226:
				seedB = 170;
				break;
			case 227:
				seedB = 216;
				break;
			case 228:
				seedB = 118;
				break;
			case 229:
				seedB = 204;
				break;
			case 230:
				seedB = 242;
				break;
			case 231:
				seedB = 121;
				break;
			case 232:
				seedB = 133;
				break;
			case 233:
				seedB = 51;
				break;
			case 234:
				seedB = 171;
				break;
			case 235:
				seedB = 226;
				break;
			case 236:
				seedB = 120;
				break;
			case 237:
				seedB = 222;
				break;
			case 238:
				seedB = 174;
				break;
			case 239:
				seedB = 44;
				break;
			case 240:
				seedB = 135;
				break;
			case 241:
				seedB = 98;
				break;
			case 242:
				seedB = 76;
				break;
			case 243:
				seedB = 25;
				break;
			case 244:
				seedB = 149;
				break;
			case 245:
				seedB = 196;
				break;
			case 246:
				seedB = 158;
				break;
			case 247:
				seedB = 172;
				break;
			case 248:
				seedB = 11;
				break;
			case 249:
				seedB = 49;
				break;
			case 250:
				seedB = 239;
				break;
			case 251:
				seedB = 215;
				break;
			case 252:
				seedB = 75;
				break;
			case 253:
				seedB = 37;
				break;
			case 254:
				seedB = 138;
				break;
			case 255:
				seedB = 15;
				break;

			}
			// Two starting keys come from mask ^ seed: seedC from its low byte and seedD from bits
			// 15 to 8.
			int seedC = (mask ^ seed) & 0xff;
			int seedD = ((mask ^ seed) & 0xffff) >>> 8;
			// Subtracts seedB modulo 256. For example, seedC 10 with seedB 20 gives -10, which the
			// wrap below turns into 246.
			seedC -= seedB;
			if (seedC < 0) {
				seedC += 256;
			}
			seedD -= seedB;
			if (seedD < 0) {
				seedD += 256;
			}
			// Even positions use seedC and odd positions use seedD. After each char, its key is
			// rotated right by 3 within 8 bits (0x01 becomes 0x20) and then XORed with the decoded
			// char, so each output depends on all earlier chars in the same stream.
			for (int i = 0 ; i < result.length ; i++) {
				if (i % 2 == 0) {
					result[i] = (char) ((int) result[i] ^ seedC);
					seedC = ((seedC >>> 3) | (seedC << 5)) & 0xff;
					seedC = (seedC ^ (int) result[i]) & 0xff;
				} else {
					result[i] = (char) ((int) result[i] ^ seedD);
					seedD = ((seedD >>> 3) | (seedD << 5)) & 0xff;
					seedD = (seedD ^ (int) result[i]) & 0xff;
				}
			}
			// Stores the interned result, so later calls for this slot return the same String
			// without decoding.
			decodedCache[((magic ^ seed ^ 0x1f51) & 0xffff)]= new String(result).intern();
		}
		return decodedCache[((magic ^ seed ^ 0x1f51) & 0xffff)];
	}
	/**
	 * Filled once by the static initializer with eight encoded entries, which decryptString
	 * indexes.
	 */
	private final static String[] stringTable;
	/**
	 * Parallel to stringTable and starts all null; decryptString fills each slot on its first use.
	 */
	private final static String[] decodedCache;
	// Decodes the two length-prefixed string blocks into the string table.
	static {
		// Both blocks together must yield at most eight chunks, because arrayCounter indexes this
		// array across them.
		String[] strings = new String[8];
		int arrayCounter = 0;
		String encryptedString = 
"";
		int encryptedLength = encryptedString.length();
		// The first chunk's length is given here ('>' is 62). Every later chunk is preceded by one
		// char that holds its length.
		char chunkLength = '>';
		// Starts at -1 because the loop increments it before each chunk. That step also moves past
		// the length char that precedes each later chunk.
		int offset = -1;
		int seedA = 69;
		boolean secondBlock = false;
		while (true) {
			offset++;
			char[] templateArray = encryptedString.substring(offset, offset + chunkLength).toCharArray();
			int j = 0;
			do {
				// Each char is XORed with the block seed combined with a key that cycles through
				// seven values by position modulo 7.
				templateArray[j] = (char) (templateArray[j] ^ (seedA ^ (j % 7 == 0 ? 45 : j % 7 == 1 ? 77 : j % 7 == 2 ? 70 : j % 7 == 3 ? 86 : j % 7 == 4 ? 52 : j % 7 == 5 ? 70 : 55)));
				j++;
			} while (j < templateArray.length);
			strings[arrayCounter++]=new String(templateArray).intern();
			// Moves to the char after the chunk. If the block has more data, that char holds the
			// next chunk's length.
			offset += chunkLength;
			if (offset < encryptedLength) {
				chunkLength = encryptedString.charAt(offset);
				continue;
			}
			// The second block is processed once, and the loop ends when it runs out.
			if (secondBlock) {
				break;
			}
			secondBlock = true;
			encryptedString = 
"";
			encryptedLength = encryptedString.length();
			// The second block starts with a chunk of length 26 and uses seed 80 instead of 69.
			chunkLength = '\u001a';
			offset = -1;
			seedA = 80;
		}
		stringTable = strings;
		decodedCache = new String[8];
	}

	@Override
	public StateRecord applyComponent(AssetContext record, Component2 component, long key) {
		try {
			// Each step below gets its own derived key. The notify and record keys are also split
			// into the high, middle and low parts their callees take.
			long updateKey = key ^ 0x59f26cb4370bL;
			long changedKey = key ^ 0x713546c60b9cL;
			long assignKey = key ^ 0x66bf9267e92dL;
			long notifyKey = key ^ 0x4a9d122293a9L;
			int notifyHigh = (int) (notifyKey >>> 32);
			int notifyMid = (int) (notifyKey << 32 >>> 48);
			int notifyLow = (int) (notifyKey << 48 >>> 48);
			long commitKey = key ^ 0x6f30e96e7289L;
			long recordKey = key ^ 0x21898bebadc7L;
			int recordHigh = (int) (recordKey >>> 32);
			int recordMid = (int) (recordKey << 32 >>> 48);
			int recordLow = (int) (recordKey << 48 >>> 48);
			String flag = ClientInfo.flowMarker();
			Object states = ReflectionHelper.field(5031274631943526234L, key).get(this);
			EntryHandle entry;
			try {
				// Finds the handle registered for the record.
				entry = (EntryHandle) ReflectionHelper.method(5076715873952399244L, key).invoke(states, ReflectionHelper.args(record));
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			Object result = this;
			// This block runs when the record has no handle, or when the key is non-negative. An
			// update happens only when a handle exists and the marker is non-null.
			if (entry == null || key >= 0L) {
				if (entry != null && flag != null) {
					Object owner = ReflectionHelper.field(5031501781629899699L, key).get(this);
					ChangeResult change;
					try {
						// The owner checks the handle against the new component and returns a
						// ChangeResult. The final argument is passed as null.
						change = (ChangeResult) ReflectionHelper.method(5055574845472614996L, key).invoke(owner, ReflectionHelper.args(updateKey, entry, component, null));
					} catch (InvocationTargetException e) {
						throw e.getTargetException();
					}
					boolean changed;
					try {
						changed = (Boolean) ReflectionHelper.method(5049981115074902587L, key).invoke(change, ReflectionHelper.args(changedKey));
					} catch (InvocationTargetException e) {
						throw e.getTargetException();
					}
					// An unchanged result skips the assign, notify and commit steps and goes
					// straight to building the record.
					if (changed) {
						try {
							// The component is assigned to the handle before the owner is
							// notified, and the commit comes last. This order lets the
							// notification see the new component.
							ReflectionHelper.method(5026292456264074490L, key).invoke(entry, ReflectionHelper.args(component, assignKey, true));
						} catch (InvocationTargetException e) {
							throw e.getTargetException();
						}
						// The owner field is read again for each call, so notify and commit go to
						// the field's current value.
						Object notifyOwner = ReflectionHelper.field(5031501781629899699L, key).get(this);
						try {
							ReflectionHelper.method(5054759219618701431L, key).invoke(notifyOwner, ReflectionHelper.args(notifyHigh, (short) notifyMid, (short) notifyLow, true, null));
						} catch (InvocationTargetException e) {
							throw e.getTargetException();
						}
						Object commitOwner = ReflectionHelper.field(5031501781629899699L, key).get(this);
						try {
							ReflectionHelper.method(5056051088229952662L, key).invoke(commitOwner, ReflectionHelper.args(commitKey));
						} catch (InvocationTargetException e) {
							throw e.getTargetException();
						}
					}
				}
				try {
					// The returned record comes from a method on this object, called with the
					// record and the split recordKey. It reflects the handle after any assignment
					// above.
					result = ReflectionHelper.method(5030628648597143883L, key).invoke(this, ReflectionHelper.args(record, recordHigh, (short) recordMid, (short) recordLow));
				} catch (InvocationTargetException e) {
					throw e.getTargetException();
				}
			}
			return (StateRecord) result;
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}
	@Override
	public void refreshNode(AssetContext record, long key) {
		try {
			long childrenKey = key ^ 0x590a2dbfe019L;
			long prepareKey = key ^ 0x285485712adaL;
			int prepareHigh = (int) (prepareKey >>> 32);
			int prepareMid = (int) (prepareKey << 32 >>> 48);
			int prepareLow = (int) (prepareKey << 48 >>> 48);
			long resetKey = key ^ 0x2b59b3a36f38L;
			int resetHigh = (int) (resetKey >>> 32);
			int resetMid = (int) (resetKey << 32 >>> 48);
			int resetLow = (int) (resetKey << 48 >>> 48);
			long statusKey = key ^ 0x21a13485c190L;
			long applyKey = key ^ 0x27660dad54ccL;
			long finishKey = key ^ 0x4856e4c32645L;
			String flag = ClientInfo.flowMarker();
			Collection components;
			try {
				// Gets the node's components from a method on this object, called with the record
				// and childrenKey.
				components = (Collection) ReflectionHelper.method(1233767276725585718L, key).invoke(this, ReflectionHelper.args(record, childrenKey));
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			// This try, together with the duplicate call after it, works like a finally: the
			// finishing call runs whether the loop completes or throws.
			try {
				Object iterator;
				try {
					iterator = (Iterator) ReflectionHelper.method(1321801984912211148L, key).invoke(components, ReflectionHelper.emptyArgs());
				} catch (InvocationTargetException e) {
					throw e.getTargetException();
				}
				// With a positive key and a non-null marker, the first pass calls prepare on every
				// component and then moves to the next element whatever the outcome.
				passes:
				while (true) {
					boolean hasNext;
					try {
						hasNext = (Boolean) ReflectionHelper.method(1321420654738412447L, key).invoke(iterator, ReflectionHelper.emptyArgs());
					} catch (InvocationTargetException e) {
						throw e.getTargetException();
					}
					Object element = null;
					boolean secondPass;
					if (hasNext) {
						try {
							element = ReflectionHelper.method(1321638202907484031L, key).invoke(iterator, ReflectionHelper.emptyArgs());
						} catch (InvocationTargetException e) {
							throw e.getTargetException();
						}
						secondPass = false;
					} else {
						// When the components run out, the second pass starts.
						secondPass = true;
					}
					while (true) {
						Object pending = null;
						boolean pendingReady;
						select: {
							if (!secondPass) {
								Component2 component = (Component2) element;
								prepared: {
									// a component that fails to prepare is skipped
									try {
										ReflectionHelper.method(1362316762481856627L, key).invoke(component, ReflectionHelper.args(prepareHigh, (short) prepareMid, (short) prepareLow));
									} catch (Throwable ignored) {
										break prepared;
									}
									pending = flag;
									if (key < 0L) {
										pendingReady = true;
										break select;
									}
									if (pending == null) {
										pendingReady = false;
										break select;
									}
								}
								if (flag == null) {
									secondPass = true;
									continue;
								}
								break;
							}
							try {
								// The second pass starts from a fresh iterator over the same
								// components, so components prepared in the first pass are visited
								// again.
								element = (Iterator) ReflectionHelper.method(1321801984912211148L, key).invoke(components, ReflectionHelper.emptyArgs());
							} catch (InvocationTargetException e) {
								throw e.getTargetException();
							}
							if (key < 0L) {
								secondPass = false;
								continue;
							}
							iterator = element;
							pendingReady = false;
						}
						// The second pass loop: it alternates between the iterator's has-next
						// check, stored in pending, and handling the element that check reports.
						while (true) {
							if (pendingReady) {
								if ((Boolean) pending) {
									Component2 component;
									try {
										component = (Component2) ReflectionHelper.method(1321638202907484031L, key).invoke(iterator, ReflectionHelper.emptyArgs());
									} catch (InvocationTargetException e) {
										throw e.getTargetException();
									}
									try {
										// Each component is reset before its status is read, so
										// the status reflects the reset component.
										ReflectionHelper.method(1359138297450394710L, key).invoke(component, ReflectionHelper.args(resetHigh, (short) resetMid, (short) resetLow));
									} catch (InvocationTargetException e) {
										throw e.getTargetException();
									}
									Status status;
									try {
										status = (Status) ReflectionHelper.method(1321726121214760937L, key).invoke(component, ReflectionHelper.emptyArgs());
									} catch (InvocationTargetException e) {
										throw e.getTargetException();
									}
									if (flag == null) {
										return;
									}
									Object accepted = status;
									if (key >= 0L) {
										// With a non-negative key, a component with no status is
										// passed over and the scan moves to the next one.
										if (status == null) {
											pendingReady = false;
											continue;
										}
										try {
											accepted = ReflectionHelper.method(1336796408565223333L, key).invoke(status, ReflectionHelper.args(statusKey));
										} catch (InvocationTargetException e) {
											throw e.getTargetException();
										}
									}
									// The first component whose status is not accepted is applied
									// through a method on this object, called with the record, the
									// component and applyKey.
									if (!(Boolean) accepted) {
										try {
											ReflectionHelper.method(1233980823480835401L, key).invoke(this, ReflectionHelper.args(record, component, applyKey));
										} catch (InvocationTargetException e) {
											throw e.getTargetException();
										}
										// A positive key ends both passes here, so at most one
										// component is applied per refresh and the finishing call
										// still runs.
										if (key > 0L) {
											break;
										}
										return;
									}
									pendingReady = false;
									continue;
								}
								// Running out of components in the second pass ends the refresh
								// without applying anything.
								break;
							}
							try {
								pending = ReflectionHelper.method(1321420654738412447L, key).invoke(iterator, ReflectionHelper.emptyArgs());
							} catch (InvocationTargetException e) {
								throw e.getTargetException();
							}
							pendingReady = true;
						}
						break passes;
					}
				}
			} catch (Throwable e) {
				// On any failure in either pass, the owner's finishing method is called with
				// finishKey before the original Throwable is passed on.
				Object owner = ReflectionHelper.field(1233805223444006783L, key).get(this);
				try {
					ReflectionHelper.method(1361939537823086682L, key).invoke(owner, ReflectionHelper.args(finishKey));
				} catch (InvocationTargetException e1) {
					throw e1.getTargetException();
				}
				throw e;
			}
			Object owner = ReflectionHelper.field(1233805223444006783L, key).get(this);
			try {
				ReflectionHelper.method(1361939537823086682L, key).invoke(owner, ReflectionHelper.args(finishKey));
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}
	@Override
	public void refreshAsync(boolean b, long key) {
		try {
			// Uses the application-wide executor from AppExecutorUtil, so the refresh runs off the
			// calling thread.
			ExecutorService executor = AppExecutorUtil.getAppExecutorService();
			try {
				// Submits the task through a resolved method and returns without waiting. The
				// caller's key is not passed on, because scheduleRefresh uses its own fixed key.
				ReflectionHelper.method(1482333457510922252L, key).invoke(executor, ReflectionHelper.args((Runnable) () -> scheduleRefresh(b)));
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}
	/**
	 * Runs on the executor thread. Every lookup here resolves against the constant key below, and
	 * the owner read from the same field id is cast to ClientInfo below.
	 */
	private void scheduleRefresh(boolean b) {
		try {
			long key = 114376672039821L;
			long beginKey = key ^ 0x1c64e5114c5fL;
			int beginHigh = (int) (beginKey >>> 32);
			int beginMid = (int) (beginKey << 32 >>> 48);
			int beginLow = (int) (beginKey << 48 >>> 48);
			long openKey = key ^ 0xb964c0e557cL;
			long directKey = key ^ 0x3dec1389eb7cL;
			int directHigh = (int) (directKey >>> 32);
			int directMid = (int) (directKey << 32 >>> 48);
			int directLow = (int) (directKey << 48 >>> 48);
			long filterKey = key ^ 0x75586aa687e2L;
			int filterHigh = (int) (filterKey >>> 32);
			int filterMid = (int) (filterKey << 32 >>> 48);
			int filterLow = (int) (filterKey << 48 >>> 48);
			long queryKey = key ^ 0x79c7f49d8169L;
			int queryHigh = (int) (queryKey >>> 32);
			int queryMid = (int) (queryKey << 32 >>> 48);
			int queryLow = (int) (queryKey << 48 >>> 48);
			long failKey = key ^ 0x625f2fa6fdffL;
			long closeKey = key ^ 0x536b3ff5f285L;
			String flag = ClientInfo.flowMarker();
			Object owner = ReflectionHelper.field(5879524025097488376L, key).get(this);
			Object session;
			try {
				// Opens a session from the owner using the split beginKey, then calls the
				// session's open method with openKey.
				session = ReflectionHelper.method(5943741952490089244L, key).invoke(owner, ReflectionHelper.args(beginHigh, (short) beginMid, (short) beginLow));
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			try {
				ReflectionHelper.method(5943656970472806663L, key).invoke(session, ReflectionHelper.args(openKey));
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			// When b is true and the marker is non-null, one direct call on the owner replaces the
			// filter-and-query steps below.
			if (flag != null && b) {
				Object directOwner = ReflectionHelper.field(5879524025097488376L, key).get(this);
				try {
					ReflectionHelper.method(5927803498129068846L, key).invoke(directOwner, ReflectionHelper.args(directHigh, (short) directMid, (short) directLow));
				} catch (InvocationTargetException e) {
					throw e.getTargetException();
				}
				return;
			}
			// The outcome starts as b, and a non-null marker replaces it with the query's answer.
			boolean c = b;
			try {
				if (flag != null) {
					ClientInfo client = (ClientInfo) ReflectionHelper.field(5879524025097488376L, key).get(this);
					Object filterOwner = ReflectionHelper.field(5879524025097488376L, key).get(this);
					Object filtered;
					try {
						// Filters through the owner with false and the isAccepted predicate, then
						// passes the filtered result to the query.
						filtered = ReflectionHelper.method(5939442515798455356L, key).invoke(filterOwner, ReflectionHelper.args(filterHigh, (short) filterMid, (short) filterLow, false, (Predicate<Status>) NodeStateTree::isAccepted));
					} catch (InvocationTargetException e) {
						throw e.getTargetException();
					}
					Object query;
					try {
						// The query takes the filtered value between the high and middle key
						// parts, which is a different argument order from the other split-key
						// calls.
						query = ReflectionHelper.method(5939074734122379940L, key).invoke(client, ReflectionHelper.args(queryHigh, filtered, (short) queryMid, (short) queryLow));
					} catch (InvocationTargetException e) {
						throw e.getTargetException();
					}
					try {
						c = (Boolean) ReflectionHelper.method(5927690546972125390L, key).invoke(query, ReflectionHelper.emptyArgs());
					} catch (InvocationTargetException e) {
						throw e.getTargetException();
					}
				}
				// A false outcome triggers the owner's failure method with failKey before the
				// closing call.
				if (!c) {
					Object failOwner = ReflectionHelper.field(5879524025097488376L, key).get(this);
					try {
						ReflectionHelper.method(5943796260746877319L, key).invoke(failOwner, ReflectionHelper.args(failKey));
					} catch (InvocationTargetException e) {
						throw e.getTargetException();
					}
				}
			} catch (Throwable e) {
				// On any failure the closing call still runs, with another field's value and
				// closeKey, before the original Throwable is passed on.
				Object closeOwner = ReflectionHelper.field(5879524025097488376L, key).get(this);
				try {
					ReflectionHelper.method(5874502069137886451L, key).invoke(closeOwner, ReflectionHelper.args(ReflectionHelper.field(5880324037415053011L, key).get(this), closeKey));
				} catch (InvocationTargetException e1) {
					throw e1.getTargetException();
				}
				throw e;
			}
			// The normal path makes the same closing call as the failure path.
			ClientInfo client = (ClientInfo) ReflectionHelper.field(5879524025097488376L, key).get(this);
			try {
				ReflectionHelper.method(5874502069137886451L, key).invoke(client, ReflectionHelper.args(ReflectionHelper.field(5880324037415053011L, key).get(this), closeKey));
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}
	/**
	 * Used as the status filter in scheduleRefresh. With a null marker it accepts only
	 * CheckedStatus values. Otherwise it accepts any other status, including null, and asks a
	 * CheckedStatus to decide for itself.
	 */
	private static boolean isAccepted(Status status) {
		try {
			// A fixed key: the predicate interface carries no key argument, so the CheckedStatus
			// query uses this constant.
			long key = 138663015207366L;
			long checkKey = key ^ 0x5405222a748cL;
			String flag = ClientInfo.flowMarker();
			boolean matches = status instanceof CheckedStatus;
			if (flag == null) {
				return matches;
			}
			if (!matches) {
				return true;
			}
			CheckedStatus checked = (CheckedStatus) status;
			try {
				return (Boolean) ReflectionHelper.method(-3450654668288311759L, key).invoke(checked, ReflectionHelper.args(checkKey));
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}
}
