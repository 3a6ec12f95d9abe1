/*
 * Builds a dialog whose title, OK button text, center content and bottom row come from methods and
 * fields looked up at run time through ReflectionHelper, each lookup taking an id and a long key.
 * The public constructor splits a long key into an int and two shorts, the second constructor
 * rebuilds the long from them, and the other methods derive their keys from a local seed by XOR.
 * The Cancel action is disabled and its button hidden, and the OK and cancel handlers each pass an
 * exit code (0 or 1) with a derived key to a method found on this dialog. Display strings come
 * from a 13-entry table that the static initializer unmasks once and that decryptString decodes
 * per entry on first use.
 */
package com.intellij.ide.connection;

import com.intellij.ide.statistics.events.PanelListener;
import com.intellij.ide.statistics.events.ParticipantList;
import com.intellij.ide.remote.session.ConnectionInfo;
import com.intellij.ide.codewithme.ui.ActionButton;
import com.intellij.ide.license.connection.ObfuscationFlags;
import com.intellij.openapi.ui.DialogWrapper;
import com.intellij.ui.components.JBBox;

import com.jetbrains.codeWithMe.model.ReflectionHelper;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.border.Border;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Every call through ReflectionHelper goes through invoke or read below, so exceptions from the
 * target surface unwrapped.
 */
public class ConnectionDialog2 extends DialogWrapper {
  private final ConnectionInfo connectionInfo;
  /**
   * Read back by id in several methods and cast to BrowserTarget there; also passed to
   * RemoteWindowProxy by the public constructor.
   */
  private final BrowserTarget model;
  private final LicenseState controller;
  /**
   * Filled by the static initializer with 13 entries; decryptString indexes it with values that
   * must fall in 0 to 12.
   */
  private static final String[] encodedStrings;
  /**
   * Same length as encodedStrings; an entry stays null until decryptString first asks for it, then
   * holds the interned result.
   */
  private static final String[] decodedStrings;

  ConnectionDialog2(ConnectionInfo connectionInfo, BrowserTarget model, long key) {
    // The XOR result is split into three parts: bits 32 and up become the int, bits 16 to 31 the
    // middle short, bits 0 to 15 the low short; for 0x123456789ABC that is 0x1234, 0x5678 and
    // 0x9ABC.
    this(connectionInfo, (int) ((key ^ 0x780d15ae34dbL) >>> 32), model, new RemoteWindowProxy(key ^ 0x3acf756c66acL, model), (short) ((key ^ 0x780d15ae34dbL) << 32 >>> 48), (short) ((key ^ 0x780d15ae34dbL) << 48 >>> 48));
  }

