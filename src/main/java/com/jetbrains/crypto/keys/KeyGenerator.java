/*
 * Builds a four-entry string table and three BigInteger constants when the class loads, then runs
 * a static check on a candidate number in which every arithmetic step is a method or field that
 * ReflectionHelper resolves from a numeric key. The static initializer fills stringTable and
 * stringCache, and decryptString reads them, so message decoding depends on class initialization
 * having finished. generateKeyPair packs three of its arguments into the lookup key and validates
 * its inputs. It then loops over rounds, drawing one value per round, and ends with an object
 * produced by one of several reflective result methods. Each reflective failure is unwrapped so
 * callers see the underlying exception rather than the reflection wrapper.
 */
package com.jetbrains.crypto.keys;

import com.intellij.ide.client.ClientContext;
import com.jetbrains.codeWithMe.model.ReflectionHelper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * Runs a randomized check over several rounds on a candidate number. The
 * arithmetic is done through reflective calls that are looked up by key.
 */
public abstract class KeyGenerator {
    /**
     * Assigned exactly once, near the end of the static initializer, from the reflective call
     * resolved with method key 8201454645309191860L and the argument 1L. The same method key
     * serves all three BigInteger constants; only the long argument differs.
     */
    private static final BigInteger primeP;
    /**
     * Comes from the same reflective call as primeP, this time with argument 2L; it is assigned
     * after primeP and before primeQ, following the order 1L, 2L, 3L.
     */
    private static final BigInteger publicExponent;
    /**
     * Third result of the same reflective call, with argument 3L; it is assigned last, just before
     * the decoder leaves its outer loop.
     */
    private static final BigInteger primeQ;
    /**
     * Holds the four parts as left by the static initializer's first masking pass; decryptString
     * copies an entry before applying its own pass, so the strings stored here stay as they are.
     */
    private static final String[] stringTable;
    /**
     * Lazy cache with one slot per stringTable entry: a slot stays null until decryptString first
     * decodes that entry, then keeps the interned result for every later call.
     */
    private static final String[] stringCache;

