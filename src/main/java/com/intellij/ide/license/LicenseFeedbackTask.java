/*
 * Builds and drives one task on top of BaseTask: it holds a title, description, items, a future
 * project, two callbacks and a parent directory, and almost every field read and method call goes
 * through ReflectionHelper with a 64-bit key plus a seed. Each override rebuilds that seed from an
 * int and two shorts, and derives further keys by XOR with constants. initialize sets up a handler
 * registry and then runs the callback. On both the failure and the success path it computes a
 * phase and an entry collection, then schedules either a consent-gated notification step or a
 * timed wait followed by a row-display step. startAsync wraps the superclass result so
 * LicensingFacade values also reach the license callback. reset releases the handler and resources
 * before the superclass reset runs.
 */
package com.intellij.ide.license;

import com.intellij.ide.gdpr.ConsentOptions;
import com.intellij.ide.license.AssetContext;
import com.intellij.ide.license.Callback;
import com.intellij.ide.license.ConnectionContext;
import com.intellij.ide.license.PageFactory;
import com.intellij.ide.license.remote.Context;
import com.intellij.ide.remote.file.ItemKey;
import com.intellij.ide.remote.file.RemoteFileInfo;
import com.intellij.ide.connection.AppCallback;
import com.intellij.ide.connection.Browser;
import com.intellij.ide.connection.BrowserTarget;
import com.intellij.ide.connection.DialogPresenter;
import com.intellij.ide.connection.RowState;
import com.intellij.license.state.AsyncResult;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.ModalityState;
import com.intellij.openapi.project.Project;
import com.intellij.ui.LicensingFacade;
import com.intellij.util.SmartList;
import com.jetbrains.codeWithMe.model.ReflectionHelper;
import com.jetbrains.beans.PairHolder;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.function.BiConsumer;
import java.util.function.Function;

import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.GlobalScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Fields and methods are mostly reached through ReflectionHelper by encoded keys.
public class LicenseFeedbackTask extends BaseTask {
  /**
   * Assigned exactly once, in the static initializer, as a string-table entry followed by a suffix
   * from a reflective call; being static final, every instance shares it, and a failure while
   * building it makes the whole class unusable.
   */
  private final static String header;
  /**
   * Holds the Collection returned by the reflective static call the constructor makes with the
   * items argument, which is not necessarily the same collection object the caller passed in.
   */
  private final Collection<Context> items;
  /**
   * Stored as given; the wildcard bound lets callers pass a future of any Project subtype.
   */
  private final Future<? extends Project> projectFuture;
  private final AssetContext parent;
  private final int flags;
  private final String title;
  private final String description;
  private final String key;
  private final Date createdAt;
  /**
   * Declared not-null on the constructor; its two-argument shape (a project and a Boolean) matches
   * the call that the deferred runnable in notifyProject makes on the consumer it reads by key.
   */
  private final BiConsumer<? super Project, Boolean> onCompletion;
  /**
   * Shaped like the call that startAsync's mapping function makes, which passes a project and a
   * LicensingFacade to the sink it reads by key.
   */
  private final BiConsumer<? super Project, ? super LicensingFacade> licenseCallback;
  /**
   * Unlike most instance fields it is not final, so it can be written after construction; the
   * constructor fills it reflectively from parentDir rather than with a plain assignment.
   */
  @NotNull private File file;
  /**
   * Volatile, so a write from one thread is visible to reads on other threads without any locking.
   */
  private volatile boolean started;
  /**
   * Built once in the constructor as a DialogPresenter whose ItemKey pairs the provider's name
   * with a key derived from the constructor seed.
   */
  private final PageFactory descriptor;