  ConnectionDialog2(ConnectionInfo connectionInfo, int keyHigh, BrowserTarget model, LicenseState controller, short keyMiddle, short keyLow) {
    super(true);
    String title;
    // The key travels split into an int and two shorts and is reassembled here.
    long key = (long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48;
    // The same three-way split as in the public constructor, applied to a differently masked key,
    // feeds the static call in the next condition.
    int partHigh = (int) ((key ^ 0x6292f71028f5L) >>> 32);
    int partMiddle = (int) ((key ^ 0x6292f71028f5L) << 32 >>> 48);
    int partLow = (int) ((key ^ 0x6292f71028f5L) << 48 >>> 48);
    // A static call builds an object from the three parts, and a no-argument method on that object
    // returns the Boolean that picks one of two titles.
    if ((Boolean) invoke(ReflectionHelper.method(9018581750028462384L, key), invoke(ReflectionHelper.method(9096718579121862908L, key), null, ReflectionHelper.args(partHigh, (short) partMiddle, (short) partLow)), ReflectionHelper.noArgs())) {
      // The two branches pass ids that differ only in their lowest bit, so the decoded table index
      // differs only in bit 0 and the titles are a neighbouring pair of entries.
      title = (String) invoke(ReflectionHelper.method(9090779699873970330L, key), null, ReflectionHelper.args(key ^ 0x487f55299d9cL, decryptString(550625070 + 5409, 550625070 - 8653, (int) key), new Object[0]));
    } else {
      title = (String) invoke(ReflectionHelper.method(9090779699873970330L, key), null, ReflectionHelper.args(key ^ 0x487f55299d9cL, decryptString(550625070 + 5408, -550625070 - -19509, (int) key), new Object[0]));
    }
    this.setTitle(title);
    this.connectionInfo = connectionInfo;
    this.model = model;
    this.controller = controller;
    // With Cancel disabled, closing goes through doOKAction or the overridden doCancelAction
    // instead of the default cancel handling.
    this.getCancelAction().setEnabled(false);
    // Runs last, after all three fields are assigned, so anything it reads from them is already
    // set.
    invoke(ReflectionHelper.method(9018653499301049143L, key), this, ReflectionHelper.noArgs());
  }

  @Override
  protected void init() {
    long seed = 85312112512543L;
    // super.init() creates the buttons, so it must run before getButton on the next lines, which
    // would otherwise find no Cancel button.
    super.init();
    // Registers updateOkButton as a Consumer<Boolean> on an object held in a field of this, so the
    // OK text follows each value that object reports.
    invoke(ReflectionHelper.method(5509901596307848841L, seed), read(ReflectionHelper.field(5511796165374688936L, seed), this), ReflectionHelper.args(read(ReflectionHelper.field(5510445345093834545L, seed), null), (Consumer<Boolean>) this::updateOkButton, seed ^ 0xFE1DF872EL));
    this.getButton(this.getCancelAction()).setVisible(false);
  }

  @Override
  public void show() {
    long seed = 119756736774391L;
    Object fieldValue = read(ReflectionHelper.field(4797235807756274767L, seed), this);
    // Runs before super.show(), so its effect is in place by the time the dialog is displayed.
    invoke(ReflectionHelper.method(4796809107308221922L, seed), null, ReflectionHelper.args(fieldValue, seed ^ 0x3d2c0d778ce5L));
    super.show();
  }

  @Override
  @Nullable
  protected Border createContentPaneBorder() {
    // No border around the content pane; the bottom panel sets its own default border in
    // createSouthPanel.
    return null;
  }

  @Override
  public void doCancelAction() {
    // super.doCancelAction() is not called, so the dialog closes only if the invoked method closes
    // it; 1 is passed as the exit code.
    invoke(ReflectionHelper.method(8008315725619993086L, 79860773317962L), this, ReflectionHelper.args(1, 79860773317962L ^ 0x1397f7ae06bL));
  }

  @Override
  protected void doOKAction() {
    // As with cancel, the base OK handling is skipped; the exit code passed here is 0.
    invoke(ReflectionHelper.method(-3299671588055505688L, 68404824756316L), this, ReflectionHelper.args(0, 68404824756316L ^ 0x77adcb3b5d7dL));
  }

  @Override
  @NotNull
  protected JPanel createSouthPanel(@NotNull List<? extends JButton> buttons, @NotNull List<? extends JButton> additionalButtons, boolean option) {
    long seed = 82315400328971L;
    int partHigh = (int) ((seed ^ 0x397c1b5583f9L) >>> 32);
    int partMiddle = (int) ((seed ^ 0x397c1b5583f9L) << 32 >>> 48);
    int partLow = (int) ((seed ^ 0x397c1b5583f9L) << 48 >>> 48);
    long checkboxKey = seed ^ 0x410235d5033L;
    // mode decides below whether the superclass panel is rebuilt with a checkbox and the button
    // row, or returned as built.
    int mode = ObfuscationFlags.mode();
    JPanel panel = super.createSouthPanel(buttons, additionalButtons, option);
    JBBox box = JBBox.createHorizontalBox();
    // The row starts with a component returned by a method on this that takes the three key parts,
    // followed by a 20-pixel gap.
    box.add((JComponent) invoke(ReflectionHelper.method(3848462290158216185L, seed), this, ReflectionHelper.args(partHigh, (short) partMiddle, (short) partLow)));
    box.add(Box.createHorizontalStrut(20));
    // The iterator comes from additionalButtons through a reflective call, and two more reflective
    // calls serve as the loop test and the source of each JButton.
    Iterator<?> iterator = (Iterator<?>) invoke(ReflectionHelper.method(3920688290645504847L, seed), additionalButtons, ReflectionHelper.noArgs());
    while ((Boolean) invoke(ReflectionHelper.method(3915769293635008414L, seed), iterator, ReflectionHelper.noArgs())) {
      JButton button = (JButton) invoke(ReflectionHelper.method(3915418673418992510L, seed), iterator, ReflectionHelper.noArgs());
      box.add(button);
      try {
        // Only with mode 0 does the loop go on to the next button; if additionalButtons is empty
        // the loop never runs and the panel is rebuilt whatever the mode.
        if (mode == 0) {
          continue;
        }
      } catch (IllegalArgumentException illegalArgumentException) {
        throw passThrough(illegalArgumentException);
      }
      // In the other mode the panel built by the superclass is returned unchanged.
      return panel;
    }
    // All children from the superclass are dropped so the panel holds only the consent checkbox
    // and the button row.
    panel.removeAll();
    // The checkbox receives a key derived from the seed and the ConnectionInfo read from a field;
    // the two constraint ids differ only in their lowest bit, so they decode to a neighbouring
    // pair of table entries.
    panel.add(new ConsentCheckbox(checkboxKey, (ConnectionInfo) read(ReflectionHelper.field(3848838400398313404L, seed), this)), decryptString(1942850610 + 12251, -1942850610 - 11408, (int) seed));
    panel.add(box, decryptString(1942850610 + 12250, -1942850610 - 8914, (int) seed));
    panel.setBorder(createDefaultBorder());
    return panel;
  }

  @Override
  @Nullable
  protected JComponent createCenterPanel() {
    long seed = 57508464894724L;
    // A static method builds the panel from three fields of this plus a seed-derived key; the
    // result is cast to JPanel.
    return (JPanel) invoke(ReflectionHelper.method(2408572267825985239L, seed), null, ReflectionHelper.args(read(ReflectionHelper.field(2406800931954021299L, seed), this), read(ReflectionHelper.field(2405041130057412540L, seed), this), seed ^ 0x22d30c4f8960L, read(ReflectionHelper.field(2408496136082748983L, seed), this)));
  }

  private JComponent createInputPanel(int keyHigh, short keyMiddle, short keyLow) {
    // Rebuilds the long the same way as the second constructor; the four keys derived next are
    // each passed to one of the steps below.
    long key = (long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48;
    long sinkKey = key ^ 0x4b4bc415a415L;
    long callbackKey = key ^ 0x6fb6a97c45dbL;
    long buttonKey = key ^ 0x388347c22fc1L;
    long actionKey = key ^ 0x5311ef14ad37L;
    // A ContentSink is made by a method on an object held in a field of this, given a derived key
    // and a static field value.
    ContentSink contentSink = (ContentSink) invoke(ReflectionHelper.method(-5289596711703449706L, key), read(ReflectionHelper.field(-5291470772952742843L, key), this), ReflectionHelper.args(sinkKey, read(ReflectionHelper.field(-5290204544708228179L, key), null)));
    // createCallback is handed over as a Supplier, so a fresh Runnable bound to this dialog can be
    // obtained each time one is needed.
    invoke(ReflectionHelper.method(-5290051351907093226L, key), contentSink, ReflectionHelper.args(callbackKey, read(ReflectionHelper.field(-5290310447215435978L, key), null), (Supplier<Runnable>) this::createCallback));
    ActionButton actionButton = (ActionButton) invoke(ReflectionHelper.method(-5290170144605764203L, key), null, ReflectionHelper.args(buttonKey, contentSink));
    // initPanels is attached to the button as a Runnable together with its own key, and the button
    // itself becomes the returned component.
    invoke(ReflectionHelper.method(-5288806840171648714L, key), actionButton, ReflectionHelper.args((Runnable) this::initPanels, actionKey));
    return actionButton;
  }

  private void validateAndClose(int exitCode, long seed) {
    int flag = ObfuscationFlags.flag();
    // When flag is 0 the reflective check is skipped and the first branch always runs; otherwise
    // the check's Boolean decides.
    if (flag == 0 || (Boolean) invoke(ReflectionHelper.method(-8123181005100263867L, seed), read(ReflectionHelper.field(-8123419071395824234L, seed), this), ReflectionHelper.args(seed ^ 0x7171250e9dc6L, read(ReflectionHelper.field(-8122509295233264625L, seed), null)))) {
      invoke(ReflectionHelper.method(-8123298179496172629L, seed), null, ReflectionHelper.args(read(ReflectionHelper.field(-8123066576201776743L, seed), this), (int) ((seed ^ 0x627ed070bcefL) >>> 32), (short) ((seed ^ 0x627ed070bcefL) << 32 >>> 48), (short) ((seed ^ 0x627ed070bcefL) << 48 >>> 48), read(ReflectionHelper.field(-8307641774532331420L, seed), null), (PanelListener) invoke(ReflectionHelper.method(-8123181005100263867L, seed), read(ReflectionHelper.field(-8123419071395824234L, seed), this), ReflectionHelper.args(seed ^ 0x7171250e9dc6L, read(ReflectionHelper.field(-8122279378906938796L, seed), null)))));
    } else {
      // A false result returns early, and the dialog stays open because close on the last line is
      // not reached.
      if (!(Boolean) invoke(ReflectionHelper.method(-8122440291741194950L, seed), null, ReflectionHelper.args(seed ^ 0x32fc8ce03faaL, read(ReflectionHelper.field(-8123066576201776743L, seed), this), this.getRootPane()))) {
        return;
      }
      Object state = (BrowserTarget) read(ReflectionHelper.field(-8123066576201776743L, seed), this);
      // For a non-negative seed, state becomes the Boolean returned by a method on the
      // BrowserTarget for a derived key; the next line treats it as Boolean.
      if (seed >= 0L) {
        state = invoke(ReflectionHelper.method(-8122982372699110789L, seed), state, ReflectionHelper.args(seed ^ 0x25bfc1398addL));
      }
      if ((Boolean) state) {
        // The same call as in the first branch: target, three key parts, the static
        // ParticipantList and a PanelListener fetched from a field object.
        invoke(ReflectionHelper.method(-8123298179496172629L, seed), null, ReflectionHelper.args(read(ReflectionHelper.field(-8123066576201776743L, seed), this), (int) ((seed ^ 0x627ed070bcefL) >>> 32), (short) ((seed ^ 0x627ed070bcefL) << 32 >>> 48), (short) ((seed ^ 0x627ed070bcefL) << 48 >>> 48), read(ReflectionHelper.field(-8307641774532331420L, seed), null), (PanelListener) invoke(ReflectionHelper.method(-8123181005100263867L, seed), read(ReflectionHelper.field(-8123419071395824234L, seed), this), ReflectionHelper.args(seed ^ 0x7171250e9dc6L, read(ReflectionHelper.field(-8122279378906938796L, seed), null)))));
      } else {
        Object target = (BrowserTarget) read(ReflectionHelper.field(-8123066576201776743L, seed), this);
        ParticipantList participants = (ParticipantList) read(ReflectionHelper.field(-8307641774532331420L, seed), null);
        // Otherwise a different static method receives a second three-part key split, the target
        // and the participants.
        invoke(ReflectionHelper.method(-8123087952414885893L, seed), null, ReflectionHelper.args((int) ((seed ^ 0x68e7984b80d9L) >>> 32), (short) ((seed ^ 0x68e7984b80d9L) << 32 >>> 48), (short) ((seed ^ 0x68e7984b80d9L) << 48 >>> 48), target, participants));
      }
    }
    // Reached from every path that does not return early, so this call always comes before
    // close(exitCode).
    invoke(ReflectionHelper.method(-8123251361553157503L, seed), null, ReflectionHelper.args((int) ((seed ^ 0x70eefe7f0438L) >>> 32), (short) ((seed ^ 0x70eefe7f0438L) << 32 >>> 48), (short) ((seed ^ 0x70eefe7f0438L) << 48 >>> 48), read(ReflectionHelper.field(-8123066576201776743L, seed), this)));
    this.close(exitCode);
  }

  private void initPanels() {
    long seed = 117162675465862L;
    int partHigh = (int) ((seed ^ 0x278a3aaf3845L) >>> 32);
    int partMiddle = (int) ((seed ^ 0x278a3aaf3845L) << 32 >>> 48);
    int partLow = (int) ((seed ^ 0x278a3aaf3845L) << 48 >>> 48);
    // The inner static call builds the object the outer method runs on; the last argument is
    // itself the result of a call on a field of this.
    invoke(ReflectionHelper.method(-1377341679057518702L, seed), invoke(ReflectionHelper.method(-1218909030685291606L, seed), null, ReflectionHelper.args(seed ^ 0x504536fb7a9bL)), ReflectionHelper.args(partHigh, (short) partMiddle, (short) partLow, read(ReflectionHelper.field(-1219788552920392765L, seed), null), invoke(ReflectionHelper.method(-1377320322873127013L, seed), null, ReflectionHelper.args(read(ReflectionHelper.field(-1376709020700959183L, seed), this), seed ^ 0x2fd0ddcedb5cL))));
  }

  private Runnable createCallback() {
    // Each call returns a new method reference to runCallback on this dialog.
    return this::runCallback;
  }

  private void runCallback() {
    // Follows the same pattern as doOKAction, exit code 0 with its own derived key.
    invoke(ReflectionHelper.method(5741839021009615218L, 22204830338502L), this, ReflectionHelper.args(0, 22204830338502L ^ 0x5daa817ac0e7L));
  }

  private void updateOkButton(Boolean enabled) {
    String okButtonText;
    long seed = 121324178894485L;
    int flag = ObfuscationFlags.flag();
    boolean useBundleText = enabled;
    // When flag is non-zero, a false value from the listener can still be overridden by a Boolean
    // query on the BrowserTarget.
    if (flag != 0 && !useBundleText) {
      BrowserTarget target = (BrowserTarget) read(ReflectionHelper.field(-1373256831244410323L, seed), this);
      useBundleText = (Boolean) invoke(ReflectionHelper.method(-1373182969750232625L, seed), target, ReflectionHelper.args(seed ^ 0x2734bd0e969L));
    }
    if (useBundleText) {
      // A true result takes the label from table entry text; otherwise the label is computed from
      // the BrowserTarget.
      okButtonText = (String) invoke(ReflectionHelper.method(-1155560100754462396L, seed), null, ReflectionHelper.args(seed ^ 0x7b276920c42L, decryptString(57277590 + 26879, -57277590 - 8633, (int) seed), new Object[0]));
    } else {
      okButtonText = (String) invoke(ReflectionHelper.method(-1371706903325878156L, seed), null, ReflectionHelper.args(seed ^ 0x70cfc9516304L, (BrowserTarget) read(ReflectionHelper.field(-1373256831244410323L, seed), this)));
    }
    this.setOKButtonText(okButtonText);
  }

  // Decodes an entry of the string table on first use and caches it.
  private static String decryptString(int id, int salt, int seed) {
    // Only the low 16 bits count, and the result must lie in 0 to 12 to address the 13-entry
    // table.
    int index = (id ^ seed ^ 0xffff8b04) & 0xffff;
    if (decodedStrings[index] == null) {
      char[] chars = encodedStrings[index].toCharArray();
      // The low byte of the stored first character selects a value between 0 and 255 that is
      // subtracted from both starting keys.
      int offset = switch (chars[0] & 0xff) { case 0 -> 215; case 1 -> 32; case 2 -> 169; case 3 -> 220; case 4 -> 133; case 5 -> 202; case 6 -> 113; case 7 -> 93; case 8 -> 130; case 9 -> 75; case 10 -> 20; case 11 -> 38; case 12 -> 106; case 13 -> 240; case 14 -> 120; case 15 -> 170; case 16 -> 238; case 17 -> 188; case 18 -> 35; case 19 -> 228; case 20 -> 114; case 21 -> 23; case 22 -> 182; case 23 -> 248; case 24 -> 21; case 25 -> 37; case 26 -> 231; case 27 -> 81; case 28 -> 217; case 29 -> 49; case 30 -> 243; case 31 -> 85; case 32 -> 107; case 33 -> 229; case 34 -> 97; case 35 -> 24; case 36 -> 224; case 37 -> 110; case 38 -> 181; case 39 -> 56; case 40 -> 203; case 41 -> 118; case 42 -> 147; case 43 -> 173; case 44 -> 105; case 45 -> 10; case 46 -> 62; case 47 -> 250; case 48 -> 58; case 49 -> 198; case 50 -> 194; case 51 -> 235; case 52 -> 36; case 53 -> 166; case 54 -> 61; case 55 -> 140; case 56 -> 200; case 57 -> 201; case 58 -> 123; case 59 -> 162; case 60 -> 26; case 61 -> 186; case 62 -> 165; case 63 -> 191; case 64 -> 242; case 65 -> 70; case 66 -> 180; case 67 -> 98; case 68 -> 146; case 69 -> 5; case 70 -> 40; case 71 -> 63; case 72 -> 124; case 73 -> 22; case 74 -> 253; case 75 -> 9; case 76 -> 101; case 77 -> 252; case 78 -> 111; case 79 -> 108; case 80 -> 159; case 81 -> 27; case 82 -> 244; case 83 -> 44; case 84 -> 232; case 85 -> 164; case 86 -> 57; case 87 -> 4; case 88 -> 28; case 89 -> 51; case 90 -> 212; case 91 -> 213; case 92 -> 144; case 93 -> 234; case 94 -> 239; case 95 -> 55; case 96 -> 216; case 97 -> 46; case 98 -> 12; case 99 -> 67; case 100 -> 174; case 101 -> 225; case 102 -> 210; case 103 -> 80; case 104 -> 74; case 105 -> 255; case 106 -> 18; case 107 -> 29; case 108 -> 233; case 109 -> 16; case 110 -> 187; case 111 -> 82; case 112 -> 138; case 113 -> 119; case 114 -> 139; case 115 -> 156; case 116 -> 121; case 117 -> 53; case 118 -> 69; case 119 -> 11; case 120 -> 125; case 121 -> 179; case 122 -> 6; case 123 -> 48; case 124 -> 52; case 125 -> 2; case 126 -> 209; case 127 -> 190; case 128 -> 151; case 129 -> 145; case 130 -> 77; case 131 -> 99; case 132 -> 251; case 133 -> 116; case 134 -> 175; case 135 -> 219; case 136 -> 227; case 137 -> 143; case 138 -> 59; case 139 -> 207; case 140 -> 167; case 141 -> 60; case 142 -> 161; case 143 -> 157; case 144 -> 50; case 145 -> 87; case 146 -> 230; case 147 -> 92; case 148 -> 88; case 149 -> 134; case 150 -> 109; case 151 -> 0; case 152 -> 135; case 153 -> 223; case 154 -> 222; case 155 -> 8; case 156 -> 127; case 157 -> 245; case 158 -> 19; case 159 -> 103; case 160 -> 100; case 161 -> 163; case 162 -> 184; case 163 -> 86; case 164 -> 126; case 165 -> 158; case 166 -> 196; case 167 -> 197; case 168 -> 168; case 169 -> 154; case 170 -> 185; case 171 -> 112; case 172 -> 193; case 173 -> 89; case 174 -> 136; case 175 -> 241; case 176 -> 214; case 177 -> 42; case 178 -> 79; case 179 -> 178; case 180 -> 39; case 181 -> 137; case 182 -> 83; case 183 -> 15; case 184 -> 142; case 185 -> 45; case 186 -> 54; case 187 -> 91; case 188 -> 148; case 189 -> 102; case 190 -> 221; case 191 -> 160; case 192 -> 13; case 193 -> 1; case 194 -> 189; case 195 -> 7; case 196 -> 43; case 197 -> 149; case 198 -> 195; case 199 -> 249; case 200 -> 47; case 201 -> 171; case 202 -> 117; case 203 -> 71; case 204 -> 141; case 205 -> 96; case 206 -> 246; case 207 -> 78; case 208 -> 177; case 209 -> 155; case 210 -> 65; case 211 -> 153; case 212 -> 14; case 213 -> 94; case 214 -> 204; case 215 -> 3; case 216 -> 176; case 217 -> 152; case 218 -> 218; case 219 -> 206; case 220 -> 199; case 221 -> 122; case 222 -> 150; case 223 -> 73; case 224 -> 128; case 225 -> 33; case 226 -> 254; case 227 -> 34; case 228 -> 129; case 229 -> 236; case 230 -> 115; case 231 -> 208; case 232 -> 226; case 233 -> 90; case 234 -> 183; case 235 -> 104; case 236 -> 205; case 237 -> 31; case 238 -> 76; case 239 -> 132; case 240 -> 237; case 241 -> 30; case 242 -> 172; case 243 -> 192; case 244 -> 211; case 245 -> 247; case 246 -> 72; case 247 -> 41; case 248 -> 68; case 249 -> 25; case 250 -> 64; case 251 -> 131; case 252 -> 84; case 253 -> 95; case 254 -> 66; default -> 17; };
      int mixed = salt ^ seed;
      // Bits 0 to 7 of salt XOR seed start the key for even positions, and bits 8 to 15 start the
      // key for odd positions.
      int evenKey = (mixed & 0xFF) - offset;
      if (evenKey < 0) {
        // Wraps a negative difference back into 0 to 255; for example a low byte of 10 with an
        // offset of 20 gives -10, then 246.
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xFFFF) >>> 8) - offset;
      if (oddKey < 0) {
        oddKey += 256;
      }
      for (int i = 0; i < chars.length; ++i) {
        if (i % 2 == 0) {
          chars[i] = (char) (chars[i] ^ evenKey);
          // The key is rotated right by 3 within 8 bits, then XORed with the character just
          // decoded, so every character depends on all earlier ones at the same parity; a key of
          // 0x01 rotates to 0x20.
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xFF;
        } else {
          chars[i] = (char) (chars[i] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xFF;
        }
      }
      // Interning lets equal decoded strings share one instance, and caching means later calls
      // skip decoding.
      decodedStrings[index] = new String(chars).intern();
    }
    return decodedStrings[index];
  }

  private static IllegalArgumentException passThrough(IllegalArgumentException e) {
    // Hands back the same exception, so the caller's throw rethrows it unchanged.
    return e;
  }

  // Calls the method and rethrows the exception raised inside it instead of the reflective wrapper.
  private static Object invoke(Method method, Object target, Object[] arguments) {
    try {
      return method.invoke(target, arguments);
    } catch (InvocationTargetException e) {
      throw sneakyThrow(e.getTargetException());
    } catch (IllegalAccessException e) {
      // Access failures escape unwrapped too, without any checked exception being declared.
      throw sneakyThrow(e);
    }
  }

  private static Object read(Field field, Object target) {
    try {
      // A null target reads a static field, which is how the code reads fields that belong to no
      // instance.
      return field.get(target);
    } catch (IllegalAccessException e) {
      throw sneakyThrow(e);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  static {
    String[] strings = new String[13];
    int count = 0;
    String packed = "";
    int packedLength = packed.length();
    // The first chunk of the first part has length 33; every later chunk length is the character
    // stored just before that chunk.
    char chunkLength = '!';
    int position = -1;
    boolean lastPart = false;
    // The table is stored as two packed parts of length-prefixed, XOR-masked chunks.
    while (true) {
      // position starts at -1 and is pre-incremented, so each chunk begins one past its length
      // character and the first one at index 0.
      char[] chars = packed.substring(++position, position + chunkLength).toCharArray();
      int i = 0;
      do {
        int mask = switch (i % 7) {
          case 0 -> 43;
          case 1 -> 57;
          case 2 -> 58;
          case 3 -> 36;
          case 4 -> 103;
          case 5 -> 38;
          default -> 54;
        };
        // Each character is XORed with 60 XOR a mask that repeats every 7 positions; at position 0
        // that is 60 XOR 43, which is 23.
        chars[i] = (char) (chars[i] ^ (60 ^ mask));
        i++;
      } while (i < chars.length);
      // Each chunk fills the next slot, so the two parts together must yield no more than 13
      // chunks.
      strings[count++] = new String(chars).intern();
      // After a chunk, position lands on the next length character; when the part runs out, a
      // second part with a first chunk length of 16 is loaded once, then the loop ends.
      if ((position += chunkLength) < packedLength) {
        chunkLength = packed.charAt(position);
        continue;
      }
      if (lastPart) {
        break;
      }
      packed = "";
      packedLength = packed.length();
      chunkLength = '\u0010';
      position = -1;
      lastPart = true;
    }
    encodedStrings = strings;
    // Starts with every entry null so decryptString decodes each one only when first asked for it.
    decodedStrings = new String[13];
  }
}