    static {
        // All of the initializer runs inside one catch of Throwable, so any failure, such as a
        // substring bound past the data or a failed reflective call, leaves through sneakyThrow
        // unchanged. Because it leaves a static initializer, a non-Error reaches the first user of
        // the class wrapped in ExceptionInInitializerError.
        try {
            // Lookup key shared by the three reflective calls that set the BigInteger constants;
            // it is a fixed local value, unrelated to the key that generateKeyPair derives from
            // its arguments.
            long key = 50557284872903L;
            // Exactly four slots: the decoder stores one entry per part across both data segments,
            // so more than four parts would throw ArrayIndexOutOfBoundsException at the store.
            String[] table = new String[4];
            // Index of the next free slot in table; it is shared by both segments, so the second
            // segment's parts land after the first segment's parts.
            int count = 0;
            // data is the segment currently being decoded and dataLength its length; both are
            // replaced when the decoder moves from the first segment to the second.
            String data = "";
            int dataLength = ""
                    .length();
            // Length of the first part of a segment; every later part carries its own length in
            // the char just before it, read when the previous part ends. The first segment's first
            // part is nine chars long, since the tab char has value 9.
            char partLength = '\t';
            // Starts at -1 because each part is taken after a pre-increment that steps over its
            // length char; for the first part there is no length char, and the increment just
            // moves the position to 0.
            int position = -1;
            // The outer loop restarts here for each further part of the first segment, which
            // resets the masking key to 30 and the mode to -1.
            parts:
            while (true) {
                // Masking key for the first segment; parts of the second segment use 106, set
                // after the inner switch.
                int xorKey = 30;
                // Steps past the length char that precedes this part, or moves from -1 to 0 for
                // the first part of the segment.
                position++;
                // Cuts exactly partLength chars; a length running past the end of data throws
                // StringIndexOutOfBoundsException, which leaves through the outer catch.
                String part = data.substring(position, position + partLength);
                // -1 sends the decoded part to the default branch below, used for the first
                // segment; 0 selects the branch that handles the second segment and finally
                // completes the table.
                int mode = -1;
                // Decodes one part per pass: the first segment jumps back to the outer label for
                // its next part, while the second segment stays inside this loop until the table
                // is complete.
                while (true) {
                    char[] chars = part.toCharArray();
                    int index = 0;
                    // every char is masked with the part key and a position dependent value
                    do {
                        // The mask depends only on the char's index modulo 7, so the mask pattern
                        // repeats every seven chars; cases 4 and 6, the latter handled by default,
                        // both give 96.
                        int mask;
                        switch (index % 7) {
                            case 0:
                                mask = 32;
                                break;
                            case 1:
                                mask = 39;
                                break;
                            case 2:
                                mask = 115;
                                break;
                            case 3:
                                mask = 68;
                                break;
                            case 4:
                                mask = 96;
                                break;
                            case 5:
                                mask = 50;
                                break;
                            default:
                                mask = 96;
                                break;
                        }
                        // Each char is XORed with the part key XORed with the mask. Example: in
                        // the first segment, index 0 uses 30 ^ 32 = 62; in the second segment,
                        // index 2 uses 106 ^ 115 = 25. The do-while tests after its body, so a
                        // zero-length part would still index chars[0] and throw.
                        chars[index] = (char) (chars[index] ^ (xorKey ^ mask));
                        index++;
                    } while (index < chars.length);
                    // intern returns the canonical String instance, so equal decoded parts share
                    // one object.
                    String decoded = new String(chars).intern();
                    // Both branches store the decoded part and then, if data remains, read the
                    // next part's length from the char at the new position; they differ in where
                    // control goes next and in what happens at the end of a segment.
                    switch (mode) {
                        case 0: {
                            table[count++] = decoded;
                            // position now points at the length char of the next part, if there is
                            // one; the break leaves only the switch, so control reaches the key
                            // and substring setup below, which keeps the second segment's key of
                            // 106.
                            if ((position += partLength) < dataLength) {
                                partLength = data.charAt(position);
                                break;
                            }
                            // Reached once the second segment is used up; both string arrays are
                            // assigned before any reflective call runs, and stringCache starts
                            // with four null slots, one per table entry.
                            stringTable = table;
                            stringCache = new String[4];
                            // Invokes the method resolved from method key 8201454645309191860L and
                            // the fixed key above, passing 1L; the receiver is null, which
                            // Method.invoke accepts only for a static method.
                            Object[] args = ReflectionHelper.args(1L);
                            Method method = ReflectionHelper.findMethod(8201454645309191860L, key);
                            BigInteger first;
                            try {
                                first = (BigInteger) method.invoke(null, args);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            primeP = first;
                            // Same lookup repeated with argument 2L for the second constant; the
                            // three calls are identical except for the long argument they pass.
                            Object[] args1 = ReflectionHelper.args(2L);
                            Method method1 = ReflectionHelper.findMethod(8201454645309191860L, key);
                            BigInteger second;
                            try {
                                second = (BigInteger) method1.invoke(null, args1);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            publicExponent = second;
                            // Third and last call, with argument 3L; its result becomes primeQ.
                            Object[] args2 = ReflectionHelper.args(3L);
                            Method method2 = ReflectionHelper.findMethod(8201454645309191860L, key);
                            BigInteger third;
                            try {
                                third = (BigInteger) method2.invoke(null, args2);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            primeQ = third;
                            // Leaves the outer loop once all three constants are set; this is the
                            // only normal exit from the decoder.
                            break parts;
                        }
                        default:
                            // First-segment branch: stores the part and, while data remains,
                            // continue parts jumps back to the top, which resets xorKey to 30 and
                            // makes the increment skip the length char.
                            table[count++] = decoded;
                            if ((position += partLength) < dataLength) {
                                partLength = data.charAt(position);
                                continue parts;
                            }
                            data = "";
                            dataLength = ""
                                    .length();
                            partLength = '\u0018';
                            position = -1;
                            break;
                    }
                    // From here on every part is masked with key 106 and handled by mode 0; this
                    // block runs after each second-segment part and once when moving over from the
                    // first segment.
                    xorKey = 106;
                    position++;
                    part = data.substring(position, position + partLength);
                    mode = 0;
                }
            }
        } catch (Throwable t) {
            // sneakyThrow rethrows the same Throwable without wrapping it; the throw in front only
            // satisfies the compiler, since the call never returns.
            throw sneakyThrow(t);
        }
    }

    /**
     * Checks the candidate {@code p} over the given number of rounds, each with a
     * value drawn from {@code random}.
     *
     * @param p           the candidate.
     * @param preciseMode part of the lookup key.
     * @param random      the source of the values drawn in each round.
     * @param maxStrength part of the lookup key.
     * @param minStrength part of the lookup key.
     * @param rounds      number of rounds to perform.
     * @return the outcome of the check.
     */
    public static KeyPair generateKeyPair(
        final BigInteger p,
        final int preciseMode,
        final SecureRandom random,
        final short maxStrength,
        final short minStrength,
        final int rounds) throws Throwable {
        // the key parts make up the key for the reflective lookups
        long key = (long) preciseMode << 32 | (long) maxStrength << 48 >>> 32 | (long) minStrength << 48 >>> 48;
        // key packs preciseMode into bits 32 to 63, maxStrength into bits 16 to 31 and minStrength
        // into bits 0 to 15; shifting each short up to bit 48 and back down drops its sign
        // extension. Example: preciseMode 1, maxStrength 2 and minStrength 3 give
        // 0x0000000100020003. checkKey and randomKey XOR this with fixed constants for the two
        // calls that receive them.
        long checkKey = key ^ 0x489b637192ebL;
        long randomKey = key ^ 0x443cd0db2082L;
        // flag comes from KeyPair.stateFlag() and is only read in this method, never changed; many
        // branches below take a different route when it is nonzero.
        int flag = KeyPair.stateFlag();
        Object[] args;
        Method method;
        try {
            // The first reflective call receives checkKey, the candidate and a decoded message, in
            // the same order as checkKeyParams's parameters. The decoded message's table index
            // mixes in (int) key, whose bits hold maxStrength and minStrength, so these arguments
            // must produce an index from 0 to 3.
            args = ReflectionHelper.args(checkKey, p,
                    decryptString(-24379020 - -(char) -28005, -24379020 - -(char) -21477, (int) key));
            method = ReflectionHelper.findMethod(-5998420545969318796L, key);
            try {
                method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // random is checked for null only after the reflective check on p has run, so a
            // rejected p is reported before a null random.
            if (random == null) {
                throw new IllegalArgumentException(decryptString(-24379020 - -(char) -28006, 24379020 - (char) -4456,
                        (int) key));
            }
        } catch (IllegalArgumentException e) {
            // passThrough returns its argument unchanged, so this rethrows the very exception
            // object that was caught; every catch of IllegalArgumentException in this method does
            // the same.
            throw passThrough(e);
        }

        // candidate is assigned on every path out of the checked block: either before the Boolean
        // check on the candidate or just before the block closes.
        BigInteger candidate;
        // The labeled blocks route control with break instead of if-else: leaving a block early
        // skips the rest of it and resumes after its closing brace. break checked goes straight to
        // the computations after the block, skipping the zero test.
        checked:
        {
            int value;
            parity:
            {
                int expected;
                sized:
                {
                    roundsValid:
                    {
                        try {
                            // value and expected start as rounds and 1. When maxStrength is not
                            // negative or flag is nonzero, break sized skips the rounds check and
                            // compares rounds with 1 below, so rounds equal to 1 returns early.
                            // Otherwise rounds below 1 is rejected; for example, rounds 0 throws
                            // here.
                            value = rounds;
                            expected = 1;
                            if (maxStrength >= 0 || flag != 0) {
                                break sized;
                            }
                            if (value >= expected) {
                                break roundsValid;
                            }
                            // The message for a rounds value below 1 is decoded with the same
                            // position argument (int) key as the other messages in this method.
                            throw new IllegalArgumentException(decryptString(-24379020 - -(char) -28007,
                                    24379020 - (char) -32687, (int) key));
                        } catch (IllegalArgumentException e) {
                            throw passThrough(e);
                        }
                    }
                    // Reached only when maxStrength is negative, flag is zero and rounds is at
                    // least 1; value becomes the Integer returned by a no-argument method invoked
                    // on p.
                    try {
                        args = ReflectionHelper.noArgs();
                        method = ReflectionHelper.findMethod(-6155167497542411021L, key);
                        try {
                            value = (Integer) method.invoke(p, args);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        // This block is reached only with flag zero, so expected ends as 2 when
                        // preciseMode is not negative and as 0 when it is negative. Example: an
                        // Integer result of 2 with preciseMode 0 matches and returns early.
                        expected = flag;
                        if (preciseMode >= 0) {
                            if (expected != 0) {
                                break parity;
                            }
                            expected = 2;
                        }
                    } catch (IllegalArgumentException e) {
                        throw passThrough(e);
                    }
                }
                try {
                    // When value equals expected, the result is whatever the no-argument static
                    // method under key -5998358339205211797L returns; the same method supplies the
                    // result after every round has passed. Example: on the
                    // maxStrength-not-negative path, rounds 1 equals expected 1 and returns here
                    // without drawing any value.
                    if (value == expected) {
                        args = ReflectionHelper.noArgs();
                        method = ReflectionHelper.findMethod(-5998358339205211797L, key);
                        try {
                            return (KeyPair) method.invoke(null, args);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                } catch (IllegalArgumentException e) {
                    throw passThrough(e);
                }
                try {
                    candidate = p;
                    // bit is the single argument for the Boolean check on the candidate; it equals
                    // flag on every path that reaches the call, because with maxStrength negative
                    // a nonzero flag leaves through break checked with candidate already set to p.
                    int bit = flag;
                    if (maxStrength < 0) {
                        if (bit != 0) {
                            break checked;
                        }
                        bit = 0;
                    }
                    args = ReflectionHelper.args(bit);
                    method = ReflectionHelper.findMethod(-6154834488952395313L, key);
                    try {
                        // The Boolean result is folded into value as 1 or 0, so the zero test
                        // after the parity block can share one int variable with the Integer path.
                        value = ((Boolean) method.invoke(candidate, args)).booleanValue() ? 1 : 0;
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (IllegalArgumentException e) {
                    throw passThrough(e);
                }
            }
            try {
                // value 0 here means the Boolean check on the candidate was false. The result is
                // then built by the one-argument static method under key -5998780519651683549L,
                // given the static field under -5998296108353567282L; the same builder produces
                // results inside the round loop from a BigInteger.
                if (value == 0) {
                    args = ReflectionHelper.args(ReflectionHelper.findField(-5998296108353567282L, key).get(null));
                    method = ReflectionHelper.findMethod(-5998780519651683549L, key);
                    try {
                        return (KeyPair) method.invoke(null, args);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            } catch (IllegalArgumentException e) {
                throw passThrough(e);
            }
            candidate = p;
        }

        // reduced and upperBound both come from one method, key -5940452646880109421L, invoked on
        // p: reduced with the static field under -5998712097375769722L and upperBound with the
        // field under -5998296108353567282L. These two field keys recur as operands throughout the
        // loop below.
        args = ReflectionHelper.args(ReflectionHelper.findField(-5998712097375769722L, key).get(null));
        method = ReflectionHelper.findMethod(-5940452646880109421L, key);
        BigInteger reduced;
        try {
            reduced = (BigInteger) method.invoke(p, args);
        } catch (InvocationTargetException e) {
            throw e.getTargetException();
        }
        args = ReflectionHelper.args(ReflectionHelper.findField(-5998296108353567282L, key).get(null));
        method = ReflectionHelper.findMethod(-5940452646880109421L, key);
        BigInteger upperBound;
        try {
            upperBound = (BigInteger) method.invoke(p, args);
        } catch (InvocationTargetException e) {
            throw e.getTargetException();
        }
        args = ReflectionHelper.noArgs();
        // shift is the Integer returned by a no-argument method on reduced, and exponent is
        // reduced passed through another method with shift as its argument; shift also bounds the
        // step loop inside each round.
        method = ReflectionHelper.findMethod(-5998614404401226164L, key);
        int shift;
        try {
            shift = (Integer) method.invoke(reduced, args);
        } catch (InvocationTargetException e) {
            throw e.getTargetException();
        }
        args = ReflectionHelper.args(shift);
        method = ReflectionHelper.findMethod(-6155287110308715052L, key);
        BigInteger exponent;
        try {
            exponent = (BigInteger) method.invoke(reduced, args);
        } catch (InvocationTargetException e) {
            throw e.getTargetException();
        }

        // round counts rounds that passed; it increases only through break passed, so a round that
        // returns, or one skipped by break roundEnd, never increments it.
        int round = 0;
        roundLoop:
        while (true) {
            Object drawn = null;
            int done;
            // While rounds remain, drawn is the result of a static method given the field under
            // -5998296108353567282L, upperBound, random and randomKey. done 0 sends that value
            // into the round body; done 1 means every round has been used.
            if (round < rounds) {
                args = ReflectionHelper.args(ReflectionHelper.findField(-5998296108353567282L, key).get(null),
                        upperBound, random, randomKey);
                method = ReflectionHelper.findMethod(-5940366566207523564L, key);
                try {
                    drawn = method.invoke(null, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                done = 0;
            } else {
                done = 1;
            }
            // Handles done for the current pass; it is entered again with done set to 1 when
            // roundState is nonzero after a round.
            while (true) {
                // With every round used, the result comes from the same no-argument method as the
                // early return when rounds equals expected; with preciseMode not negative it is
                // returned at once. Example: with rounds 3 and three passed rounds, control
                // arrives here when round reaches 3.
                if (done != 0) {
                    args = ReflectionHelper.noArgs();
                    method = ReflectionHelper.findMethod(-5998358339205211797L, key);
                    try {
                        drawn = (KeyPair) method.invoke(null, args);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    if (preciseMode >= 0) {
                        return (KeyPair) drawn;
                    }
                    done = 0;
                    continue;
                }
                // The drawn value serves as the witness; factor is the result of invoking the
                // method under key -5998526997585298659L on it with the candidate, and the same
                // method later turns a lowered value into a factor.
                BigInteger witness = (BigInteger) drawn;
                args = ReflectionHelper.args(candidate);
                method = ReflectionHelper.findMethod(-5998526997585298659L, key);
                BigInteger factor;
                try {
                    factor = (BigInteger) method.invoke(witness, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }

                // powered computes receiver: with maxStrength positive the factor is used as it
                // is; with flag nonzero the factor goes through the method under
                // -6155062289963862353L with the static field and the candidate. Otherwise a
                // factor comparing above the static field ends the round with a result built from
                // it, and one at or below leads to the witness passed through the same method with
                // exponent and candidate.
                BigInteger receiver;
                powered:
                {
                    BigInteger operand;
                    fallback:
                    {
                        noFactor:
                        {
                            try {
                                receiver = factor;
                                if (maxStrength > 0) {
                                    break powered;
                                }
                                operand = (BigInteger) ReflectionHelper.findField(-5998712097375769722L, key)
                                        .get(null);
                                if (flag != 0) {
                                    break fallback;
                                }
                                args = ReflectionHelper.args(operand);
                                method = ReflectionHelper.findMethod(-6154910682770133754L, key);
                                int comparison;
                                try {
                                    comparison = (Integer) method.invoke(receiver, args);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                // comparison is an Integer from the method under key
                                // -6154910682770133754L; only values above 0 return here, and 0 or
                                // below go on to the witness computation. The same comparison
                                // decides the final result near the end of a round.
                                if (comparison <= 0) {
                                    break noFactor;
                                }
                                args = ReflectionHelper.args(factor);
                                method = ReflectionHelper.findMethod(-5998780519651683549L, key);
                                try {
                                    return (KeyPair) method.invoke(null, args);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                            } catch (IllegalArgumentException e) {
                                throw passThrough(e);
                            }
                        }
                        receiver = witness;
                        operand = exponent;
                    }
                    args = ReflectionHelper.args(operand, candidate);
                    // The method under -6155062289963862353L takes an operand and the candidate;
                    // each step later reuses it with the static field under -5998296108353567282L
                    // as operand.
                    method = ReflectionHelper.findMethod(-6155062289963862353L, key);
                    try {
                        receiver = (BigInteger) method.invoke(receiver, args);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                BigInteger value = receiver;

                // roundState carries flag out of the round body: zero sends control back to
                // roundLoop for the next round, and a nonzero value makes the round loop end
                // through the done branch.
                int roundState;
                roundEnd:
                {
                    flagged:
                    {
                        passed:
                        {
                            try {
                                roundState = flag;
                                // With maxStrength not negative the round body is skipped
                                // entirely: break roundEnd avoids round++ as well as every test
                                // below.
                                if (maxStrength >= 0) {
                                    break roundEnd;
                                }
                                if (roundState != 0) {
                                    break flagged;
                                }
                                // The Boolean method under -6154584424231821114L tests value
                                // against one operand; a true result against the static field
                                // under -5998712097375769722L passes the round at once, without
                                // any step.
                                args = ReflectionHelper.args(ReflectionHelper.findField(-5998712097375769722L, key)
                                        .get(null));
                                method = ReflectionHelper.findMethod(-6154584424231821114L, key);
                                boolean equal;
                                try {
                                    equal = (Boolean) method.invoke(value, args);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                if (equal) {
                                    break passed;
                                }
                                // reachedTarget records whether value has matched reduced; when
                                // control reaches the step loop it is 0 unless flag is nonzero, so
                                // only a later step can set it.
                                int reachedTarget;
                                targetChecked:
                                {
                                    args = ReflectionHelper.args(reduced);
                                    method = ReflectionHelper.findMethod(-6154584424231821114L, key);
                                    try {
                                        reachedTarget = ((Boolean) method.invoke(value, args)).booleanValue() ? 1 : 0;
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                    if (flag != 0) {
                                        break targetChecked;
                                    }
                                    // A first match with reduced passes the round only when
                                    // preciseMode is not negative; with preciseMode negative the
                                    // match is discarded and the steps run.
                                    if (reachedTarget != 0 && preciseMode >= 0) {
                                        break passed;
                                    }
                                    reachedTarget = 0;
                                }
                                // previous and step begin the step loop: step counts up from 1
                                // while below shift, and each step replaces value by its result
                                // under the step method with the static field under
                                // -5998296108353567282L and the candidate. Example: with shift 3,
                                // minStrength not positive and no match, steps 1 and 2 run, then
                                // stepDone becomes 1.
                                BigInteger previous = value;
                                int step = 1;
                                while (true) {
                                    int stepDone;
                                    // step below shift computes a new value to test; otherwise
                                    // stepDone 1 hands control to the end-of-steps handling in the
                                    // inner loop.
                                    if (step < shift) {
                                        args = ReflectionHelper.args(
                                                ReflectionHelper.findField(-5998296108353567282L, key).get(null),
                                                candidate);
                                        method = ReflectionHelper.findMethod(-6155062289963862353L, key);
                                        try {
                                            value = (BigInteger) method.invoke(value, args);
                                        } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                        }
                                        stepDone = 0;
                                    } else {
                                        stepDone = 1;
                                    }
                                    // The inner loop settles one step: continue re-enters it with
                                    // stepDone set to 1 to run the end-of-steps checks, and the
                                    // plain break further down returns to the step loop for the
                                    // next step.
                                    while (true) {
                                        int matched;
                                        int state;
                                        stateRead:
                                        {
                                            settled:
                                            {
                                                // stepDone 0 means a new value was just computed and
                                                // must be tested; stepDone 1 skips to the
                                                // end-of-steps handling.
                                                if (stepDone == 0) {
                                                    advanced:
                                                    {
                                                        BigInteger next;
                                                        kept:
                                                        {
                                                            compared:
                                                            {
                                                                // matched records whether the new value equals
                                                                // reduced under the Boolean method; with maxStrength
                                                                // not negative, control skips straight to the final
                                                                // checks carrying this matched value.
                                                                args = ReflectionHelper.args(reduced);
                                                                method = ReflectionHelper.findMethod(
                                                                        -6154584424231821114L, key);
                                                                try {
                                                                    matched = ((Boolean) method.invoke(value, args))
                                                                            .booleanValue() ? 1 : 0;
                                                                } catch (InvocationTargetException e) {
                                                                    throw e.getTargetException();
                                                                }
                                                                state = flag;
                                                                if (maxStrength >= 0) {
                                                                    break stateRead;
                                                                }
                                                                if (state != 0) {
                                                                    break settled;
                                                                }
                                                                if (flag != 0) {
                                                                    break compared;
                                                                }
                                                                notReached:
                                                                {
                                                                    // A match with reduced sets reachedTarget; with
                                                                    // preciseMode not negative and flag zero, stepDone
                                                                    // becomes 1, so the next pass treats the steps as
                                                                    // done and the round passes through matched taking
                                                                    // reachedTarget.
                                                                    if (matched == 0) {
                                                                        break notReached;
                                                                    }
                                                                    reachedTarget = 1;
                                                                    // size is flag, so on the preciseMode-negative path
                                                                    // the array passed to ClientContext.consume has flag
                                                                    // elements, and none when flag is zero.
                                                                    int size = flag;
                                                                    if (preciseMode >= 0) {
                                                                        if (size == 0) {
                                                                            stepDone = 1;
                                                                            continue;
                                                                        }
                                                                        // Reached only with preciseMode not negative and
                                                                        // flag nonzero; the array then has exactly two
                                                                        // elements.
                                                                        size = 2;
                                                                        ClientContext.consume(new String[size]);
                                                                    } else {
                                                                        ClientContext.consume(new String[size]);
                                                                    }
                                                                }
                                                                // With minStrength not positive and flag zero, the
                                                                // new value is tested against the static field under
                                                                // -5998712097375769722L: a match ends the steps, and
                                                                // a miss stores value in previous and advances step.
                                                                // With minStrength positive, break advanced skips
                                                                // both updates, so step stays the same.
                                                                if (minStrength <= 0) {
                                                                    next = value;
                                                                    if (flag == 0) {
                                                                        args = ReflectionHelper.args(ReflectionHelper
                                                                                .findField(-5998712097375769722L, key)
                                                                                .get(null));
                                                                        method = ReflectionHelper.findMethod(
                                                                                -6154584424231821114L, key);
                                                                        try {
                                                                            matched = ((Boolean) method.invoke(next,
                                                                                    args)).booleanValue() ? 1 : 0;
                                                                            break compared;
                                                                        } catch (InvocationTargetException e) {
                                                                            throw e.getTargetException();
                                                                        }
                                                                    }
                                                                    break kept;
                                                                }
                                                                break advanced;
                                                            }
                                                            if (matched != 0) {
                                                                stepDone = 1;
                                                                continue;
                                                            }
                                                            next = value;
                                                        }
                                                        // previous keeps the last stepped value that did not
                                                        // match the static field, or the starting value; the
                                                        // final checks lower it into a factor when the round
                                                        // does not pass.
                                                        previous = next;
                                                        step++;
                                                    }
                                                    // Unless flag is nonzero, break leaves only the
                                                    // inner loop and returns to the step test with the
                                                    // current step.
                                                    if (flag != 0) {
                                                        stepDone = 1;
                                                        continue;
                                                    }
                                                    break;
                                                }
                                                // When the steps are done and minStrength is
                                                // positive, stepDone is reset to 0 and the inner
                                                // loop tests the current value again without
                                                // computing a new one.
                                                if (minStrength > 0) {
                                                    stepDone = 0;
                                                    continue;
                                                }
                                                // matched takes reachedTarget, so with flag zero a
                                                // round in which some step matched reduced passes at
                                                // the next test.
                                                matched = reachedTarget;
                                            }
                                            state = flag;
                                        }
                                        // With flag zero, a nonzero matched passes the round;
                                        // otherwise matched is recomputed as whether value equals
                                        // the static field, and that result selects between the
                                        // two routes to a factor below.
                                        verified:
                                        {
                                            squared:
                                            {
                                                if (maxStrength > 0) {
                                                    break verified;
                                                }
                                                if (state != 0) {
                                                    break squared;
                                                }
                                                if (matched != 0) {
                                                    break passed;
                                                }
                                                args = ReflectionHelper.args(
                                                        ReflectionHelper.findField(-5998712097375769722L, key)
                                                                .get(null));
                                                method = ReflectionHelper.findMethod(-6154584424231821114L, key);
                                                try {
                                                    matched = ((Boolean) method.invoke(value, args)).booleanValue()
                                                            ? 1 : 0;
                                                } catch (InvocationTargetException e) {
                                                    throw e.getTargetException();
                                                }
                                            }
                                            state = flag;
                                        }
                                        Object result;
                                        resolved:
                                        {
                                            withFactor:
                                            {
                                                factorCompared:
                                                {
                                                    // When value did not match the static field, one
                                                    // more step is computed into squaredValue; if
                                                    // squaredValue does not match either, previous
                                                    // becomes squaredValue, and if it does, previous
                                                    // stays the value before it.
                                                    squaredAgain:
                                                    {
                                                        if (state != 0) {
                                                            break factorCompared;
                                                        }
                                                        if (matched != 0) {
                                                            break squaredAgain;
                                                        }
                                                        previous = value;
                                                        args = ReflectionHelper.args(
                                                                ReflectionHelper.findField(-5998296108353567282L, key)
                                                                        .get(null), candidate);
                                                        method = ReflectionHelper.findMethod(-6155062289963862353L,
                                                                key);
                                                        BigInteger squaredValue;
                                                        try {
                                                            squaredValue = (BigInteger) method.invoke(value, args);
                                                        } catch (InvocationTargetException e) {
                                                            throw e.getTargetException();
                                                        }
                                                        args = ReflectionHelper.args(
                                                                ReflectionHelper.findField(-5998712097375769722L, key)
                                                                        .get(null));
                                                        method = ReflectionHelper.findMethod(-6154584424231821114L,
                                                                key);
                                                        try {
                                                            matched = ((Boolean) method.invoke(squaredValue, args))
                                                                    .booleanValue() ? 1 : 0;
                                                        } catch (InvocationTargetException e) {
                                                            throw e.getTargetException();
                                                        }
                                                        if (flag != 0) {
                                                            break factorCompared;
                                                        }
                                                        if (matched == 0) {
                                                            previous = squaredValue;
                                                        }
                                                    }
                                                    // lowered is previous passed through the same method
                                                    // and static field that derived reduced from p;
                                                    // factor is then computed from lowered and the
                                                    // candidate by the method used on the witness at the
                                                    // start of the round.
                                                    args = ReflectionHelper.args(
                                                            ReflectionHelper.findField(-5998712097375769722L, key)
                                                                    .get(null));
                                                    method = ReflectionHelper.findMethod(-5940452646880109421L, key);
                                                    Object lowered;
                                                    try {
                                                        lowered = method.invoke(previous, args);
                                                    } catch (InvocationTargetException e) {
                                                        throw e.getTargetException();
                                                    }
                                                    args = ReflectionHelper.args(candidate);
                                                    method = ReflectionHelper.findMethod(-5998526997585298659L, key);
                                                    try {
                                                        factor = (BigInteger) method.invoke(lowered, args);
                                                    } catch (InvocationTargetException e) {
                                                        throw e.getTargetException();
                                                    }
                                                    result = factor;
                                                    if (maxStrength > 0) {
                                                        break resolved;
                                                    }
                                                    if (flag != 0) {
                                                        break withFactor;
                                                    }
                                                    args = ReflectionHelper.args(
                                                            ReflectionHelper.findField(-5998712097375769722L, key)
                                                                    .get(null));
                                                    method = ReflectionHelper.findMethod(-6154910682770133754L, key);
                                                    try {
                                                        matched = (Integer) method.invoke(result, args);
                                                    } catch (InvocationTargetException e) {
                                                        throw e.getTargetException();
                                                    }
                                                }
                                                // A factor that compares at or below the static
                                                // field under -5998712097375769722L returns the
                                                // result of the no-argument static method under
                                                // -5994504736843324661L, whose key appears only
                                                // here; a larger factor goes on to the one-argument
                                                // result builder.
                                                if (matched <= 0) {
                                                    args = ReflectionHelper.noArgs();
                                                    method = ReflectionHelper.findMethod(-5994504736843324661L, key);
                                                    try {
                                                        return (KeyPair) method.invoke(null, args);
                                                    } catch (InvocationTargetException e) {
                                                        throw e.getTargetException();
                                                    }
                                                }
                                                result = factor;
                                            }
                                            // The one-argument static method under
                                            // -5998780519651683549L builds the returned object
                                            // from the factor; it is the same builder used after
                                            // the first comparison in the round and by the zero
                                            // test before the loop.
                                            args = ReflectionHelper.args(result);
                                            method = ReflectionHelper.findMethod(-5998780519651683549L, key);
                                            try {
                                                result = method.invoke(null, args);
                                            } catch (InvocationTargetException e) {
                                                throw e.getTargetException();
                                            }
                                        }
                                        // Every route through the final checks ends in a return,
                                        // so a round that reaches them never goes back to
                                        // roundLoop.
                                        return (KeyPair) result;
                                    }
                                }
                            } catch (IllegalArgumentException e) {
                                throw passThrough(e);
                            }
                        }
                        // Reached only through break passed, the single path on which a round
                        // counts as passed.
                        round++;
                    }
                    roundState = flag;
                }
                // Zero starts the next round with the incremented counter; nonzero sends control
                // to the done branch, which asks the no-argument result method for the outcome.
                if (roundState == 0) {
                    continue roundLoop;
                }
                done = 1;
            }
        }
    }

    /**
     * Throws an IllegalArgumentException starting with {@code label} when
     * {@code random} fails the checks done through the reflective calls.
     *
     * @param key      the lookup key.
     * @param random   the value to check.
     * @param label    the start of the exception message.
     */
    private static void checkKeyParams(long key, BigInteger random, String label) throws Throwable {
        // guard from KeyPair.checkFlag(), together with the sign of key, decides which of the
        // checks below apply to random.
        int guard = KeyPair.checkFlag();
        Object[] args;
        Method method;
        invalid:
        {
            try {
                // value first holds random, then the Integer returned by a no-argument method on
                // it; with key not negative and guard nonzero, a null random is rejected before
                // that call is made.
                Object value = random;
                signChecked:
                {
                    if (key < 0L) {
                        break signChecked;
                    }
                    if (guard != 0) {
                        if (value == null) {
                            break invalid;
                        }
                        value = random;
                    }
                    args = ReflectionHelper.noArgs();
                    method = ReflectionHelper.findMethod(4569728060703252515L, key);
                    try {
                        value = method.invoke(value, args);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                // a is the first Integer and b the threshold 1. For key positive and guard
                // nonzero, a below 1 is rejected, then a is replaced by a second no-argument
                // Integer from random and b rises to 2. Example: results 3 and 1 fail because 1 <
                // 2; with guard or key zero only the first result is checked, against 1.
                int a = (Integer) value;
                int b = 1;
                compared:
                {
                    if (key <= 0L || guard == 0) {
                        break compared;
                    }
                    if (a < b) {
                        break invalid;
                    }
                    args = ReflectionHelper.noArgs();
                    method = ReflectionHelper.findMethod(4071037866778938904L, key);
                    try {
                        a = (Integer) method.invoke(random, args);
                        b = 2;
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                if (a < b) {
                    break invalid;
                }
                // A normal return means random met every threshold that applied for this key and
                // guard.
                return;
            } catch (IllegalArgumentException e) {
                throw passThrough(e);
            }
        }
        // Every failure shares this message: the label followed by a decoded suffix whose table
        // index mixes in (int) key.
        throw passThrough(new IllegalArgumentException("" + label
                + decryptString(-1644404220 - -(char) -23325, -1644404220 - -(char) -20383, (int) key)));
    }

    /**
     * Returns its argument unchanged; callers write throw passThrough(e), so the exception object,
     * its message and its stack trace are the ones first thrown.
     */
    private static IllegalArgumentException passThrough(IllegalArgumentException e) {
        return e;
    }

    /**
     * Decodes and caches an entry of the string table.
     */
    private static String decryptString(final int xorIndex, final int xorKey, final int xorPosition) {
        // tableKey selects the entry: the index argument XOR the position argument XOR 0x3df8,
        // keeping the low 16 bits. Since stringTable and stringCache have four slots, the
        // arguments must give 0 to 3, or the array access throws ArrayIndexOutOfBoundsException.
        final int tableKey = (xorIndex ^ xorPosition ^ 0x3df8) & 0xffff;

        // An entry is decoded only while its slot is still null; every later call returns the
        // cached string straight away.
        if (stringCache[tableKey] == null) {
            // toCharArray returns a fresh array, so decoding in place leaves the stored table
            // entry unchanged for any later decode.
            final char[] xorChToByte = KeyGenerator.stringTable[tableKey].toCharArray();
            final int deltaStart;

            // The low byte of the entry's first char picks deltaStart from a fixed table of 256
            // values; cases 0 to 254 are listed and default covers 255.
            switch (xorChToByte[0] & 0xFF) {
                case 0:
                    deltaStart = 165;
                    break;
                case 1:
                    deltaStart = 237;
                    break;
                case 2:
                    deltaStart = 145;
                    break;
                case 3:
                    deltaStart = 13;
                    break;
                case 4:
                    deltaStart = 91;
                    break;
                case 5:
                    deltaStart = 125;
                    break;
                case 6:
                    deltaStart = 11;
                    break;
                case 7:
                    deltaStart = 94;
                    break;
                case 8:
                    deltaStart = 219;
                    break;
                case 9:
                    deltaStart = 182;
                    break;
                case 10:
                    deltaStart = 41;
                    break;
                case 11:
                    deltaStart = 215;
                    break;
                case 12:
                    deltaStart = 192;
                    break;
                case 13:
                    deltaStart = 162;
                    break;
                case 14:
                    deltaStart = 28;
                    break;
                case 15:
                    deltaStart = 124;
                    break;
                case 16:
                    deltaStart = 144;
                    break;
                case 17:
                    deltaStart = 38;
                    break;
                case 18:
                    deltaStart = 193;
                    break;
                case 19:
                    deltaStart = 254;
                    break;
                case 20:
                    deltaStart = 253;
                    break;
                case 21:
                    deltaStart = 149;
                    break;
                case 22:
                    deltaStart = 5;
                    break;
                case 23:
                    deltaStart = 240;
                    break;
                case 24:
                    deltaStart = 70;
                    break;
                case 25:
                    deltaStart = 92;
                    break;
                case 26:
                    deltaStart = 164;
                    break;
                case 27:
                    deltaStart = 221;
                    break;
                case 28:
                    deltaStart = 75;
                    break;
                case 29:
                    deltaStart = 148;
                    break;
                case 30:
                    deltaStart = 50;
                    break;
                case 31:
                    deltaStart = 249;
                    break;
                case 32:
                    deltaStart = 143;
                    break;
                case 33:
                    deltaStart = 98;
                    break;
                case 34:
                    deltaStart = 200;
                    break;
                case 35:
                    deltaStart = 238;
                    break;
                case 36:
                    deltaStart = 90;
                    break;
                case 37:
                    deltaStart = 163;
                    break;
                case 38:
                    deltaStart = 195;
                    break;
                case 39:
                    deltaStart = 21;
                    break;
                case 40:
                    deltaStart = 57;
                    break;
                case 41:
                    deltaStart = 166;
                    break;
                case 42:
                    deltaStart = 226;
                    break;
                case 43:
                    deltaStart = 110;
                    break;
                case 44:
                    deltaStart = 252;
                    break;
                case 45:
                    deltaStart = 61;
                    break;
                case 46:
                    deltaStart = 218;
                    break;
                case 47:
                    deltaStart = 101;
                    break;
                case 48:
                    deltaStart = 44;
                    break;
                case 49:
                    deltaStart = 150;
                    break;
                case 50:
                    deltaStart = 151;
                    break;
                case 51:
                    deltaStart = 167;
                    break;
                case 52:
                    deltaStart = 236;
                    break;
                case 53:
                    deltaStart = 210;
                    break;
                case 54:
                    deltaStart = 68;
                    break;
                case 55:
                    deltaStart = 66;
                    break;
                case 56:
                    deltaStart = 154;
                    break;
                case 57:
                    deltaStart = 135;
                    break;
                case 58:
                    deltaStart = 209;
                    break;
                case 59:
                    deltaStart = 142;
                    break;
                case 60:
                    deltaStart = 245;
                    break;
                case 61:
                    deltaStart = 233;
                    break;
                case 62:
                    deltaStart = 96;
                    break;
                case 63:
                    deltaStart = 155;
                    break;
                case 64:
                    deltaStart = 229;
                    break;
                case 65:
                    deltaStart = 247;
                    break;
                case 66:
                    deltaStart = 136;
                    break;
                case 67:
                    deltaStart = 36;
                    break;
                case 68:
                    deltaStart = 20;
                    break;
                case 69:
                    deltaStart = 225;
                    break;
                case 70:
                    deltaStart = 206;
                    break;
                case 71:
                    deltaStart = 111;
                    break;
                case 72:
                    deltaStart = 184;
                    break;
                case 73:
                    deltaStart = 76;
                    break;
                case 74:
                    deltaStart = 190;
                    break;
                case 75:
                    deltaStart = 176;
                    break;
                case 76:
                    deltaStart = 86;
                    break;
                case 77:
                    deltaStart = 156;
                    break;
                case 78:
                    deltaStart = 45;
                    break;
                case 79:
                    deltaStart = 185;
                    break;
                case 80:
                    deltaStart = 71;
                    break;
                case 81:
                    deltaStart = 65;
                    break;
                case 82:
                    deltaStart = 95;
                    break;
                case 83:
                    deltaStart = 152;
                    break;
                case 84:
                    deltaStart = 211;
                    break;
                case 85:
                    deltaStart = 187;
                    break;
                case 86:
                    deltaStart = 23;
                    break;
                case 87:
                    deltaStart = 141;
                    break;
                case 88:
                    deltaStart = 205;
                    break;
                case 89:
                    deltaStart = 207;
                    break;
                case 90:
                    deltaStart = 97;
                    break;
                case 91:
                    deltaStart = 85;
                    break;
                case 92:
                    deltaStart = 188;
                    break;
                case 93:
                    deltaStart = 82;
                    break;
                case 94:
                    deltaStart = 43;
                    break;
                case 95:
                    deltaStart = 64;
                    break;
                case 96:
                    deltaStart = 212;
                    break;
                case 97:
                    deltaStart = 4;
                    break;
                case 98:
                    deltaStart = 120;
                    break;
                case 99:
                    deltaStart = 194;
                    break;
                case 100:
                    deltaStart = 227;
                    break;
                case 101:
                    deltaStart = 15;
                    break;
                case 102:
                    deltaStart = 172;
                    break;
                case 103:
                    deltaStart = 25;
                    break;
                case 104:
                    deltaStart = 224;
                    break;
                case 105:
                    deltaStart = 48;
                    break;
                case 106:
                    deltaStart = 51;
                    break;
                case 107:
                    deltaStart = 171;
                    break;
                case 108:
                    deltaStart = 54;
                    break;
                case 109:
                    deltaStart = 22;
                    break;
                case 110:
                    deltaStart = 7;
                    break;
                case 111:
                    deltaStart = 127;
                    break;
                case 112:
                    deltaStart = 243;
                    break;
                case 113:
                    deltaStart = 168;
                    break;
                case 114:
                    deltaStart = 19;
                    break;
                case 115:
                    deltaStart = 32;
                    break;
                case 116:
                    deltaStart = 49;
                    break;
                case 117:
                    deltaStart = 250;
                    break;
                case 118:
                    deltaStart = 198;
                    break;
                case 119:
                    deltaStart = 3;
                    break;
                case 120:
                    deltaStart = 196;
                    break;
                case 121:
                    deltaStart = 251;
                    break;
                case 122:
                    deltaStart = 100;
                    break;
                case 123:
                    deltaStart = 30;
                    break;
                case 124:
                    deltaStart = 115;
                    break;
                case 125:
                    deltaStart = 189;
                    break;
                case 126:
                    deltaStart = 220;
                    break;
                case 127:
                    deltaStart = 244;
                    break;
                case 128:
                    deltaStart = 77;
                    break;
                case 129:
                    deltaStart = 103;
                    break;
                case 130:
                    deltaStart = 16;
                    break;
                case 131:
                    deltaStart = 201;
                    break;
                case 132:
                    deltaStart = 109;
                    break;
                case 133:
                    deltaStart = 123;
                    break;
                case 134:
                    deltaStart = 47;
                    break;
                case 135:
                    deltaStart = 147;
                    break;
                case 136:
                    deltaStart = 248;
                    break;
                case 137:
                    deltaStart = 139;
                    break;
                case 138:
                    deltaStart = 241;
                    break;
                case 139:
                    deltaStart = 69;
                    break;
                case 140:
                    deltaStart = 186;
                    break;
                case 141:
                    deltaStart = 37;
                    break;
                case 142:
                    deltaStart = 177;
                    break;
                case 143:
                    deltaStart = 199;
                    break;
                case 144:
                    deltaStart = 130;
                    break;
                case 145:
                    deltaStart = 67;
                    break;
                case 146:
                    deltaStart = 72;
                    break;
                case 147:
                    deltaStart = 228;
                    break;
                case 148:
                    deltaStart = 183;
                    break;
                case 149:
                    deltaStart = 153;
                    break;
                case 150:
                    deltaStart = 33;
                    break;
                case 151:
                    deltaStart = 216;
                    break;
                case 152:
                    deltaStart = 121;
                    break;
                case 153:
                    deltaStart = 60;
                    break;
                case 154:
                    deltaStart = 133;
                    break;
                case 155:
                    deltaStart = 74;
                    break;
                case 156:
                    deltaStart = 132;
                    break;
                case 157:
                    deltaStart = 106;
                    break;
                case 158:
                    deltaStart = 175;
                    break;
                case 159:
                    deltaStart = 208;
                    break;
                case 160:
                    deltaStart = 197;
                    break;
                case 161:
                    deltaStart = 179;
                    break;
                case 162:
                    deltaStart = 42;
                    break;
                case 163:
                    deltaStart = 0;
                    break;
                case 164:
                    deltaStart = 81;
                    break;
                case 165:
                    deltaStart = 178;
                    break;
                case 166:
                    deltaStart = 73;
                    break;
                case 167:
                    deltaStart = 2;
                    break;
                case 168:
                    deltaStart = 234;
                    break;
                case 169:
                    deltaStart = 102;
                    break;
                case 170:
                    deltaStart = 170;
                    break;
                case 171:
                    deltaStart = 59;
                    break;
                case 172:
                    deltaStart = 87;
                    break;
                case 173:
                    deltaStart = 99;
                    break;
                case 174:
                    deltaStart = 169;
                    break;
                case 175:
                    deltaStart = 89;
                    break;
                case 176:
                    deltaStart = 107;
                    break;
                case 177:
                    deltaStart = 10;
                    break;
                case 178:
                    deltaStart = 118;
                    break;
                case 179:
                    deltaStart = 26;
                    break;
                case 180:
                    deltaStart = 52;
                    break;
                case 181:
                    deltaStart = 40;
                    break;
                case 182:
                    deltaStart = 27;
                    break;
                case 183:
                    deltaStart = 180;
                    break;
                case 184:
                    deltaStart = 222;
                    break;
                case 185:
                    deltaStart = 158;
                    break;
                case 186:
                    deltaStart = 6;
                    break;
                case 187:
                    deltaStart = 17;
                    break;
                case 188:
                    deltaStart = 39;
                    break;
                case 189:
                    deltaStart = 246;
                    break;
                case 190:
                    deltaStart = 58;
                    break;
                case 191:
                    deltaStart = 9;
                    break;
                case 192:
                    deltaStart = 255;
                    break;
                case 193:
                    deltaStart = 128;
                    break;
                case 194:
                    deltaStart = 79;
                    break;
                case 195:
                    deltaStart = 213;
                    break;
                case 196:
                    deltaStart = 131;
                    break;
                case 197:
                    deltaStart = 235;
                    break;
                case 198:
                    deltaStart = 18;
                    break;
                case 199:
                    deltaStart = 161;
                    break;
                case 200:
                    deltaStart = 62;
                    break;
                case 201:
                    deltaStart = 29;
                    break;
                case 202:
                    deltaStart = 34;
                    break;
                case 203:
                    deltaStart = 174;
                    break;
                case 204:
                    deltaStart = 1;
                    break;
                case 205:
                    deltaStart = 31;
                    break;
                case 206:
                    deltaStart = 35;
                    break;
                case 207:
                    deltaStart = 116;
                    break;
                case 208:
                    deltaStart = 140;
                    break;
                case 209:
                    deltaStart = 80;
                    break;
                case 210:
                    deltaStart = 181;
                    break;
                case 211:
                    deltaStart = 78;
                    break;
                case 212:
                    deltaStart = 117;
                    break;
                case 213:
                    deltaStart = 53;
                    break;
                case 214:
                    deltaStart = 114;
                    break;
                case 215:
                    deltaStart = 8;
                    break;
                case 216:
                    deltaStart = 84;
                    break;
                case 217:
                    deltaStart = 129;
                    break;
                case 218:
                    deltaStart = 232;
                    break;
                case 219:
                    deltaStart = 191;
                    break;
                case 220:
                    deltaStart = 24;
                    break;
                case 221:
                    deltaStart = 159;
                    break;
                case 222:
                    deltaStart = 126;
                    break;
                case 223:
                    deltaStart = 113;
                    break;
                case 224:
                    deltaStart = 83;
                    break;
                case 225:
                    deltaStart = 173;
                    break;
                case 226:
                    deltaStart = 214;
                    break;
                case 227:
                    deltaStart = 88;
                    break;
                case 228:
                    deltaStart = 217;
                    break;
                case 229:
                    deltaStart = 204;
                    break;
                case 230:
                    deltaStart = 157;
                    break;
                case 231:
                    deltaStart = 137;
                    break;
                case 232:
                    deltaStart = 12;
                    break;
                case 233:
                    deltaStart = 138;
                    break;
                case 234:
                    deltaStart = 134;
                    break;
                case 235:
                    deltaStart = 93;
                    break;
                case 236:
                    deltaStart = 119;
                    break;
                case 237:
                    deltaStart = 105;
                    break;
                case 238:
                    deltaStart = 55;
                    break;
                case 239:
                    deltaStart = 56;
                    break;
                case 240:
                    deltaStart = 202;
                    break;
                case 241:
                    deltaStart = 230;
                    break;
                case 242:
                    deltaStart = 63;
                    break;
                case 243:
                    deltaStart = 122;
                    break;
                case 244:
                    deltaStart = 108;
                    break;
                case 245:
                    deltaStart = 146;
                    break;
                case 246:
                    deltaStart = 223;
                    break;
                case 247:
                    deltaStart = 203;
                    break;
                case 248:
                    deltaStart = 239;
                    break;
                case 249:
                    deltaStart = 231;
                    break;
                case 250:
                    deltaStart = 112;
                    break;
                case 251:
                    deltaStart = 104;
                    break;
                case 252:
                    deltaStart = 14;
                    break;
                case 253:
                    deltaStart = 242;
                    break;
                case 254:
                    deltaStart = 46;
                    break;
                default:
                    deltaStart = 160;
                    break;
            }

            // ch1 is the low byte of xorKey XOR xorPosition minus deltaStart, wrapped into 0 to
            // 255. Example: low byte 10 with deltaStart 165 gives 10 - 165 = -155, plus 256 = 101.
            int ch1 = ((xorKey ^ xorPosition) & 0XFF) - deltaStart;

            if (ch1 < 0) {
                ch1 += 256;
            }

            // ch2 works the same way on the second byte: the value is masked to 16 bits and
            // shifted right by 8 before deltaStart is taken off and the result wrapped.
            int ch2 = (((xorKey ^ xorPosition) & 0XFFFF) >>> 8) - deltaStart;

            if (ch2 < 0) {
                ch2 += 256;
            }

            // Even positions use ch1 and odd positions ch2, two independent streams; the first
            // char is decoded too, after it has already picked deltaStart.
            for (int i = 0; i < xorChToByte.length; i++) {
                if (i % 2 == 0) {
                    xorChToByte[i] = (char) ((xorChToByte[i]) ^ ch1);
                    // The next key byte XORs the just-decoded char with ch1 rotated left by 5
                    // within 8 bits, keeping the low byte. Example: ch1 129 gives 129 << 5 =
                    // 0x1020 and 129 >>> 3 = 0x10; their OR 0x1030 masked to 8 bits is 0x30, or
                    // 48.
                    ch1 = ((xorChToByte[i] ^ (ch1 << 5 | ch1 >>> 3)) & 0xFF);
                } else {
                    xorChToByte[i] = (char) ((xorChToByte[i]) ^ ch2);
                    ch2 = ((xorChToByte[i] ^ (ch2 << 5 | ch2 >>> 3)) & 0XFF);
                }
            }
            // The decoded text is interned and stored in the slot, so repeat calls for the same
            // entry return the same instance.
            stringCache[tableKey] = new String(xorChToByte).intern();
        }
        return stringCache[tableKey];
    }

    /**
     * Casts to the type parameter T, which erasure removes, so any Throwable, checked or not, is
     * thrown without being declared or wrapped. The RuntimeException return type is never
     * produced; it lets callers write throw sneakyThrow(t) so the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