  // Decodes the string table and builds the header.
  static {
    try {
      // Fixed seed for class initialization; both the reflective lookups here and the derived
      // headerKey depend on it.
      long seed = 138827039280797L;
      long headerKey = seed ^ 0x6d201e0d4c21L;
      // Fourteen slots, the same size as the strings cache created below; lookupString indexes
      // both arrays with one slot number, so the two sizes must stay equal.
      String[] decoded = new String[14];
      int count = 0;
      String blob = "";
      int blobLength = ""
          .length();
      // Only the first segment's length comes from this constant; every later segment takes its
      // length from the blob character just before it.
      int segmentLength = '\u001a';
      // Starts at -1 because the loop increments offset before reading, so the first segment
      // begins at index 0 and each later increment steps over the length character.
      int offset = -1;
      int mask = 107;
      boolean lastBlob = false;
      while (true) {
        offset++;
        char[] chars = blob.substring(offset, offset + segmentLength).toCharArray();
        int position = 0;
        do {
          int salt;
          // The salt cycles through seven values by character position, and each character is
          // XORed with mask ^ salt, so the same position and mask always produce the same key.
          switch (position % 7) {
            case 0:
              salt = 46;
              break;
            case 1:
              salt = 25;
              break;
            case 2:
              salt = 10;
              break;
            case 3:
              salt = 78;
              break;
            case 4:
              salt = 39;
              break;
            case 5:
              salt = 85;
              break;
            default:
              salt = 46;
              break;
          }
          chars[position] = (char) (chars[position] ^ (mask ^ salt));
          position++;
        } while (position < chars.length);
        // Interning makes equal decoded strings share one instance.
        decoded[count++] = new String(chars).intern();
        // If more of the current blob remains, offset now points at the next length character,
        // which is read and the loop continues with the next segment.
        if ((offset += segmentLength) < blobLength) {
          segmentLength = blob.charAt(offset);
          continue;
        }
        // After the second blob is used up the loop ends; after the first one, the second blob is
        // loaded with its own starting length and mask, and offset is reset to -1 for the same
        // pre-increment.
        if (lastBlob) {
          break;
        }
        blob = "";
        blobLength = ""
            .length();
        segmentLength = '\u0019';
        offset = -1;
        mask = 68;
        lastBlob = true;
      }
      // strs2 keeps this first-pass output; strings starts empty and is filled slot by slot, on
      // demand, by lookupString.
      strs2 = decoded;
      strings = new String[14];
      // The target comes from a static field, which is why get receives null; the suffix method is
      // then looked up by key and called on that object with arguments built from headerKey.
      Object target = ReflectionHelper.field(-8306077096385107053L, seed).get(null);
      Object[] suffixArgs = ReflectionHelper.args(headerKey);
      Method suffixMethod = ReflectionHelper.method(-8137374985786643073L, seed);
      String suffix;
      try {
        suffix = (String) suffixMethod.invoke(target, suffixArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      // The header is the table entry for the computed slot followed by the suffix; appending ""
      // changes nothing in the result.
      header = lookupString(-811323300 + -(char) -16700, 811323300 + (char) -3510, (int) seed) + suffix + "";
    } catch (Throwable t) {
      // A Throwable escaping a static initializer that is not an Error reaches the caller as
      // ExceptionInInitializerError, and later uses of the class then fail with
      // NoClassDefFoundError.
      throw rethrow(t);
    }
  }

  /**
   * The three key parts keyHigh, keyMid and keyLow are spread among the other parameters; only
   * together do they form the seed that selects the fields and methods used below.
   */
  public LicenseFeedbackTask(AssetContext provider, int keyHigh, short keyMid, Date date, int flags, String title, String description, Collection<Context> items,
                            String key, Future<? extends Project> projectFuture, @NotNull BiConsumer<? super Project, Boolean> onCompletion, BiConsumer<? super Project, ? super LicensingFacade> licenseCallback, short keyLow, @NotNull File parentDir) {
    // The superclass key has to be computed inline because the super call must be the first
    // statement, so the seed cannot be stored beforehand; the next line recomputes the same value.
    super(new TaskHolder(title, provider), ((long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48) ^ 0x54f8575afe2bL);
    // keyHigh fills bits 32 to 63, keyMid bits 16 to 31 and keyLow bits 0 to 15; the << 48 >>> 48
    // shifts drop sign extension, so keyHigh 1, keyMid 2, keyLow 3 give 0x0000000100020003, and
    // keyLow -1 contributes only 0xFFFF.
    long seed = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
    long superKey = seed ^ 0x54f8575afe2bL;
    long nameKey = seed ^ 0x494946d7eb3fL;
    long itemKey = seed ^ 0x2c003df41909L;
    long presenterKey = seed ^ 0x78b20ce9a8cfL;
    // Branches below take their guarded path only when this token is non-null.
    String guard = FlowGuard.token();
    try {
      // A boolean field looked up by key is set to true before any other field is assigned.
      ReflectionHelper.field(5002960592210823224L, seed).setBoolean(this, true);
      this.parent = provider;
      Date created = date;
      // Only with a token is a null date replaced by the current time; without one, createdAt
      // keeps the date exactly as passed, null included.
      if (guard != null) {
        created = created != null ? date : new Date();
      }
      this.createdAt = created;
      this.flags = flags;
      this.title = title;
      this.description = description;
      this.key = key;
      // The items argument goes through a static method looked up by key, and the Collection it
      // returns is what the items field stores.
      Object[] copyArgs = ReflectionHelper.args(items);
      Method copyMethod = ReflectionHelper.method(5096281120209082983L, seed);
      Collection copied;
      try {
        copied = (Collection) copyMethod.invoke(null, copyArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      this.items = copied;
      this.projectFuture = projectFuture;
      // The provider's name is fetched by a reflective call that takes nameKey; that name and
      // itemKey form the ItemKey inside the descriptor.
      Object[] nameArgs = ReflectionHelper.args(nameKey);
      Method nameMethod = ReflectionHelper.method(5102560532246427926L, seed);
      String name;
      try {
        name = (String) nameMethod.invoke(provider, nameArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      this.descriptor = new DialogPresenter(presenterKey, new ItemKey(name, itemKey));
      this.onCompletion = onCompletion;
      this.licenseCallback = licenseCallback;
      // The file field is assigned reflectively, as the constructor's last step.
      ReflectionHelper.field(5003213070484030195L, seed).set(this, parentDir);
    } catch (Throwable t) {
      // rethrow lets checked exceptions leave a constructor that declares none, and the caller
      // receives the original Throwable rather than a wrapper.
      throw rethrow(t);
    }
  }

  /**
   * The seed argument is used directly as the lookup seed, so the boolean returned depends on
   * which key and seed the caller supplies.
   */
  @Override
  protected boolean isReady(long seed) {
    try {
      return ReflectionHelper.field(-2981037733017510921L, seed).getBoolean(this);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Rebuilds the seed from its three parts, in the same bit layout as the constructor, and returns
   * the field it selects cast to PageFactory.
   */
  @Override
  public PageFactory getDescriptor(int keyHigh, short keyMid, short keyLow) {
    try {
      return (PageFactory) ReflectionHelper.field(8797765637943687261L,
          (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48).get(this);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @NotNull
  @Override
  protected ConnectionContext createView(long seed) {
    try {
      // The same int field is read twice and passed once as a number and once as its decimal text,
      // so a value of 7 reaches FeedbackView as 7 and as "7".
      return new FeedbackView(this,
          (AssetContext) ReflectionHelper.field(8491574189036776815L, seed).get(this),
          ReflectionHelper.field(8491610140015020717L, seed).getInt(this),
          String.valueOf(ReflectionHelper.field(8491610140015020717L, seed).getInt(this)),
          (String) ReflectionHelper.field(8491736110662446618L, seed).get(this), this,
          seed ^ 0x730b36083fdaL, (File) ReflectionHelper.field(8491222990858154571L, seed).get(this));
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @NotNull
  @Override
  protected BrowserTarget createRow(AssetContext provider, @NotNull Browser view, @NotNull int pageIndex, RowState parentEntry, @Nullable short type, short index, Callback callback, @Nullable String mime) {
    try {
      // The seed is built from pageIndex, type and index in the same layout as the constructor;
      // rowKey is that seed XORed with a constant and is passed to the registry along with a
      // string field read by key.
      long seed = (long) pageIndex << 32 | (long) type << 48 >>> 32 | (long) index << 48 >>> 48;
      long rowKey = seed ^ 0xfb8c8730254L;
      return new RemoteSlotRegistry(this, rowKey, (String) ReflectionHelper.field(-6227018049867523394L, seed).get(this),
          provider, view, parentEntry, callback, mime);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public void initialize(@NotNull int pageIndex, short type, short index, @NotNull Callback callback) {
    try {
      // Every key below is the seed XORed with its own constant, so changing pageIndex, type or
      // index changes all of them together.
      long seed = (long) pageIndex << 32 | (long) type << 48 >>> 32 | (long) index << 48 >>> 48;
      long viewKey = seed ^ 0x144bd016ca8aL;
      long handlerKey = seed ^ 0x44589434b02dL;
      long entriesKey = seed ^ 0x7eb1cc4d4111L;
      long refreshKey = seed ^ 0xa5c62e47ed4L;
      // The refresh key is split back into 32-, 16- and 16-bit parts because the refresh method
      // takes its key the same way the overrides do; reassembling the three parts returns
      // refreshKey unchanged.
      int refreshHigh = (int) (refreshKey >>> 32);
      int refreshMid = (int) (refreshKey << 32 >>> 48);
      int refreshLow = (int) (refreshKey << 48 >>> 48);
      long resultKey = seed ^ 0x5458e4c3da60L;
      long recordKey = seed ^ 0x19c1724d5bdcL;
      long phaseKey = seed ^ 0x31f43600e6e1L;
      long stateKey = seed ^ 0x2c6f37b70bb3L;
      long scheduleKey = seed ^ 0x3454a7866ac2L;
      long delayKey = seed ^ 0x3a2fa835fe78L;
      long timeoutKey = seed ^ 0x1bd1d2fa1607L;
      // The token is read once here and tested by several later branches, including the ones
      // inside the failure path.
      String guard = FlowGuard.token();
      // With a token, a ConnectionContext is obtained through a reflective call on this, wrapped
      // in a HandlerRegistry and stored in a field that the later steps and reset read back.
      if (guard != null) {
        Object[] viewArgs = ReflectionHelper.args(viewKey);
        Method viewMethod = ReflectionHelper.method(-6093888649259328895L, seed);
        ConnectionContext view;
        try {
          view = (ConnectionContext) viewMethod.invoke(this, viewArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        HandlerRegistry handler = new HandlerRegistry(handlerKey, this, view);
        ReflectionHelper.field(-6095149512264556632L, seed).set(this, handler);
      }
      // The follow-up work runs whether or not the callback fails.
      try {
        // The callback is invoked reflectively with no arguments; anything it throws is unwrapped
        // and lands in the catch below as failure.
        Object[] runArgs = ReflectionHelper.noArgs();
        Method runMethod = ReflectionHelper.method(-6099238494276463204L, seed);
        try {
          runMethod.invoke(callback, runArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
      } catch (Throwable failure) {
        // Each call to this Iterable's iterator() runs the lambda again, so the stream is rebuilt
        // and every Context is wrapped in a new EntryHandle; nothing is cached between iterations.
        Object[] iterableArgs = ReflectionHelper.args((Iterable<Object>) () -> {
          try {
            long iterableSeed = 71125729265174L;
            Object source = ReflectionHelper.field(-4309596271808727998L, iterableSeed).get(this);
            Object[] streamArgs = ReflectionHelper.noArgs();
            Method streamMethod = ReflectionHelper.method(-4085947989149095472L, iterableSeed);
            Object stream;
            try {
              stream = streamMethod.invoke(source, streamArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            Object[] mapArgs = ReflectionHelper.args(stream, (Function<Context, EntryHandle>) item -> {
              try {
                long entrySeed = 57017708062528L;
                // Each EntryHandle is given a RemoteFileInfo for the same item, built with a
                // string field and a File field that are read by key with a fixed entry seed.
                return new EntryHandle(this, item, entrySeed ^ 0x3f950fce694aL,
                    new RemoteFileInfo(item,
                        (String) ReflectionHelper.field(2695847704482168491L, entrySeed).get(this),
                        entrySeed ^ 0x6575c412e0ecL,
                        (File) ReflectionHelper.field(2695338844486148858L, entrySeed).get(this)));
              } catch (Throwable t) {
                throw rethrow(t);
              }
            });
            Method mapMethod = ReflectionHelper.method(-4035584538320891840L, iterableSeed);
            try {
              return (Iterator) mapMethod.invoke(null, mapArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
          } catch (Throwable t) {
            throw rethrow(t);
          }
        }, entriesKey);
        // The phase is computed from the lazy iterable above by a reflective call on this that
        // also receives entriesKey.
        Method phaseMethod = ReflectionHelper.method(-6099740329412415989L, seed);
        TaskPhase phase;
        try {
          phase = (TaskPhase) phaseMethod.invoke(this, iterableArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        // The refresh call receives the split key, true and null, and returns the entry collection
        // that the scheduled steps below capture.
        Object[] refreshArgs = ReflectionHelper.args(refreshHigh, (short) refreshMid, (short) refreshLow, true, null);
        Method refreshMethod = ReflectionHelper.method(-6099179582994903798L, seed);
        Collection entries;
        try {
          entries = (Collection) refreshMethod.invoke(this, refreshArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        // A boolean field is set to true after the entries are obtained and before the handler's
        // result is read.
        ReflectionHelper.field(-6096519068182611712L, seed).setBoolean(this, true);
        Object handler = ReflectionHelper.field(-6095149512264556632L, seed).get(this);
        Object[] resultArgs = ReflectionHelper.args(resultKey);
        Method resultMethod = ReflectionHelper.method(-6095085351052740876L, seed);
        AsyncResult result;
        try {
          result = (AsyncResult) resultMethod.invoke(handler, resultArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        // phaseFlag starts as the phase object itself and is replaced by a Boolean only when the
        // gate below is taken, because the cast that follows expects a Boolean.
        Object phaseFlag = phase;
        // In this failure branch the gate is type > 0; the success path further down tests
        // pageIndex >= 0 instead.
        if (type > 0) {
          // A tracker entry is recorded only with a token, a phase identical to a static constant
          // and a non-null result; it stores the handler's source, the result, recordKey and the
          // current time.
          if (guard != null && phase == (TaskPhase) ReflectionHelper.field(-6099694384727722911L, seed).get(null)
              && result != null) {
            Object tracker = ReflectionHelper.field(-6099088117596527737L, seed).get(this);
            Object currentHandler = ReflectionHelper.field(-6095149512264556632L, seed).get(this);
            Object[] sourceArgs = ReflectionHelper.noArgs();
            Method sourceMethod = ReflectionHelper.method(-6095597924555016002L, seed);
            Object source;
            try {
              source = sourceMethod.invoke(currentHandler, sourceArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            Object[] recordArgs = ReflectionHelper.args(source, result, recordKey, new Date());
            Method recordMethod = ReflectionHelper.method(-6091740045553553982L, seed);
            try {
              recordMethod.invoke(tracker, recordArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
          }
          Object[] flagArgs = ReflectionHelper.args(phaseKey);
          Method flagMethod = ReflectionHelper.method(-6095512350528465082L, seed);
          try {
            phaseFlag = flagMethod.invoke(phase, flagArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        }
        boolean ready = (Boolean) phaseFlag;
        // With a token, a true flag is further narrowed by a boolean method called on the entry
        // collection.
        if (guard != null && ready) {
          Object[] checkArgs = ReflectionHelper.noArgs();
          Method checkMethod = ReflectionHelper.method(-6095218109421464505L, seed);
          try {
            ready = (Boolean) checkMethod.invoke(entries, checkArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        }
        if (ready) {
          // When ready, the task's state is first set to a static constant, and only after that is
          // the consent step scheduled.
          Object[] stateArgs = ReflectionHelper.args(ReflectionHelper.field(-6097345150506455390L, seed).get(null), stateKey);
          Method stateMethod = ReflectionHelper.method(-6097766356846502774L, seed);
          try {
            stateMethod.invoke(this, stateArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          // The scheduling method is static and receives scheduleKey, a field value and the
          // callback; the callback's body runs whenever that method decides to call it.
          Object[] scheduleArgs = ReflectionHelper.args(scheduleKey,
              ReflectionHelper.field(-6296811504071384050L, seed).get(this),
              (AppCallback) application -> {
            try {
              long consentSeed = 70121208346846L;
              long enabledKey = consentSeed ^ 0x2235af068c7bL;
              long settingsKey = consentSeed ^ 0x5fb03237d4b6L;
              long feedbackKey = consentSeed ^ 0x7f46eb3ea6bdL;
              long doneKey = consentSeed ^ 0x735a8b4cd91L;
              // Each run of the callback reads its own token, separate from the one captured in
              // initialize.
              String stepGuard = FlowGuard.token();
              try {
                if (stepGuard != null) {
                  Object[] enabledArgs = ReflectionHelper.args(enabledKey);
                  Method enabledMethod = ReflectionHelper.method(-480529971334925142L, consentSeed);
                  boolean enabled;
                  try {
                    enabled = (Boolean) enabledMethod.invoke(this, enabledArgs);
                  } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                  }
                  if (enabled) {
                    Object[] settingsArgs = ReflectionHelper.args(settingsKey);
                    Method settingsMethod = ReflectionHelper.method(-500544394780294185L, consentSeed);
                    Object settings;
                    try {
                      settings = settingsMethod.invoke(this, settingsArgs);
                    } catch (InvocationTargetException ex) {
                      throw ex.getTargetException();
                    }
                    Object[] feedbackArgs = ReflectionHelper.args(feedbackKey);
                    Method feedbackMethod = ReflectionHelper.method(-500479319886398344L, consentSeed);
                    boolean feedbackEnabled;
                    try {
                      feedbackEnabled = (Boolean) feedbackMethod.invoke(settings, feedbackArgs);
                    } catch (InvocationTargetException ex) {
                      throw ex.getTargetException();
                    }
                    // The notification is queued only when the feature check on this, the feedback
                    // setting and the EAP feedback consent from ConsentOptions are all true.
                    if (feedbackEnabled
                        && (Boolean) ConsentOptions.getInstance()
                        .getConsents(ConsentOptions.condEAPFeedbackConsent())
                        .getSecond()) {
                      // The runnable is handed to the application with ModalityState.nonModal(),
                      // so it waits until no modal dialog is open, and it then notifies this with
                      // true.
                      Object[] laterArgs = ReflectionHelper.args((Runnable) () -> {
                        try {
                          long notifySeed = 47635742315857L;
                          Object[] notifyArgs = ReflectionHelper.args(true, notifySeed ^ 0x17416d39c937L);
                          Method notifyMethod = ReflectionHelper.method(-3132971489375652189L, notifySeed);
                          try {
                            notifyMethod.invoke(this, notifyArgs);
                          } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                          }
                        } catch (Throwable t) {
                          throw rethrow(t);
                        }
                      }, ModalityState.nonModal());
                      Method laterMethod = ReflectionHelper.method(-487260410100804162L, consentSeed);
                      try {
                        laterMethod.invoke(application, laterArgs);
                      } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                      }
                    }
                  }
                }
              } finally {
                // Sitting in finally, the completion call on this runs whether the checks passed,
                // failed or threw.
                Object[] doneArgs = ReflectionHelper.args(doneKey);
                Method doneMethod = ReflectionHelper.method(-362361839727300830L, consentSeed);
                try {
                  doneMethod.invoke(this, doneArgs);
                } catch (InvocationTargetException ex) {
                  throw ex.getTargetException();
                }
              }
            } catch (Throwable t) {
              throw rethrow(t);
            }
          });
          Method scheduleMethod = ReflectionHelper.method(-6296397162755892937L, seed);
          try {
            scheduleMethod.invoke(null, scheduleArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          // With a token, the original failure is rethrown right after the consent step is
          // scheduled, and the wait and row steps below are skipped.
          if (guard != null) {
            throw failure;
          }
        }
        Object tracker = ReflectionHelper.field(-6099088117596527737L, seed).get(this);
        Object[] delayArgs = ReflectionHelper.args(delayKey);
        Method delayMethod = ReflectionHelper.method(-6099026592943951667L, seed);
        long delay;
        try {
          delay = (Long) delayMethod.invoke(null, delayArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        // The delay is clamped to the range 5000 through 900000 before the tracker waits: 1000
        // becomes 5000, 60000 stays 60000 and 2000000 becomes 900000.
        Object[] waitArgs = ReflectionHelper.args(Math.min(Math.max(5000L, delay), 900000L), this, timeoutKey);
        Method waitMethod = ReflectionHelper.method(-6092497576436354252L, seed);
        try {
          waitMethod.invoke(tracker, waitArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        // The row step goes through the same static scheduling method and key as the consent step,
        // with a different callback.
        Object[] rowArgs = ReflectionHelper.args(scheduleKey,
            ReflectionHelper.field(-6296811504071384050L, seed).get(this),
            (AppCallback) application -> {
          try {
            long rowSeed = 28662109301955L;
            long openKey = rowSeed ^ 0x160401c755a1L;
            long matchKey = rowSeed ^ 0x647bb55d7196L;
            // The match key is split into three parts so it can be passed to a method that takes
            // its key in that form.
            int matchHigh = (int) (matchKey >>> 32);
            int matchMid = (int) (matchKey << 32 >>> 48);
            int matchLow = (int) (matchKey << 48 >>> 48);
            long markKey = rowSeed ^ 0x217c31ca4dcbL;
            long lookupKey = rowSeed ^ 0x3ce7307da099L;
            long localKey = rowSeed ^ 0x3008b73e4989L;
            long entryResultKey = rowSeed ^ 0x594be2be9c18L;
            long entryTargetKey = rowSeed ^ 0x46fadf571806L;
            long noticeKey = rowSeed ^ 0x7e298679866L;
            long messageKey = rowSeed ^ 0x73f4e0d00e14L;
            long showKey = rowSeed ^ 0x5cb76b4a358L;
            String rowGuard = FlowGuard.token();
            // With a token and a phase identical to this constant, the row step only performs the
            // open call with the application and stops.
            if (rowGuard != null && phase == (TaskPhase) ReflectionHelper.field(-1361578154133338591L, rowSeed).get(null)) {
              Object[] openArgs = ReflectionHelper.args(application, openKey);
              Method openMethod = ReflectionHelper.method(-1360259626681006844L, rowSeed);
              try {
                openMethod.invoke(this, openArgs);
              } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
              }
              return;
            }
            // Without a token, matched stays true, so the mark call always runs but does not end
            // the step, and the code falls through to the entry lookup.
            boolean matched = true;
            if (rowGuard != null) {
              Object[] matchArgs = ReflectionHelper.args(matchHigh, (short) matchMid, (short) matchLow, phase, entries);
              Method matchMethod = ReflectionHelper.method(-1360181993254788121L, rowSeed);
              try {
                matched = (Boolean) matchMethod.invoke(this, matchArgs);
              } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
              }
            }
            if (matched) {
              Object[] markArgs = ReflectionHelper.args(ReflectionHelper.field(-1361795767166965542L, rowSeed).get(null), markKey);
              Method markMethod = ReflectionHelper.method(-1362219189516150030L, rowSeed);
              try {
                markMethod.invoke(this, markArgs);
              } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
              }
              // With a token, a successful match ends the row step once the state has been marked.
              if (rowGuard != null) {
                return;
              }
            }
            AssetContext target = null;
            Object[] lookupArgs = ReflectionHelper.args(lookupKey);
            Method lookupMethod = ReflectionHelper.method(-1364468903282749122L, rowSeed);
            // Whether an entry is looked up is decided by a boolean method on the phase, which a
            // LocalResult may override below.
            boolean lookup;
            try {
              lookup = (Boolean) lookupMethod.invoke(phase, lookupArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            // Only with a token and a LocalResult does the result's own check replace the phase's
            // answer.
            if (rowGuard != null && lookup && result instanceof LocalResult) {
              LocalResult localResult = (LocalResult) result;
              Object[] localArgs = ReflectionHelper.args(localKey);
              Method localMethod = ReflectionHelper.method(-1361868497709857996L, rowSeed);
              try {
                lookup = (Boolean) localMethod.invoke(localResult, localArgs);
              } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
              }
            }
            if (lookup) {
              Object[] iteratorArgs = ReflectionHelper.noArgs();
              Method iteratorMethod = ReflectionHelper.method(-1324461456526163195L, rowSeed);
              Iterator iterator;
              try {
                iterator = (Iterator) iteratorMethod.invoke(entries, iteratorArgs);
              } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
              }
              // Picks the first entry that has no result yet.
              while (true) {
                Object[] hasNextArgs = ReflectionHelper.noArgs();
                Method hasNextMethod = ReflectionHelper.method(-1324115869053555626L, rowSeed);
                boolean hasNext;
                try {
                  hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
                } catch (InvocationTargetException ex) {
                  throw ex.getTargetException();
                }
                if (!hasNext) {
                  break;
                }
                Object[] nextArgs = ReflectionHelper.noArgs();
                Method nextMethod = ReflectionHelper.method(-1324607749657190218L, rowSeed);
                Object next;
                try {
                  next = nextMethod.invoke(iterator, nextArgs);
                } catch (InvocationTargetException ex) {
                  throw ex.getTargetException();
                }
                EntryHandle entry = (EntryHandle) next;
                // Without a token the row step stops at the first entry, before showing anything.
                if (rowGuard == null) {
                  return;
                }
                Object[] resolveArgs = ReflectionHelper.args(entryResultKey);
                Method resolveMethod = ReflectionHelper.method(-1364057176713383796L, rowSeed);
                AsyncResult entryResult;
                try {
                  entryResult = (AsyncResult) resolveMethod.invoke(entry, resolveArgs);
                } catch (InvocationTargetException ex) {
                  throw ex.getTargetException();
                }
                // An entry that already has a result is skipped, so target stays null when every
                // entry has one or the collection is empty.
                if (entryResult != null) {
                  continue;
                }
                Object[] targetArgs = ReflectionHelper.args(entryTargetKey);
                Method targetMethod = ReflectionHelper.method(-1362292562035411637L, rowSeed);
                try {
                  target = (AssetContext) targetMethod.invoke(entry, targetArgs);
                } catch (InvocationTargetException ex) {
                  throw ex.getTargetException();
                }
                break;
              }
            }
            // With a token, a phase equal to this constant selects a fixed row state; otherwise
            // the constant to compare against is swapped, and equality picks one of two other
            // states.
            TaskPhase expected = (TaskPhase) ReflectionHelper.field(-1361533722565091331L, rowSeed).get(null);
            RowState rowState;
            if (rowGuard != null && phase == expected) {
              rowState = (RowState) ReflectionHelper.field(-1360112114851981691L, rowSeed).get(null);
            } else {
              if (rowGuard != null) {
                expected = (TaskPhase) ReflectionHelper.field(-1362124422994784704L, rowSeed).get(null);
              }
              rowState = phase == expected
                  ? (RowState) ReflectionHelper.field(-1363971548127424163L, rowSeed).get(null)
                  : (RowState) ReflectionHelper.field(-1363925985883718578L, rowSeed).get(null);
            }
            AssetContext selected = target;
            Browser browser = (Browser) ReflectionHelper.field(-1320629182969673848L, rowSeed).get(null);
            // The same phase check as the lookup, reusing lookupKey, decides the message flag.
            Object[] showCheckArgs = ReflectionHelper.args(lookupKey);
            Method showCheckMethod = ReflectionHelper.method(-1364468903282749122L, rowSeed);
            boolean showMessage;
            try {
              showMessage = (Boolean) showCheckMethod.invoke(phase, showCheckArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            // With a token the flag is inverted: a true answer hides the message, and a false one
            // defers to a separate notice check on this.
            if (rowGuard != null) {
              if (showMessage) {
                showMessage = false;
              } else {
                Object[] noticeArgs = ReflectionHelper.args(noticeKey);
                Method noticeMethod = ReflectionHelper.method(-1348276828040191817L, rowSeed);
                try {
                  showMessage = (Boolean) noticeMethod.invoke(this, noticeArgs);
                } catch (InvocationTargetException ex) {
                  throw ex.getTargetException();
                }
              }
            }
            PairHolder message = null;
            if (showMessage) {
              // The message text is built by a static method from a string-table entry and an
              // empty argument array, then stored as the second half of a pair whose first half is
              // null.
              Object[] textArgs = ReflectionHelper.args(messageKey,
                  lookupString(-1792513320 - 22289, -1792513320 - 18861, (int) rowSeed),
                  new Object[]{});
              Method textMethod = ReflectionHelper.method(-1323824698388616430L, rowSeed);
              String text;
              try {
                text = (String) textMethod.invoke(null, textArgs);
              } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
              }
              message = new PairHolder<>(null, text);
            }
            // Every choice made above, including the application, target, browser, row state and
            // optional message, is passed to one reflective show call on this.
            Object[] showArgs = ReflectionHelper.args(application, showKey, selected, browser, rowState, message);
            Method showMethod = ReflectionHelper.method(-1360597608651323140L, rowSeed);
            try {
              showMethod.invoke(this, showArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
          } catch (Throwable t) {
            throw rethrow(t);
          }
        });
        Method rowMethod = ReflectionHelper.method(-6296397162755892937L, seed);
        try {
          rowMethod.invoke(null, rowArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        // Once both steps are scheduled, the callback's original exception is rethrown, so the
        // caller still sees the failure.
        throw failure;
      }
      // From here the success path repeats the failure path's steps with the same keys and the
      // same lazy iterable.
      Object[] iterableArgs = ReflectionHelper.args((Iterable<Object>) () -> {
        try {
          long iterableSeed = 71125729265174L;
          Object source = ReflectionHelper.field(-4309596271808727998L, iterableSeed).get(this);
          Object[] streamArgs = ReflectionHelper.noArgs();
          Method streamMethod = ReflectionHelper.method(-4085947989149095472L, iterableSeed);
          Object stream;
          try {
            stream = streamMethod.invoke(source, streamArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          Object[] mapArgs = ReflectionHelper.args(stream, (Function<Context, EntryHandle>) item -> {
            try {
              long entrySeed = 57017708062528L;
              return new EntryHandle(this, item, entrySeed ^ 0x3f950fce694aL,
                  new RemoteFileInfo(item,
                      (String) ReflectionHelper.field(2695847704482168491L, entrySeed).get(this),
                      entrySeed ^ 0x6575c412e0ecL,
                      (File) ReflectionHelper.field(2695338844486148858L, entrySeed).get(this)));
            } catch (Throwable t) {
              throw rethrow(t);
            }
          });
          Method mapMethod = ReflectionHelper.method(-4035584538320891840L, iterableSeed);
          try {
            return (Iterator) mapMethod.invoke(null, mapArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        } catch (Throwable t) {
          throw rethrow(t);
        }
      }, entriesKey);
      Method phaseMethod = ReflectionHelper.method(-6099740329412415989L, seed);
      TaskPhase phase;
      try {
        phase = (TaskPhase) phaseMethod.invoke(this, iterableArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      // Refresh uses the same split key and arguments as in the failure branch and returns the
      // entries captured by the row step.
      Object[] refreshArgs = ReflectionHelper.args(refreshHigh, (short) refreshMid, (short) refreshLow, true, null);
      Method refreshMethod = ReflectionHelper.method(-6099179582994903798L, seed);
      Collection entries;
      try {
        entries = (Collection) refreshMethod.invoke(this, refreshArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      // The boolean field is set to true only after the refresh has returned.
      ReflectionHelper.field(-6096519068182611712L, seed).setBoolean(this, true);
      Object handler = ReflectionHelper.field(-6095149512264556632L, seed).get(this);
      Object[] resultArgs = ReflectionHelper.args(resultKey);
      Method resultMethod = ReflectionHelper.method(-6095085351052740876L, seed);
      AsyncResult result;
      try {
        result = (AsyncResult) resultMethod.invoke(handler, resultArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object phaseFlag = phase;
      // This path gates the tracker record and the phase flag on pageIndex >= 0, where the failure
      // branch used type > 0.
      if (pageIndex >= 0) {
        // As before, recording needs a token, a phase identical to the static constant and a
        // non-null handler result.
        if (guard != null && phase == (TaskPhase) ReflectionHelper.field(-6099694384727722911L, seed).get(null)
            && result != null) {
          Object tracker = ReflectionHelper.field(-6099088117596527737L, seed).get(this);
          Object currentHandler = ReflectionHelper.field(-6095149512264556632L, seed).get(this);
          Object[] sourceArgs = ReflectionHelper.noArgs();
          Method sourceMethod = ReflectionHelper.method(-6095597924555016002L, seed);
          Object source;
          try {
            source = sourceMethod.invoke(currentHandler, sourceArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          Object[] recordArgs = ReflectionHelper.args(source, result, recordKey, new Date());
          Method recordMethod = ReflectionHelper.method(-6091740045553553982L, seed);
          try {
            recordMethod.invoke(tracker, recordArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        }
        Object[] flagArgs = ReflectionHelper.args(phaseKey);
        Method flagMethod = ReflectionHelper.method(-6095512350528465082L, seed);
        try {
          phaseFlag = flagMethod.invoke(phase, flagArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
      }
      boolean ready = (Boolean) phaseFlag;
      // A true flag is narrowed by the entry collection's own boolean method only when a token is
      // present.
      if (guard != null && ready) {
        Object[] checkArgs = ReflectionHelper.noArgs();
        Method checkMethod = ReflectionHelper.method(-6095218109421464505L, seed);
        try {
          ready = (Boolean) checkMethod.invoke(entries, checkArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
      }
      if (ready) {
        // The state is set before the consent step is scheduled, in the same order as in the
        // failure branch.
        Object[] stateArgs = ReflectionHelper.args(ReflectionHelper.field(-6097345150506455390L, seed).get(null), stateKey);
        Method stateMethod = ReflectionHelper.method(-6097766356846502774L, seed);
        try {
          stateMethod.invoke(this, stateArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        Object[] scheduleArgs = ReflectionHelper.args(scheduleKey,
            ReflectionHelper.field(-6296811504071384050L, seed).get(this),
            (AppCallback) application -> {
          try {
            long consentSeed = 70121208346846L;
            long enabledKey = consentSeed ^ 0x2235af068c7bL;
            long settingsKey = consentSeed ^ 0x5fb03237d4b6L;
            long feedbackKey = consentSeed ^ 0x7f46eb3ea6bdL;
            long doneKey = consentSeed ^ 0x735a8b4cd91L;
            // The consent callback reads its own token each time it runs.
            String stepGuard = FlowGuard.token();
            try {
              if (stepGuard != null) {
                Object[] enabledArgs = ReflectionHelper.args(enabledKey);
                Method enabledMethod = ReflectionHelper.method(-480529971334925142L, consentSeed);
                boolean enabled;
                try {
                  enabled = (Boolean) enabledMethod.invoke(this, enabledArgs);
                } catch (InvocationTargetException ex) {
                  throw ex.getTargetException();
                }
                if (enabled) {
                  Object[] settingsArgs = ReflectionHelper.args(settingsKey);
                  Method settingsMethod = ReflectionHelper.method(-500544394780294185L, consentSeed);
                  Object settings;
                  try {
                    settings = settingsMethod.invoke(this, settingsArgs);
                  } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                  }
                  Object[] feedbackArgs = ReflectionHelper.args(feedbackKey);
                  Method feedbackMethod = ReflectionHelper.method(-500479319886398344L, consentSeed);
                  boolean feedbackEnabled;
                  try {
                    feedbackEnabled = (Boolean) feedbackMethod.invoke(settings, feedbackArgs);
                  } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                  }
                  // The feedback setting and the EAP feedback consent must both be true before the
                  // non-modal notification is queued.
                  if (feedbackEnabled
                      && (Boolean) ConsentOptions.getInstance()
                      .getConsents(ConsentOptions.condEAPFeedbackConsent())
                      .getSecond()) {
                    Object[] laterArgs = ReflectionHelper.args((Runnable) () -> {
                      try {
                        long notifySeed = 47635742315857L;
                        Object[] notifyArgs = ReflectionHelper.args(true, notifySeed ^ 0x17416d39c937L);
                        Method notifyMethod = ReflectionHelper.method(-3132971489375652189L, notifySeed);
                        try {
                          notifyMethod.invoke(this, notifyArgs);
                        } catch (InvocationTargetException ex) {
                          throw ex.getTargetException();
                        }
                      } catch (Throwable t) {
                        throw rethrow(t);
                      }
                    }, ModalityState.nonModal());
                    Method laterMethod = ReflectionHelper.method(-487260410100804162L, consentSeed);
                    try {
                      laterMethod.invoke(application, laterArgs);
                    } catch (InvocationTargetException ex) {
                      throw ex.getTargetException();
                    }
                  }
                }
              }
            } finally {
              // The completion call runs in finally, so it happens even when a check throws.
              Object[] doneArgs = ReflectionHelper.args(doneKey);
              Method doneMethod = ReflectionHelper.method(-362361839727300830L, consentSeed);
              try {
                doneMethod.invoke(this, doneArgs);
              } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
              }
            }
          } catch (Throwable t) {
            throw rethrow(t);
          }
        });
        Method scheduleMethod = ReflectionHelper.method(-6296397162755892937L, seed);
        try {
          scheduleMethod.invoke(null, scheduleArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        // With a token, the method returns after scheduling the consent step; without one, it goes
        // on to the wait and the row step.
        if (guard != null) {
          return;
        }
      }
      Object tracker = ReflectionHelper.field(-6099088117596527737L, seed).get(this);
      Object[] delayArgs = ReflectionHelper.args(delayKey);
      Method delayMethod = ReflectionHelper.method(-6099026592943951667L, seed);
      long delay;
      try {
        delay = (Long) delayMethod.invoke(null, delayArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      // The wait uses the same clamp, from 5000 up to at most 900000, as in the failure branch.
      Object[] waitArgs = ReflectionHelper.args(Math.min(Math.max(5000L, delay), 900000L), this, timeoutKey);
      Method waitMethod = ReflectionHelper.method(-6092497576436354252L, seed);
      try {
        waitMethod.invoke(tracker, waitArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] rowArgs = ReflectionHelper.args(scheduleKey,
          ReflectionHelper.field(-6296811504071384050L, seed).get(this),
          (AppCallback) application -> {
        try {
          long rowSeed = 28662109301955L;
          long openKey = rowSeed ^ 0x160401c755a1L;
          long matchKey = rowSeed ^ 0x647bb55d7196L;
          int matchHigh = (int) (matchKey >>> 32);
          int matchMid = (int) (matchKey << 32 >>> 48);
          int matchLow = (int) (matchKey << 48 >>> 48);
          long markKey = rowSeed ^ 0x217c31ca4dcbL;
          long lookupKey = rowSeed ^ 0x3ce7307da099L;
          long localKey = rowSeed ^ 0x3008b73e4989L;
          long entryResultKey = rowSeed ^ 0x594be2be9c18L;
          long entryTargetKey = rowSeed ^ 0x46fadf571806L;
          long noticeKey = rowSeed ^ 0x7e298679866L;
          long messageKey = rowSeed ^ 0x73f4e0d00e14L;
          long showKey = rowSeed ^ 0x5cb76b4a358L;
          String rowGuard = FlowGuard.token();
          // A phase equal to this constant, with a token, limits the row step to the open call.
          if (rowGuard != null && phase == (TaskPhase) ReflectionHelper.field(-1361578154133338591L, rowSeed).get(null)) {
            Object[] openArgs = ReflectionHelper.args(application, openKey);
            Method openMethod = ReflectionHelper.method(-1360259626681006844L, rowSeed);
            try {
              openMethod.invoke(this, openArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            return;
          }
          // Without a token, matched stays true, and after the mark call the step continues
          // instead of returning.
          boolean matched = true;
          if (rowGuard != null) {
            Object[] matchArgs = ReflectionHelper.args(matchHigh, (short) matchMid, (short) matchLow, phase, entries);
            Method matchMethod = ReflectionHelper.method(-1360181993254788121L, rowSeed);
            try {
              matched = (Boolean) matchMethod.invoke(this, matchArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
          }
          if (matched) {
            Object[] markArgs = ReflectionHelper.args(ReflectionHelper.field(-1361795767166965542L, rowSeed).get(null), markKey);
            Method markMethod = ReflectionHelper.method(-1362219189516150030L, rowSeed);
            try {
              markMethod.invoke(this, markArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            if (rowGuard != null) {
              return;
            }
          }
          AssetContext target = null;
          Object[] lookupArgs = ReflectionHelper.args(lookupKey);
          Method lookupMethod = ReflectionHelper.method(-1364468903282749122L, rowSeed);
          boolean lookup;
          try {
            lookup = (Boolean) lookupMethod.invoke(phase, lookupArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          // A LocalResult result may overrule the phase's lookup answer, but only when a token is
          // present.
          if (rowGuard != null && lookup && result instanceof LocalResult) {
            LocalResult localResult = (LocalResult) result;
            Object[] localArgs = ReflectionHelper.args(localKey);
            Method localMethod = ReflectionHelper.method(-1361868497709857996L, rowSeed);
            try {
              lookup = (Boolean) localMethod.invoke(localResult, localArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
          }
          if (lookup) {
            Object[] iteratorArgs = ReflectionHelper.noArgs();
            Method iteratorMethod = ReflectionHelper.method(-1324461456526163195L, rowSeed);
            Iterator iterator;
            try {
              iterator = (Iterator) iteratorMethod.invoke(entries, iteratorArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            // Picks the first entry that has no result yet.
            while (true) {
              Object[] hasNextArgs = ReflectionHelper.noArgs();
              Method hasNextMethod = ReflectionHelper.method(-1324115869053555626L, rowSeed);
              boolean hasNext;
              try {
                hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
              } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
              }
              if (!hasNext) {
                break;
              }
              Object[] nextArgs = ReflectionHelper.noArgs();
              Method nextMethod = ReflectionHelper.method(-1324607749657190218L, rowSeed);
              Object next;
              try {
                next = nextMethod.invoke(iterator, nextArgs);
              } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
              }
              EntryHandle entry = (EntryHandle) next;
              // Without a token the step returns on the first entry, before any result or target
              // is read.
              if (rowGuard == null) {
                return;
              }
              Object[] resolveArgs = ReflectionHelper.args(entryResultKey);
              Method resolveMethod = ReflectionHelper.method(-1364057176713383796L, rowSeed);
              AsyncResult entryResult;
              try {
                entryResult = (AsyncResult) resolveMethod.invoke(entry, resolveArgs);
              } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
              }
              // Entries that already hold a result are passed over; the first one without a result
              // supplies the target.
              if (entryResult != null) {
                continue;
              }
              Object[] targetArgs = ReflectionHelper.args(entryTargetKey);
              Method targetMethod = ReflectionHelper.method(-1362292562035411637L, rowSeed);
              try {
                target = (AssetContext) targetMethod.invoke(entry, targetArgs);
              } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
              }
              break;
            }
          }
          // With a token and a matching phase the fixed row state is chosen; otherwise an
          // alternate constant decides between the other two states.
          TaskPhase expected = (TaskPhase) ReflectionHelper.field(-1361533722565091331L, rowSeed).get(null);
          RowState rowState;
          if (rowGuard != null && phase == expected) {
            rowState = (RowState) ReflectionHelper.field(-1360112114851981691L, rowSeed).get(null);
          } else {
            if (rowGuard != null) {
              expected = (TaskPhase) ReflectionHelper.field(-1362124422994784704L, rowSeed).get(null);
            }
            rowState = phase == expected
                ? (RowState) ReflectionHelper.field(-1363971548127424163L, rowSeed).get(null)
                : (RowState) ReflectionHelper.field(-1363925985883718578L, rowSeed).get(null);
          }
          AssetContext selected = target;
          Browser browser = (Browser) ReflectionHelper.field(-1320629182969673848L, rowSeed).get(null);
          Object[] showCheckArgs = ReflectionHelper.args(lookupKey);
          Method showCheckMethod = ReflectionHelper.method(-1364468903282749122L, rowSeed);
          boolean showMessage;
          try {
            showMessage = (Boolean) showCheckMethod.invoke(phase, showCheckArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          // With a token, a true phase answer suppresses the message, and a false one lets the
          // notice check decide.
          if (rowGuard != null) {
            if (showMessage) {
              showMessage = false;
            } else {
              Object[] noticeArgs = ReflectionHelper.args(noticeKey);
              Method noticeMethod = ReflectionHelper.method(-1348276828040191817L, rowSeed);
              try {
                showMessage = (Boolean) noticeMethod.invoke(this, noticeArgs);
              } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
              }
            }
          }
          PairHolder message = null;
          // The message pair is created only when the flag is still true; otherwise null is passed
          // to the show call.
          if (showMessage) {
            Object[] textArgs = ReflectionHelper.args(messageKey,
                lookupString(-1792513320 - 22289, -1792513320 - 18861, (int) rowSeed),
                new Object[]{});
            Method textMethod = ReflectionHelper.method(-1323824698388616430L, rowSeed);
            String text;
            try {
              text = (String) textMethod.invoke(null, textArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            message = new PairHolder<>(null, text);
          }
          Object[] showArgs = ReflectionHelper.args(application, showKey, selected, browser, rowState, message);
          Method showMethod = ReflectionHelper.method(-1360597608651323140L, rowSeed);
          try {
            showMethod.invoke(this, showArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        } catch (Throwable t) {
          throw rethrow(t);
        }
      });
      // The success path schedules the row step and returns normally, with nothing left to
      // rethrow.
      Method rowMethod = ReflectionHelper.method(-6296397162755892937L, seed);
      try {
        rowMethod.invoke(null, rowArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable t) {
      // Reflective and checked exceptions from either path leave unchanged through rethrow.
      throw rethrow(t);
    }
  }

  @Override
  protected final void onStart(int keyHigh, short keyMid, short keyLow) {
    try {
      // The seed uses the same layout as the other overrides; the notification call passes false,
      // while closeSession passes true through a different method key.
      long seed = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      Object[] notifyArgs = ReflectionHelper.args(false, seed ^ 0x11b2b4163d93L);
      Method notifyMethod = ReflectionHelper.method(-4982249580886961529L, seed);
      try {
        notifyMethod.invoke(this, notifyArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  protected final void closeSession(int keyHigh, short keyMid, short keyLow) {
    try {
      // The seed is rebuilt from the three parts, and true is passed with a key derived from that
      // seed.
      long seed = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      Object[] notifyArgs = ReflectionHelper.args(true, seed ^ 0x483ad584de31L);
      Method notifyMethod = ReflectionHelper.method(6447228250576269605L, seed);
      try {
        notifyMethod.invoke(this, notifyArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private void notifyProject(boolean success, long seed) {
    // The token is read before anything else; it only decides whether a null project or
    // application ends the method early.
    String guard = FlowGuard.token();
    try {
      Object future = ReflectionHelper.field(-8699714135838536745L, seed).get(this);
      // The reflective call on the stored future receives a 10 millisecond timeout; if it throws
      // for any reason, the catch at the end swallows the error and no notification is sent.
      Object[] getArgs = ReflectionHelper.args(10L, TimeUnit.MILLISECONDS);
      Method getMethod = ReflectionHelper.method(-8866561673831582891L, seed);
      Object value;
      try {
        value = getMethod.invoke(future, getArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Project project = (Project) value;
      if (guard != null && project == null) {
        return;
      }
      if (!project.isDisposed()) {
        Application application = ApplicationManager.getApplication();
        // A seed of zero or below ends the method here, so nothing is queued for it.
        if (seed <= 0L) {
          return;
        }
        if (guard != null && application == null) {
          return;
        }
        // The runnable checks isDisposed again when it finally runs, because the project may be
        // disposed between queuing and execution.
        Object[] laterArgs = ReflectionHelper.args((Runnable) () -> {
          try {
            long acceptSeed = 128085718040751L;
            if (!project.isDisposed()) {
              Object consumer = ReflectionHelper.field(-9041212328393212168L, acceptSeed).get(this);
              // The success flag is boxed with Boolean.valueOf before it is passed to the
              // consumer.
              Object[] acceptArgs = ReflectionHelper.args(project, Boolean.valueOf(success));
              Method acceptMethod = ReflectionHelper.method(-9141236013647544293L, acceptSeed);
              try {
                acceptMethod.invoke(consumer, acceptArgs);
              } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
              }
            }
          } catch (Throwable t) {
            throw rethrow(t);
          }
        }, ModalityState.nonModal());
        // The application receives the runnable with ModalityState.nonModal(), so it does not run
        // while a modal dialog is open.
        Method laterMethod = ReflectionHelper.method(-8898940637507360766L, seed);
        try {
          laterMethod.invoke(application, laterArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
      }
    } catch (Throwable ignored) {
    }
  }

  @Override
  @NotNull
  public Deferred startAsync(long dataString) {
    try {
      // XOR with zero leaves the seed unchanged, so the superclass receives dataString itself.
      long superKey = dataString ^ 0L;
      long mapKey = dataString ^ 0x284d3d5a0147L;
      // The map key is split into parts; the high part can become the selector and the other two
      // are passed as shorts to the mapping call.
      int mapHigh = (int) (mapKey >>> 32);
      int mapMid = (int) (mapKey << 32 >>> 48);
      int mapLow = (int) (mapKey << 48 >>> 48);
      String guard = FlowGuard.token();
      // The superclass deferred is created before any state is checked, so it exists on every
      // return path.
      Deferred deferred = super.startAsync(superKey);
      Object state = ReflectionHelper.field(3992745346950495226L, dataString).get(this);
      Object[] stateArgs = ReflectionHelper.noArgs();
      Method stateMethod = ReflectionHelper.method(3816117712490079121L, dataString);
      int selector;
      try {
        // The selector is 1 or 0 depending on a boolean method of a state field read by key.
        selector = ((Boolean) stateMethod.invoke(state, stateArgs)).booleanValue() ? 1 : 0;
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      if (guard != null) {
        // With a token, a false state returns the superclass deferred unmapped; a true one is
        // checked again through a second method.
        if (selector == 0) {
          return deferred;
        }
        Object currentState = ReflectionHelper.field(3992745346950495226L, dataString).get(this);
        Object[] activeArgs = ReflectionHelper.noArgs();
        Method activeMethod = ReflectionHelper.method(3992305328522341650L, dataString);
        try {
          selector = ((Boolean) activeMethod.invoke(currentState, activeArgs)).booleanValue() ? 1 : 0;
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
      }
      // For a positive dataString, a non-zero selector returns the deferred unmapped; otherwise
      // the selector becomes the high part of the map key.
      if (dataString > 0L) {
        if (selector != 0) {
          return deferred;
        }
        selector = mapHigh;
      }
      // The static map call receives the selector, GlobalScope, the original deferred, the
      // function and the two short key parts, and returns the deferred that callers get.
      Object[] mapArgs = ReflectionHelper.args(selector, GlobalScope.INSTANCE, deferred,
          (short) mapMid, (Function<Object, Object>) value -> {
        try {
          long mapSeed = 83356770325268L;
          String mapGuard = FlowGuard.token();
          // Without a token the function passes values through untouched.
          if (mapGuard == null) {
            return value;
          }
          // Only LicensingFacade values cause extra work, and the value is returned unchanged in
          // every case, so the mapped deferred yields the same result as the original.
          if (value instanceof LicensingFacade) {
            try {
              Object projectSource = ReflectionHelper.field(5850852798039498145L, mapSeed).get(this);
              Object[] projectArgs = ReflectionHelper.noArgs();
              Method projectMethod = ReflectionHelper.method(5850791166076190448L, mapSeed);
              Object resolved;
              try {
                resolved = projectMethod.invoke(projectSource, projectArgs);
              } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
              }
              Project project = (Project) resolved;
              Application application = ApplicationManager.getApplication();
              // ModalityState.any() lets this runnable run even while a modal dialog is shown,
              // unlike the non-modal notifications elsewhere in the class.
              Object[] laterArgs = ReflectionHelper.args((Runnable) () -> {
                try {
                  long facadeSeed = 46380689650621L;
                  Object licenseSink = ReflectionHelper.field(-1038916628769807487L, facadeSeed).get(this);
                  Object[] acceptArgs = ReflectionHelper.args(project, (LicensingFacade) value);
                  Method acceptMethod = ReflectionHelper.method(-994855611097566455L, facadeSeed);
                  try {
                    acceptMethod.invoke(licenseSink, acceptArgs);
                  } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                  }
                } catch (Throwable t) {
                  throw rethrow(t);
                }
              }, ModalityState.any());
              Method laterMethod = ReflectionHelper.method(5978127369511976564L, mapSeed);
              try {
                laterMethod.invoke(application, laterArgs);
              } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
              }
            } catch (Throwable ignored) {
            }
          }
          return value;
        } catch (Throwable t) {
          throw rethrow(t);
        }
      }, (short) mapLow);
      Method mapMethod = ReflectionHelper.method(3992438548877966891L, dataString);
      Deferred mapped;
      try {
        mapped = (Deferred) mapMethod.invoke(null, mapArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      return mapped;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  protected void reset(int pageIndex, short type, short index) {
    try {
      long seed = (long) pageIndex << 32 | (long) type << 48 >>> 32 | (long) index << 48 >>> 48;
      long releaseKey = seed ^ 0x4f5aaf308e63L;
      int releaseHigh = (int) (releaseKey >>> 32);
      int releaseMid = (int) (releaseKey << 32 >>> 48);
      int releaseLow = (int) (releaseKey << 48 >>> 48);
      long disposeKey = seed ^ 0x38bae4fd08b4L;
      // XOR with zero makes superKey equal to the seed, so splitting it returns pageIndex, type
      // and index to the superclass exactly as received.
      long superKey = seed ^ 0L;
      int superHigh = (int) (superKey >>> 32);
      int superMid = (int) (superKey << 32 >>> 48);
      int superLow = (int) (superKey << 48 >>> 48);
      String guard = FlowGuard.token();
      try {
        // A boolean field is cleared before the cache is released.
        ReflectionHelper.field(2689030221938124807L, seed).setBoolean(this, false);
        Object cache = ReflectionHelper.field(2786369035752303701L, seed).get(this);
        // The release call gets the split release key with null placed between its parts.
        Object[] releaseArgs = ReflectionHelper.args(releaseHigh, (short) releaseMid, null, (short) releaseLow);
        Method releaseMethod = ReflectionHelper.method(2779842831411955797L, seed);
        try {
          releaseMethod.invoke(cache, releaseArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        SmartList resources = new SmartList();
        HandlerRegistry handler = (HandlerRegistry) ReflectionHelper.field(2784625539792491109L, seed).get(this);
        // Without a token this return leaves the method at once, so neither the disposal nor
        // super.reset runs on this path.
        if (guard == null) {
          return;
        }
        // Only for a non-negative pageIndex are the handler, if any, and another field value added
        // to the list to dispose.
        if (pageIndex >= 0) {
          if (handler != null) {
            Object[] addArgs = ReflectionHelper.args(handler);
            Method addMethod = ReflectionHelper.method(2745107596008472797L, seed);
            try {
              addMethod.invoke(resources, addArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
          }
          Object[] extraArgs = ReflectionHelper.args(ReflectionHelper.field(2785789292100151757L, seed).get(this));
          Method extraMethod = ReflectionHelper.method(2688810766674084092L, seed);
          try {
            extraMethod.invoke(resources, extraArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        }
        // Everything collected is disposed by one static call with disposeKey; with a negative
        // pageIndex the list is still empty.
        Object[] disposeArgs = ReflectionHelper.args(resources, disposeKey);
        Method disposeMethod = ReflectionHelper.method(2697750094768249563L, seed);
        try {
          disposeMethod.invoke(null, disposeArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
      } catch (Throwable failure) {
        // The superclass reset runs before the failure is rethrown, so its cleanup also happens
        // when this class's release throws.
        super.reset(superHigh, (short) superMid, (short) superLow);
        throw failure;
      }
      // On normal completion the superclass reset runs last, after this class's resources are
      // released.
      super.reset(superHigh, (short) superMid, (short) superLow);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  // Lazily decodes and caches an entry of the string table.
  private static String lookupString(int slotKey, int cipherKey, int seed) {
    // XOR with the seed and a constant, then masking to the low 16 bits, gives the slot; it must
    // fall within the 14-entry tables.
    int index = (slotKey ^ seed ^ 0xffffff04) & 0xffff;
    // A slot is decoded once and served from the cache after that.
    if (strings[index] == null) {
      char[] chars = strs2[index].toCharArray();
      // The low 8 bits of the first character, always 0 through 255, choose the shift from the
      // table below; 255 falls through to the final value.
      int selector = chars[0] & 0xff;
      int shift = selector == 0 ? 94
          : selector == 1 ? 79
          : selector == 2 ? 164
          : selector == 3 ? 29
          : selector == 4 ? 61
          : selector == 5 ? 90
          : selector == 6 ? 167
          : selector == 7 ? 66
          : selector == 8 ? 21
          : selector == 9 ? 0
          : selector == 10 ? 5
          : selector == 11 ? 224
          : selector == 12 ? 149
          : selector == 13 ? 165
          : selector == 14 ? 111
          : selector == 15 ? 122
          : selector == 16 ? 113
          : selector == 17 ? 42
          : selector == 18 ? 212
          : selector == 19 ? 57
          : selector == 20 ? 157
          : selector == 21 ? 233
          : selector == 22 ? 154
          : selector == 23 ? 202
          : selector == 24 ? 74
          : selector == 25 ? 135
          : selector == 26 ? 251
          : selector == 27 ? 34
          : selector == 28 ? 143
          : selector == 29 ? 130
          : selector == 30 ? 151
          : selector == 31 ? 124
          : selector == 32 ? 138
          : selector == 33 ? 223
          : selector == 34 ? 173
          : selector == 35 ? 47
          : selector == 36 ? 86
          : selector == 37 ? 133
          : selector == 38 ? 211
          : selector == 39 ? 19
          : selector == 40 ? 60
          : selector == 41 ? 207
          : selector == 42 ? 77
          : selector == 43 ? 246
          : selector == 44 ? 44
          : selector == 45 ? 53
          : selector == 46 ? 196
          : selector == 47 ? 25
          : selector == 48 ? 12
          : selector == 49 ? 46
          : selector == 50 ? 162
          : selector == 51 ? 119
          : selector == 52 ? 206
          : selector == 53 ? 92
          : selector == 54 ? 203
          : selector == 55 ? 128
          : selector == 56 ? 96
          : selector == 57 ? 63
          : selector == 58 ? 180
          : selector == 59 ? 95
          : selector == 60 ? 132
          : selector == 61 ? 245
          : selector == 62 ? 200
          : selector == 63 ? 23
          : selector == 64 ? 85
          : selector == 65 ? 184
          : selector == 66 ? 62
          : selector == 67 ? 1
          : selector == 68 ? 126
          : selector == 69 ? 243
          : selector == 70 ? 189
          : selector == 71 ? 100
          : selector == 72 ? 109
          : selector == 73 ? 91
          : selector == 74 ? 240
          : selector == 75 ? 161
          : selector == 76 ? 2
          : selector == 77 ? 163
          : selector == 78 ? 131
          : selector == 79 ? 15
          : selector == 80 ? 56
          : selector == 81 ? 127
          : selector == 82 ? 228
          : selector == 83 ? 226
          : selector == 84 ? 158
          : selector == 85 ? 4
          : selector == 86 ? 43
          : selector == 87 ? 71
          : selector == 88 ? 197
          : selector == 89 ? 6
          : selector == 90 ? 105
          : selector == 91 ? 104
          : selector == 92 ? 20
          : selector == 93 ? 39
          : selector == 94 ? 14
          : selector == 95 ? 140
          : selector == 96 ? 70
          : selector == 97 ? 210
          : selector == 98 ? 247
          : selector == 99 ? 172
          : selector == 100 ? 248
          : selector == 101 ? 52
          : selector == 102 ? 83
          : selector == 103 ? 199
          : selector == 104 ? 106
          : selector == 105 ? 216
          : selector == 106 ? 194
          : selector == 107 ? 22
          : selector == 108 ? 103
          : selector == 109 ? 235
          : selector == 110 ? 82
          : selector == 111 ? 28
          : selector == 112 ? 191
          : selector == 113 ? 35
          : selector == 114 ? 41
          : selector == 115 ? 33
          : selector == 116 ? 76
          : selector == 117 ? 188
          : selector == 118 ? 123
          : selector == 119 ? 174
          : selector == 120 ? 7
          : selector == 121 ? 254
          : selector == 122 ? 75
          : selector == 123 ? 166
          : selector == 124 ? 181
          : selector == 125 ? 236
          : selector == 126 ? 249
          : selector == 127 ? 227
          : selector == 128 ? 139
          : selector == 129 ? 93
          : selector == 130 ? 182
          : selector == 131 ? 30
          : selector == 132 ? 54
          : selector == 133 ? 115
          : selector == 134 ? 98
          : selector == 135 ? 81
          : selector == 136 ? 24
          : selector == 137 ? 89
          : selector == 138 ? 205
          : selector == 139 ? 232
          : selector == 140 ? 120
          : selector == 141 ? 250
          : selector == 142 ? 3
          : selector == 143 ? 195
          : selector == 144 ? 214
          : selector == 145 ? 159
          : selector == 146 ? 187
          : selector == 147 ? 40
          : selector == 148 ? 137
          : selector == 149 ? 253
          : selector == 150 ? 241
          : selector == 151 ? 208
          : selector == 152 ? 230
          : selector == 153 ? 237
          : selector == 154 ? 72
          : selector == 155 ? 78
          : selector == 156 ? 45
          : selector == 157 ? 239
          : selector == 158 ? 153
          : selector == 159 ? 102
          : selector == 160 ? 242
          : selector == 161 ? 116
          : selector == 162 ? 38
          : selector == 163 ? 59
          : selector == 164 ? 80
          : selector == 165 ? 51
          : selector == 166 ? 64
          : selector == 167 ? 129
          : selector == 168 ? 156
          : selector == 169 ? 252
          : selector == 170 ? 144
          : selector == 171 ? 238
          : selector == 172 ? 152
          : selector == 173 ? 99
          : selector == 174 ? 218
          : selector == 175 ? 107
          : selector == 176 ? 201
          : selector == 177 ? 155
          : selector == 178 ? 112
          : selector == 179 ? 178
          : selector == 180 ? 87
          : selector == 181 ? 142
          : selector == 182 ? 185
          : selector == 183 ? 147
          : selector == 184 ? 117
          : selector == 185 ? 27
          : selector == 186 ? 220
          : selector == 187 ? 215
          : selector == 188 ? 97
          : selector == 189 ? 17
          : selector == 190 ? 26
          : selector == 191 ? 186
          : selector == 192 ? 193
          : selector == 193 ? 145
          : selector == 194 ? 170
          : selector == 195 ? 108
          : selector == 196 ? 136
          : selector == 197 ? 204
          : selector == 198 ? 255
          : selector == 199 ? 234
          : selector == 200 ? 88
          : selector == 201 ? 8
          : selector == 202 ? 213
          : selector == 203 ? 209
          : selector == 204 ? 219
          : selector == 205 ? 37
          : selector == 206 ? 49
          : selector == 207 ? 84
          : selector == 208 ? 141
          : selector == 209 ? 73
          : selector == 210 ? 231
          : selector == 211 ? 121
          : selector == 212 ? 222
          : selector == 213 ? 150
          : selector == 214 ? 169
          : selector == 215 ? 114
          : selector == 216 ? 65
          : selector == 217 ? 168
          : selector == 218 ? 217
          : selector == 219 ? 18
          : selector == 220 ? 221
          : selector == 221 ? 58
          : selector == 222 ? 11
          : selector == 223 ? 183
          : selector == 224 ? 148
          : selector == 225 ? 101
          : selector == 226 ? 32
          : selector == 227 ? 125
          : selector == 228 ? 118
          : selector == 229 ? 198
          : selector == 230 ? 244
          : selector == 231 ? 134
          : selector == 232 ? 55
          : selector == 233 ? 229
          : selector == 234 ? 179
          : selector == 235 ? 146
          : selector == 236 ? 190
          : selector == 237 ? 160
          : selector == 238 ? 10
          : selector == 239 ? 68
          : selector == 240 ? 36
          : selector == 241 ? 67
          : selector == 242 ? 176
          : selector == 243 ? 175
          : selector == 244 ? 9
          : selector == 245 ? 225
          : selector == 246 ? 110
          : selector == 247 ? 31
          : selector == 248 ? 177
          : selector == 249 ? 50
          : selector == 250 ? 16
          : selector == 251 ? 48
          : selector == 252 ? 192
          : selector == 253 ? 69
          : selector == 254 ? 171
          : 13;
      int mixed;
      int evenKey;
      int oddKey;
      // The even key comes from the low byte of cipherKey ^ seed, and the odd key from its second
      // byte, each minus the shift and wrapped into 0 to 255; for example, a byte of 10 with a
      // shift of 30 gives -20, which becomes 236.
      int offs = ((mixed = cipherKey ^ seed) & 0xff) - shift;
      evenKey = offs < 0 ? 256 + offs : offs;
      offs = ((mixed & 0xffff) >>> 8) - shift;
      oddKey = offs < 0 ? 256 + offs : offs;

      // The first character is decoded too, because the loop starts at index 0.
      for (int i = 0; i < chars.length; i++) {
        if (i % 2 == 0) {
          chars[i] = (char) (chars[i] ^ evenKey);
          // After each character, its key is rotated right by 3 within 8 bits and XORed with the
          // decoded character, so each character depends on those before it at the same parity;
          // for example, a key of 1 rotates to 32.
          evenKey = (((evenKey >>> 3) | (evenKey << 5)) ^ chars[i]) & 0xff;
        } else {
          chars[i] = (char) (chars[i] ^ oddKey);
          oddKey = (((oddKey >>> 3) | (oddKey << 5)) ^ chars[i]) & 0xff;
        }
      }
      // The decoded string is interned and stored in the slot, so later calls return the same
      // instance.
      strings[index] = new String(chars).intern();
    }
    return strings[index];
  }

  /**
   * A lazily filled cache parallel to strs2; a null slot means that entry has not yet been
   * decoded.
   */
  private static final String[] strings;
  /**
   * Holds the static initializer's first-pass output, which lookupString decodes a second time on
   * demand.
   */
  private static final String[] strs2;

  /**
   * The unchecked cast to T is erased, so the original Throwable, checked or not, is thrown
   * unchanged; the RuntimeException return type only lets callers write throw rethrow(t), and the
   * method never returns normally.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
